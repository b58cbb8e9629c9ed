/*
 * Static wrapper over one shared DBRecordHelper that runs inserts, updates, deletes, raw SQL and
 * queries on the record database. The first call to any method builds the helper from the passed
 * context, and later calls reuse it, so their context arguments are ignored. Writes go through
 * getWritableDatabase and reads through getReadableDatabase. Returned cursors belong to the
 * caller, who must close them.
 */
package com.dorlarix.record.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * 操作记录数据操作
 */
public final class DBRecordUtil
{
    private static DBRecordHelper helper = null;
    
    private DBRecordUtil()
    {
        
    }
    
    public static long insert(Context context, String table,
            ContentValues values)
    {
        if (helper == null)
        {
            helper = new DBRecordHelper(context);
        }
        // Returns the new row id, or -1 if SQLite rejects the row.
        return helper.getWritableDatabase().insert(table, null, values);
    }
    
    public static void execSQL(Context context, String sql)
    {
        if (helper == null)
        {
            helper = new DBRecordHelper(context);
        }
        helper.getWritableDatabase().execSQL(sql);
    }
    
    public static int update(Context context, String table,
            ContentValues values, String whereClause, String[] whereArgs)
    {
        if (helper == null)
        {
            helper = new DBRecordHelper(context);
        }
        return helper.getWritableDatabase().update(table, values, whereClause,
                whereArgs);
    }
    
    public static Cursor query(Context context, String table, String[] columns,
            String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy)
    {
        if (helper == null)
        {
            helper = new DBRecordHelper(context);
        }
        return helper.getReadableDatabase().query(table, columns, selection,
                selectionArgs, groupBy, having, orderBy);
    }
    
    /**
     * Raw SQL form that DBRecord uses for its count and batch queries; selectionArgs fill any ?
     * placeholders.
     */
    public static Cursor query(Context context, String sql,
            String[] selectionArgs)
    {
        if (helper == null)
        {
            helper = new DBRecordHelper(context);
        }
        return helper.getReadableDatabase().rawQuery(sql, selectionArgs);
    }
    
    /** 删除 */
    public static int delete(Context context, String table, String whereClause,
            String[] whereArgs)
    {
        if (helper == null)
        {
            helper = new DBRecordHelper(context);
        }
        // Returns the number of rows deleted, which deleteSend logs as success when above 0.
        return helper.getWritableDatabase().delete(table, whereClause,
                whereArgs);
    }
}
