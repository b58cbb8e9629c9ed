// Stand-in for the Alipay SDK's result parser (com.alipay.sdk.e.h; the code also calls it
// com.alipay.sdk.pay.h): field a is the resultStatus of a raw result string
// "resultStatus={...};memo={...};result={...}" ("9000" means paid).
package com.alipay.sdk.e;

public class h {
    public String a;

    public h(String raw) {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                a = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }
}
