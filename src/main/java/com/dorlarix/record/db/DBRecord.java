/*
 * Maps click records to and from rows of the record table through DBRecordUtil. insertRecord turns
 * a BaseRecord into ContentValues with status UNSEND and inserts it. getUnSendRecord counts the
 * UNSEND rows, and getSendRecord reads up to a given number of them, in record_id order, back into
 * BaseRecord objects via createBase. Rows must be written through createContentValues so that the
 * status column is set and the count and fetch queries see them.
 */
package com.dorlarix.record.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dorlarix.support.LogUtil;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.record.base.BaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 存取点击操作
 */
public final class DBRecord
{
    private DBRecord()
    {
        
    }
    
    /**
     * 添加点击操作数据
     * 
     * @param context
     *            数据库上下文对象
     * @return true:操作记录添加到数据库成功 false:操作记录添加到数据库失败
     */
    public static boolean insertRecord(Context context, BaseRecord record)
    {
        boolean result = false;
        ContentValues values = createContentValues(record);
        long insert = DBRecordUtil.insert(context,
                DBRecordInfo.TABLE_RECORD, values);
        // SQLite insert returns the new row id, or -1 when the row is rejected, so only -1 means
        // failure.
        result = (insert != -1);
        values.clear();
        return result;
    }
    
    /**
     * 把每条操作记录转换成ContentValues
     * 
     * @param record
     *            操作记录
     * @return 操作记录ContentValues
     */
    public static ContentValues createContentValues(BaseRecord record)
    {
        ContentValues values = new ContentValues();
        // btn_id and goods_id are put even when null. url is left out when null, so its column
        // stays NULL, while a null class_id is stored as an empty string.
        values.put(DBRecordInfo.KEY, record.getBtn_id());
        if (record.getUrl() != null)
        {
            values.put(DBRecordInfo.OP_URL, record.getUrl());
        }
        values.put(DBRecordInfo.GOODS_ID, record.getGoods_id());
        if (record.getClass_id() != null)
        {
            values.put(DBRecordInfo.CATEGORY_ID, record.getClass_id());
        }else{
			values.put(DBRecordInfo.CATEGORY_ID, "");
		}
		values.put(DBRecordInfo.ORDER_ID, record.getOrder_id());
        values.put(DBRecordInfo.NINJA_ID, record.getNinja_id());
        values.put(DBRecordInfo.MARIO_ID, record.getMario_id());
        values.put(DBRecordInfo.FROM_ID, record.getFr_v_id());
        values.put(DBRecordInfo.TO_ID, record.getTo_v_id());
        values.put(DBRecordInfo.OPRSTART_TIME, record.getClick_time());
        values.put(DBRecordInfo.TIME, record.getTime());
        values.put(DBRecordInfo.OP_COUNT, record.getCount());
        // Every new row starts as UNSEND, so the count and batch queries pick it up.
        values.put(DBRecordInfo.RECORD_STATUS, Integer
                .valueOf(DBRecordInfo$RecordStatus.UNSEND));
        return values;
    }
    
    /**
     * 得到操作记录数据库中未发送的记录数目
     * 
     * @return 未发送的记录数目
     */
    public static int getUnSendRecord(Context context)
    {
        // The SQL is built by concatenating constants, for example select count(*) from record
        // where record_status=0.
        Cursor cursor = DBRecordUtil.query(context,
                "select count(*) from " + DBRecordInfo.TABLE_RECORD + " where "
                        + DBRecordInfo.RECORD_STATUS + "="
                        + DBRecordInfo$RecordStatus.UNSEND, null);
        // -1 means no cursor or no row came back, which is distinct from a real count of 0.
        int count = -1;
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }
    
    /**
     * 得到当前应该发送点击数据
     * 
     * @param count
     *            需要取得点击数据数量
     * @return List<BaseRecord>
     */
    public static List<BaseRecord> getSendRecord(Context context, int count)
    {
        // Oldest rows come first by record_id: with count 5 and unsent ids 3, 4, 7, 8, 9, 12, the
        // batch is 3, 4, 7, 8, 9.
        Cursor cursor = DBRecordUtil
                .query(context, "select * from " + DBRecordInfo.TABLE_RECORD
                        + " where " + DBRecordInfo.RECORD_STATUS + "="
                        + DBRecordInfo$RecordStatus.UNSEND + " order by "
                        + DBRecordInfo.RECORD_ID + " asc" + " limit " + count,
                        null);
        List<BaseRecord> bases = new ArrayList<BaseRecord>();
        if (cursor != null)
        {
            // On an empty result the cursor counts as after-last, so the loop does not run and an
            // empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
            	LogUtil.log("weibo","----------ss");
                bases.add(createBase(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        LogUtil.log("weibo","----------basesss"+bases.size());
        return bases;
    }
    
    /**
     * Cursor中得到操作记录信息
     * 
     * @param cursor
     *            Cursor
     * @return BaseRecord
     */
    private static BaseRecord createBase(Cursor cursor)
    {
        BaseRecord record = new BaseRecord();
        // Columns are found by name with getColumnIndexOrThrow, so a missing column throws
        // IllegalArgumentException instead of reading a wrong index.
        record.setId(cursor.getInt(cursor
                .getColumnIndexOrThrow(DBRecordInfo.RECORD_ID)));
        record.setBtn_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.KEY)));
        record.setUrl(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.OP_URL)));
        record.setGoods_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.GOODS_ID)));
        record.setClass_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.CATEGORY_ID)));
        record.setOrder_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.ORDER_ID)));
        record.setNinja_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.NINJA_ID)));
        record.setMario_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.MARIO_ID)));
        record.setFr_v_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.FROM_ID)));
        record.setTo_v_id(cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.TO_ID)));
        // Times live in text columns, so they are read as strings and parsed back to long. A blank
        // value leaves the record's default, and text that is not a number throws
        // NumberFormatException.
        String startTimeStr = cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.OPRSTART_TIME));
        String endTimeStr = cursor.getString(cursor
                .getColumnIndexOrThrow(DBRecordInfo.TIME));
        if (!CommonUtil.isBlank(startTimeStr))
        {
            record.setClick_time(Long.parseLong(startTimeStr));
        }
        if (!CommonUtil.isBlank(endTimeStr))
        {
            record.setTime(Long.parseLong(endTimeStr));
        }
        int top = cursor.getInt(cursor
                .getColumnIndexOrThrow(DBRecordInfo.OP_COUNT));
        // An op_count of 0 leaves the record's own default count in place.
        if (top != 0)
        {
            record.setCount(top);
        }
        return record;
    }
}
