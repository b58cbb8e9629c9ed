/*
 * Reads the server log named by the stub.log system property to find the SMS codes sent to a
 * phone, and makes fresh phone numbers that start with 13.
 */
package com.dorlarix;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Reads the stand-in server's log (system property stub.log), where it writes the SMS codes it sends. */
public final class ServerLog {

    /** The last code sent to the phone. */
    public static String lastCode(String phone) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("stub.log")), StandardCharsets.UTF_8);
        // Scans from the newest line back, so a resent code wins over older ones.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).contains("SMS to " + phone + ": code ")) {
                return lines.get(i).substring(lines.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** A phone number no earlier run has used. */
    public static String newPhone() {
        // Takes microseconds mod 10^9 and zero-pads them to nine digits, so 123456789012 µs gives
        // 13456789012.
        return "13" + String.format("%09d", (System.nanoTime() / 1000) % 1000000000L);
    }
}
