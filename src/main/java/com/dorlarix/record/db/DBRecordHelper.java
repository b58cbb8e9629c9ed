/*
 * Opens the click-record SQLite database, named and versioned by DBRecordInfo, and creates its
 * record table.
 */
package com.dorlarix.record.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 记录操作数据
 */
public class DBRecordHelper extends SQLiteOpenHelper
{
    public DBRecordHelper(Context context)
    {
        this(context, DBRecordInfo.DB_NAME, null);
    }
    
    public DBRecordHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
        super(context, name, factory, DBRecordInfo.DB_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // These column names must match the DBRecordInfo constants that DBRecord reads and writes.
        // record_id autoincrements and is the id that batches are ordered and deleted by.
        db.execSQL("create table "
                + DBRecordInfo.TABLE_RECORD
                + "(record_id integer primary key autoincrement,btn_Id text,url text,goods_id text,class_id text," +
                "orderId text,ninja_id text,mario_id text,fr_v_id text,to_v_id text,click_time text,time text,op_count integer,record_status integer)");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // A version upgrade drops the table, losing any stored unsent records, and then recreates
        // it empty.
        db.execSQL("DROP TABLE IF EXISTS " + DBRecordInfo.TABLE_RECORD);
        onCreate(db);
    }
}
