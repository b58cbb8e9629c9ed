/*
 * Stores each click record and uploads unsent records to the server in batches of five. insert
 * saves the row through DBRecord. When no upload is running and at least five rows are unsent, it
 * takes the five with the lowest record_id, turns them into a Gson JSON array and hands that to a
 * StatisticData task with a SendCallback. The shared static flag isSendRecord keeps a second batch
 * from starting while one is in flight: send sets it, SendCallback.fail clears it, and
 * DeleteSentTask clears it after a successful batch is deleted. Rows of a failed batch stay
 * unsent, so a later insert selects them again.
 */
package com.dorlarix.record.business;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.dorlarix.support.CommonUtil;
import com.google.gson.Gson;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.db.DBRecord;
import com.dorlarix.record.db.DBRecordInfo;
import com.dorlarix.record.db.DBRecordUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击操作数据处理
 */
public final class RecordInsertDB
{
    private final static String TAG = "RecordInsertDB";
    
    private RecordInsertDB()
    {
        
    }
    
    /** 是否正在发送数据 */
    static boolean isSendRecord = false;
    
    /**
     * 插入点击数据
     * 
     * @param context
     *            Context
     * @param record
     *            BaseRecord
     */
    public synchronized static void insert(Context context,
            BaseRecord record)
    {
        DBRecord.insertRecord(context, record);
        // While an upload is in flight, new rows are still stored but no batch is chosen, so the
        // same oldest rows are not sent twice at once.
        if (!isSendRecord)
        {
            // getUnSendRecord returns -1 when the count query gives no row, which stays below the
            // threshold.
            int count = DBRecord.getUnSendRecord(context);
            Log.i("weibo","count"+count);
            // Example: with ids 1-4 unsent, inserting id 5 makes the count 5 and sends ids 1-5; if
            // that upload fails, inserting id 6 makes the count 6 and sends ids 1-5 again.
            if (count >= 5)
            {
            	Log.i("weibo","bases---");
                List<BaseRecord> bases = DBRecord.getSendRecord(context, 5);
                Log.i("weibo","bases size:"+bases.size());
                try
                {
                    send(bases, context);
                }
                catch (ExceptionInInitializerError error)
                {
                    Log.i(TAG, "\u53d1\u9001\u79fb\u52a8\u7edf\u8ba1\u5931\u8d25", error);
                }
            }
        }
    }
    /**
     * 格式化为json array数据
     * 
     * @param bases
     *            List<BaseRecord>
     * @return 格式化数据
     */
    private static String formatJsonArray(List<BaseRecord> bases)
    {
        // A null or empty list gives an empty string, which send treats as nothing to upload.
        if (bases == null || bases.size() == 0)
        {
            return "";
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(bases);
        return toJson;
    }
    
    /**
     * 格式化为json object数据
     * 
     * @param base
     *            BaseRecord
     * @return 格式化数据
     */
    private static JSONObject format(BaseRecord base)
    {
        JSONObject object = new JSONObject();
        try
        {
        	if (!CommonUtil.isBlank(base.getOrder_id())) {
                object.put("btn_Id", base.getBtn_id());
                object.put("url", base.getUrl());
                object.put("goods_id", base.getGoods_id());
            	object.put("orderId", base.getOrder_id());
        	} else {
                object.put("btn_Id", base.getBtn_id());
                object.put("url", base.getUrl());
                object.put("goods_id", base.getGoods_id());
        	}
            object.put("class_id", base.getClass_id());

            object.put("ninja_id", base.getNinja_id());
            object.put("mario_id", base.getMario_id());
            object.put("fr_v_id", base.getFr_v_id());
            object.put("to_v_id", base.getTo_v_id());
            object.put("click_time", base.getClick_time());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return object;
    }
    
    private static String getTimeFormat(long time)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
                java.util.Locale.US);
        return format.format(new Date(time));
    }
    
    /** 发送数据 */
    private static void send(List<BaseRecord> records, Context context)
    {
        // Without a context, nothing is sent and isSendRecord is left as it was.
        if (context == null)
        {
            return;
        }
        String jsonArray = formatJsonArray(records);
        if (jsonArray != null && jsonArray.length() > 0)
        {
            // The flag is set before the task starts, so inserts made before its background work
            // calls start() already see an upload in progress.
            isSendRecord = true;
            StatisticData statisticData = new StatisticData(new SendCallback(
                    context, records));
            statisticData.execute(jsonArray);
        }
    }
    
    private static void changeSend(Context context, List<BaseRecord> records,
            int status)
    {
        for (BaseRecord record : records)
        {
            ContentValues values = new ContentValues();
            values.put(DBRecordInfo.RECORD_STATUS, Integer.valueOf(status));
            DBRecordUtil.update(context, DBRecordInfo.TABLE_RECORD, values,
                    DBRecordInfo.RECORD_ID + "=?", new String[] { String
                            .valueOf(record.getId()) });
        }
    }
    
    /** 删除已经发送统计数据 */
    static void deleteSend(Context context, List<BaseRecord> records)
    {
        // Each record is deleted by its record_id in its own statement; a row that is already gone
        // only logs fail, and the loop goes on.
        if (context == null || records == null)
        {
            return;
        }
        Log.i(TAG, "begin delete sended records size:" + records.size());
        for (BaseRecord base : records)
        {
            int delete = DBRecordUtil.delete(context,
                    DBRecordInfo.TABLE_RECORD, DBRecordInfo.RECORD_ID + "=?",
                    new String[] { String.valueOf(base.getId()) });
            Log.i(TAG, "delete sended record id:" + base.getId() + ", key:"
                    + base.getBtn_id() + (delete > 0 ? ", success" : ", fail"));
        }
        Log.i(TAG, "end delete sended records");
    }
}
