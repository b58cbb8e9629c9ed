/*
 * Integer status codes for an operation: start 1, finish 2, fail 3.
 */
package com.dorlarix.record;

public final class RecordConstant$RecordOPStatus {
    private RecordConstant$RecordOPStatus() {}

    public static final int START = 1;
    public static final int FINISH = 2;
    public static final int FAIL = 3;
}
