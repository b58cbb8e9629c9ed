/*
 * Names the record database, its version, its table and its columns. These names are shared by the
 * helper that creates the table and by the code that reads and writes it.
 */
package com.dorlarix.record.db;

/**
 * 记录操作数据表结构
 */
public final class DBRecordInfo
{
    private DBRecordInfo()
    {
        
    }
    
    /**
     * 数据库版本
     */
    public final static int DB_VERSION = 4;
    
    /**
     * 数据库定义
     */
    public final static String DB_NAME = "shop_record.db";
    
    /**
     * 表记录
     */
    public final static String TABLE_RECORD = "record";
    
    /**
     * The autoincrement primary key; batches are taken in ascending order of it, and rows are
     * updated and deleted by it.
     */
    public final static String RECORD_ID = "record_id";

	/**
	 * The constant is named KEY, but the column holds the record's btn_id value.
	 */
	public final static String KEY = "btn_Id";

	public static final String OP_URL = "url";

	public static final String GOODS_ID = "goods_id";

	public static final String CATEGORY_ID = "class_id";

	public static final String ORDER_ID = "orderId";

	public static final String NINJA_ID = "ninja_id";

	public static final String MARIO_ID = "mario_id";

	public static final String FROM_ID = "fr_v_id";

	public static final String TO_ID = "to_v_id";


	/**
     * 点击时间
     */
    public final static String OPRSTART_TIME = "click_time";
    
    /**
     * 最后点击时间
     */
    public final static String TIME = "time";
    
  /**
     * 操作次数
     */
    public final static String OP_COUNT = "op_count";
    
    /**
     * 操作状态
     */
    public final static String RECORD_STATUS = "record_status";
}
