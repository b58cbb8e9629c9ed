/*
 * Shared int constants for call results and a send-attempt limit, with a private constructor that
 * blocks instances.
 */
package com.dorlarix.record;

public final class RecordConstant {
    private RecordConstant() {
    }

    /**
     * 接口返回码：成功
     */
    public static final int RESULT_SUCCEED = 0;

    /**
     * 接口返回码：失败
     */
    public static final int RESULT_FAIL = 1;

    /**
     * 最大发送次数
     */
    public static final int SEND_MAX = 5;

}
