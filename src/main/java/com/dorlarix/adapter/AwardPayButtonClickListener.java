/*
 * Handles a click in one order row, and only a click on save_btn leads anywhere. Such a click logs
 * a record chosen by the adapter's orderType and then shows a confirm dialog. The dialog's buttons
 * are PayConfirmListener and PayCancelListener, both built with this listener.
 */
package com.dorlarix.adapter;

import com.melrezo.android.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

/**
 * Handles clicks in one order row. The actual payment starts only after the user confirms in the
 * dialog.
 */
final class AwardPayButtonClickListener
  implements View.OnClickListener
{
  final OrderListAdapter adapter;
  /**
   * Row index used for the record code and for looking up the order in adapter.orders, so it must
   * be a valid index in that list.
   */
  int position;

  AwardPayButtonClickListener(OrderListAdapter paramOrderListAdapter, int paramInt)
  {
    this.adapter = paramOrderListAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    // A new pay helper is built on every click, even for other view ids. It replaces the adapter's
    // previous helper and carries this row's position.
    this.adapter.payHelper = new com.alipay.sdk.e.b(this.adapter.activity, this.adapter.handler, this.position);
    if (paramView.getId() == R.id.save_btn)
    {
      // Order types 1 and 2 each log a click record with their own codes. Other types log nothing
      // but still get the dialog.
      if (this.adapter.orderType == 1)
      {
        //点击支付，记录埋点
        BaseRecord localBaseRecord2 = new BaseRecord("140903" + CommonUtil.encodeBase62(this.position, 4), System.currentTimeMillis(), "", "", this.adapter.orders.get(this.position).getOrder_id(), "", "", "V14", "V1409");
        RecordOp.insertToDB(this.adapter.activity, localBaseRecord2);
      }
      else if (this.adapter.orderType == 2)
      {
        // Type 2 uses prefix "1302" and V13 in place of "140903" and V1409; the other fields match
        // type 1.
        BaseRecord localBaseRecord1 = new BaseRecord("1302" + CommonUtil.encodeBase62(this.position, 4), System.currentTimeMillis(), "", "", this.adapter.orders.get(this.position).getOrder_id(), "", "", "V14", "V13");
        RecordOp.insertToDB(this.adapter.activity, localBaseRecord1);
      }
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.adapter.activity);
      localBuilder.setMessage("  确认支付？");
      localBuilder.setTitle("温馨提示");
      localBuilder.setPositiveButton("确认", new PayConfirmListener(this));
      localBuilder.setNegativeButton("取消", new PayCancelListener(this));
      localBuilder.create().show();
    }
  }
}
