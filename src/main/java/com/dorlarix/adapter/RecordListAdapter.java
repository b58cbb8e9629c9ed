/*
 * Adapter that lists Record.Data entries in one of four layouts, chosen by the recordType given at
 * construction. Every type inflates record_item and fills date, amount and reason texts. Types 2,
 * 3 and 4 also fill a serial-number text and make the serial_renumber layout visible. Types 1 and
 * 4 read start_time, amount and status, and types 2 and 3 read pay_time, total_consume and
 * refund_reason. Each amount is an integer string divided by 100 with integer division. It is
 * prefixed "+￥" for types 1 and 3 and "-￥" for types 2 and 4.
 */
package com.dorlarix.adapter;

import com.melrezo.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlarix.bean.Record;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.LogUtil;

import java.util.ArrayList;

public final class RecordListAdapter extends BaseAdapter
{
  private Context context;
  public ArrayList<Record.Data> records = null;
  /**
   * Fixed for the adapter's life, so a recycled row's holder was always built for the same type.
   */
  private int recordType;

  public RecordListAdapter(Context paramContext, ArrayList<Record.Data> paramArrayList, int paramInt)
  {
    this.context = paramContext;
    this.records = paramArrayList;
    this.recordType = paramInt;
  }

  public final int getCount()
  {
    // Logs on each call, and the list view calls getCount often.
    LogUtil.debug("weibo", "mRecordList size:_-------" + this.records.size());
    return this.records.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.records.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RecordViewHolder holder;
    if (paramView == null)
    {
      // The parent is passed but attachToRoot is false, so the row gets the parent's layout params
      // without being added to it.
      paramView = LayoutInflater.from(this.context).inflate(R.layout.record_item, paramViewGroup, false);
      holder = new RecordViewHolder();
      // A recordType outside 1 to 4 inflates the row without filling or tagging the holder, and
      // the fill branches below also skip it, so the bare layout is returned.
      if (this.recordType == 1)
      {
        holder.dateText = ((TextView)paramView.findViewById(R.id.textView1));
        holder.amountText = ((TextView)paramView.findViewById(R.id.textView2));
        holder.reasonText = ((TextView)paramView.findViewById(R.id.textView3));
        paramView.setTag(holder);
      }
      else if (this.recordType == 2)
      {
        holder.dateText = ((TextView)paramView.findViewById(R.id.textView1));
        holder.amountText = ((TextView)paramView.findViewById(R.id.textView2));
        holder.reasonText = ((TextView)paramView.findViewById(R.id.textView3));
        holder.serialText = ((TextView)paramView.findViewById(R.id.textView4));
        holder.extraLayout = ((RelativeLayout)paramView.findViewById(R.id.serial_renumber));
        // 0 is View.VISIBLE. Only types 2 to 4 set it; type 1 leaves the layout's own visibility.
        holder.extraLayout.setVisibility(0);
        paramView.setTag(holder);
      }
      else if (this.recordType == 3)
      {
        holder.dateText = ((TextView)paramView.findViewById(R.id.textView1));
        holder.amountText = ((TextView)paramView.findViewById(R.id.textView2));
        holder.reasonText = ((TextView)paramView.findViewById(R.id.textView3));
        holder.serialText = ((TextView)paramView.findViewById(R.id.textView4));
        holder.extraLayout = ((RelativeLayout)paramView.findViewById(R.id.serial_renumber));
        holder.extraLayout.setVisibility(0);
        paramView.setTag(holder);
      }
      else if (this.recordType == 4)
      {
        holder.dateText = ((TextView)paramView.findViewById(R.id.textView1));
        holder.amountText = ((TextView)paramView.findViewById(R.id.textView2));
        holder.reasonText = ((TextView)paramView.findViewById(R.id.textView3));
        holder.serialText = ((TextView)paramView.findViewById(R.id.textView4));
        holder.extraLayout = ((RelativeLayout)paramView.findViewById(R.id.serial_renumber));
        holder.extraLayout.setVisibility(0);
        paramView.setTag(holder);
      }
    }
    else
    {
      holder = (RecordViewHolder)paramView.getTag();
    }
    String str;
    if (this.recordType == 1)
    {
      str = CommonUtil.formatTimestampSeconds(this.records.get(paramInt).getStart_time());
      holder.dateText.setText(str);
      // Integer.parseInt throws NumberFormatException on a null, empty or non-integer amount. The
      // division truncates, e.g. "1999" shows +￥19.
      holder.amountText.setText("+￥" + String.valueOf(Integer.parseInt(this.records.get(paramInt).getAmount()) / 100));
      holder.reasonText.setText(this.records.get(paramInt).getStatus());
    }
    else if (this.recordType == 2)
    {
      str = CommonUtil.formatTimestampSeconds(this.records.get(paramInt).getPay_time());
      holder.dateText.setText(str);
      LogUtil.debug("weibo", "total_consume:_-------" + this.records.get(paramInt).getTotal_consume());
      // total_consume truncates the same way: "250" shows -￥2.
      holder.amountText.setText("-￥" + String.valueOf(Integer.parseInt(this.records.get(paramInt).getTotal_consume()) / 100));
      holder.reasonText.setText(this.records.get(paramInt).getRefund_reason());
      // Label from the serial_number string resource, followed by the serial number as received.
      holder.serialText.setText(this.context.getResources().getString(R.string.serial_number) + this.records.get(paramInt).getSerial_number());
    }
    else if (this.recordType == 3)
    {
      str = CommonUtil.formatTimestampSeconds(this.records.get(paramInt).getPay_time());
      holder.dateText.setText(str);
      holder.amountText.setText("+￥" + String.valueOf(Integer.parseInt(this.records.get(paramInt).getTotal_consume()) / 100));
      holder.reasonText.setText(this.records.get(paramInt).getRefund_reason());
      holder.serialText.setText(this.context.getResources().getString(R.string.serial_number) + this.records.get(paramInt).getSerial_number());
    }
    else if (this.recordType == 4)
    {
      str = CommonUtil.formatTimestampSeconds(this.records.get(paramInt).getStart_time());
      holder.dateText.setText(str);
      holder.amountText.setText("-￥" + String.valueOf(Integer.parseInt(this.records.get(paramInt).getAmount()) / 100));
      holder.reasonText.setText(this.records.get(paramInt).getStatus());
      holder.serialText.setText(this.context.getResources().getString(R.string.serial_number) + this.records.get(paramInt).getSerial_number());
    }
    return paramView;
  }
}
