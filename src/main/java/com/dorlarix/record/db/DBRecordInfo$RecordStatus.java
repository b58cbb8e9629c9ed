/*
 * Integer values for the record_status column. New rows are written as UNSEND, and only UNSEND
 * rows are counted and fetched for upload.
 */
package com.dorlarix.record.db;

/**
 * 点击操作状态值
 */
public class DBRecordInfo$RecordStatus
{
    private DBRecordInfo$RecordStatus()
    {
        
    }
    
    /** 未发送 */
    public final static int UNSEND = 0;
    
    /** 已经发送 */
    public final static int SEND = 1;
    
    /** 正在发送 */
    public final static int SENDING = 2;
}
