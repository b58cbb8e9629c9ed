/*
 * Click handler bound to one product detail activity. It reads sourceId, shareUrl and sharePopup2
 * from the activity at click time, so values set after this listener is created are the ones used.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

import java.util.Date;

final class DismissDialogClickListener implements OnClickListener {

	final ProductDetailInfoActivity activity;

	DismissDialogClickListener( ProductDetailInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Records the share-task tap with sourceId and shareUrl, then closes sharePopup2.
	 */
	@Override
	public final void onClick(final View v) {

		// 分享任务
		BaseRecord shareBaseRecord = new BaseRecord("050508", new Date().getTime(), "", activity.sourceId,
				activity.shareUrl, "","", "V05", "V05");
		// The record is stored before the popup closes.
		RecordOp.insertToDB(activity, shareBaseRecord);
		activity.sharePopup2.dismiss();
	}

}
