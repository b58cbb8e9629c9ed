/*
 * Entry point for recording a click: it logs the record and passes it to RecordInsertDB.insert,
 * and any Exception thrown while storing the record or starting an upload is discarded.
 */
package com.dorlarix.record.business;

import android.content.Context;
import android.util.Log;

import com.dorlarix.record.base.BaseRecord;

/**
 * 点击操作记录
 */
public class RecordOp
{
    public static void insertToDB(Context context, BaseRecord base)
    {
        Log.i("RecordOp","record insert db:"+base.toString());
        try
        {
            RecordInsertDB.insert(context, base);
        }
        catch (Exception e)
        {
            ;
        }
    }
}
