/*
 * Holds no members, and its private constructor blocks instances.
 */
package com.dorlarix.record;

public final class RecordConstant$RecordOP {
    private RecordConstant$RecordOP() {}
}
