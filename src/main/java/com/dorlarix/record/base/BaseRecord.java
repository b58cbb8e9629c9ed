/*
 * Plain holder of one click record, filled by the constructor or the setters; nothing here checks
 * a value, and every String may be null.
 */
package com.dorlarix.record.base;

/**
 * One click record: which button (btn_Id) on which screen (fr_v_id, to_v_id), when, and the goods,
 * order, activity or url it concerns. A batch is sent as Gson's JSON of these objects, so the
 * field names are the keys the server receives (the same names as the record table's columns);
 * the local row id, last time and count stay out of it.
 */
public class BaseRecord
{
    private transient int id;

    /**
     * Sent under the key btn_Id with a capital I, while its accessors are named getBtn_id and
     * setBtn_id.
     */
    private String btn_Id;

    private String url;

    private String goods_id;

    /**
     * The constructor does not set it; it stays null until setClass_id.
     */
    private String class_id;

    /**
     * Sent under the key orderId, although the constructor argument and the accessors say
     * order_id.
     */
    private String orderId;

    private String ninja_id;

    private String mario_id;

    private String fr_v_id;

    private String to_v_id;

    private long click_time;

    /**
     * Starts equal to click_time in the constructor, so a fresh record's two times match; each can
     * then change alone through its setter.
     */
    private transient long time;

    /**
     * A new record counts one click whichever constructor made it, since the initializer runs for
     * both.
     */
    private transient int count = 1;

    /**
     * Leaves every field null or 0 except count, for the setters or Gson to fill.
     */
    public BaseRecord()
    {
    }

    /**
     * mario_id comes before ninja_id here, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public BaseRecord(String btn_id, long click_time, String url, String goods_id, String order_id,
            String mario_id, String ninja_id, String fr_v_id, String to_v_id)
    {
        this.btn_Id = btn_id;
        this.click_time = click_time;
        this.time = click_time;
        this.url = url;
        this.goods_id = goods_id;
        this.orderId = order_id;
        this.mario_id = mario_id;
        this.ninja_id = ninja_id;
        this.fr_v_id = fr_v_id;
        this.to_v_id = to_v_id;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getBtn_id()
    {
        return btn_Id;
    }

    public void setBtn_id(String btn_id)
    {
        this.btn_Id = btn_id;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getGoods_id()
    {
        return goods_id;
    }

    public void setGoods_id(String goods_id)
    {
        this.goods_id = goods_id;
    }

    public String getClass_id()
    {
        return class_id;
    }

    public void setClass_id(String class_id)
    {
        this.class_id = class_id;
    }

    public String getOrder_id()
    {
        return orderId;
    }

    public void setOrder_id(String order_id)
    {
        this.orderId = order_id;
    }

    public String getNinja_id()
    {
        return ninja_id;
    }

    public void setNinja_id(String ninja_id)
    {
        this.ninja_id = ninja_id;
    }

    public String getMario_id()
    {
        return mario_id;
    }

    public void setMario_id(String mario_id)
    {
        this.mario_id = mario_id;
    }

    public String getFr_v_id()
    {
        return fr_v_id;
    }

    public void setFr_v_id(String fr_v_id)
    {
        this.fr_v_id = fr_v_id;
    }

    public String getTo_v_id()
    {
        return to_v_id;
    }

    public void setTo_v_id(String to_v_id)
    {
        this.to_v_id = to_v_id;
    }

    public long getClick_time()
    {
        return click_time;
    }

    public void setClick_time(long click_time)
    {
        this.click_time = click_time;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }
}
