/*
 * Confirm button of the spec selection popup. It closes the popup, then either warns that the
 * selection is incomplete or shows the selected description on the bid button.
 */
package com.dorlarix.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.melrezo.android.R;
import com.dorlarix.support.ToastUtil;

/**
 * 点击竞拍按钮后的，确认滑出框的点击事件
 */
final class SelectionConfirmClickListener implements OnClickListener {
	SelectionConfirmClickListener(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}
	final ProductDetailInfoActivity activity;

	@Override
	public final void onClick(final View view) {
		// The popup is closed before the check, so an incomplete selection still closes it.
		if (activity.specPopup != null && activity.specPopup.isShowing()) {
			activity.specPopup.dismiss();
		}
		if (activity.specSelector != null) {
			if (!activity.specSelector.isSelectComplete()) {
				// 不完整 toast一下
				Log.i("weibo", "not isSelectComplete------------");
				ToastUtil.showToast(activity,activity.getResources().getString(R.string.productdetail_no_complete_msg));
				
			} else {
				final String selectedText = activity.specSelector.getSelectedDescription();
				// 选择了属性，改变显示text
				activity.bidButton.setText(selectedText);
			}
		}
	}
}
