/*
 * Reacts to a change of the checked bid option in the product detail activity's radio group, with
 * one branch per option button. Each branch sets a background on the friend count view and writes
 * a suggested bid into priceInput, computed from a reference price read off the activity's views.
 * The second to fifth buttons also store a click record with their own event code, the activity's
 * sourceId and fromViewId. The reference price is userPriceView's text when the bid way type is
 * "1" and subtitleView's text when it is "2"; for any other type the input is left as it was.
 */
package com.dorlarix.activity;

import android.text.SpannableString;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.melrezo.android.R;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

import java.util.Date;

/**
 * 拼圆圈的那种输入值得一块
 */
final class BidOptionCheckedListener implements OnCheckedChangeListener {


	BidOptionCheckedListener(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}


	final ProductDetailInfoActivity activity;


	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// Full-price option: the user's price text is copied into the input unchanged, with no
		// discount.
		if (activity.ruleRadio2.getId() == checkedId) {
			final SpannableString ss = new SpannableString(activity.userPriceView.getText().toString());
			activity.friendCountView.setBackgroundResource(R.drawable.favortips_bar);
			activity.priceInput.setText(ss);
			
			// The event codes differ only in their last two digits, one per option, so the stored
			// records tell the options apart.
			BaseRecord productomorder_oeb = new BaseRecord("050402",new Date().getTime(), "",activity.sourceId, "","", "", activity.fromViewId,"V05");
			RecordOp.insertToDB(activity, productomorder_oeb);
		} else if (activity.ruleRadio3.getId() == checkedId) {// 打折
			
			BaseRecord productomorder_oeb = new BaseRecord("050403",new Date().getTime(), "",activity.sourceId, "","", "", activity.fromViewId,"V05");
			RecordOp.insertToDB(activity, productomorder_oeb);
			
			activity.friendCountView.setBackgroundResource(R.drawable.accept0_9off_bar);
			// Each discount multiplies by a long before dividing by 10.0, so the product is not
			// computed in int. Math.ceil rounds a fractional price up and Math.round turns the
			// double back into a whole number. The price text must parse as an int, or parseInt
			// throws.
			if (activity.productDetail.getBid_way().getType().equals("1")) {
				// Example: 199 * 0.9 = 179.1 rounds up to 180, while 200 * 0.9 stays 180.
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.userPriceView.getText().toString()) * 9L
								/ 10.0))));
			} else if (activity.productDetail.getBid_way().getType().equals("2")) {
				// Same rounding as above, but the base is the subtitle text, e.g. 99 * 0.9 = 89.1,
				// shown as 90.
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.subtitleView.getText().toString()) * 9L
								/ 10.0))));
			}
		} else if (activity.ruleRadio4.getId() == checkedId) {
			
			BaseRecord productomorder_oeb = new BaseRecord("050404",new Date().getTime(), "",activity.sourceId, "","", "", activity.fromViewId,"V05");
			RecordOp.insertToDB(activity, productomorder_oeb);
			
			activity.friendCountView.setBackgroundResource(R.drawable.accept0_8off_bar);
			if (activity.productDetail.getBid_way().getType().equals("1")) {
				// Example: 199 * 0.8 = 159.2 rounds up to 160.
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.userPriceView.getText().toString()) * 8L
								/ 10.0))));
			} else if (activity.productDetail.getBid_way().getType().equals("2")) {
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.subtitleView.getText().toString()) * 8L
								/ 10.0))));
			}
		} else if (activity.ruleRadio5.getId() == checkedId) {
			
			BaseRecord productomorder_oeb = new BaseRecord("050405",new Date().getTime(), "",activity.sourceId, "","", "", activity.fromViewId,"V05");
			RecordOp.insertToDB(activity, productomorder_oeb);
			
			activity.friendCountView.setBackgroundResource(R.drawable.accept0_7off_bar);
			if (activity.productDetail.getBid_way().getType().equals("1")) {
				// Example: 199 * 0.7 = 139.3 rounds up to 140.
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.userPriceView.getText().toString()) * 7L
								/ 10.0))));
			} else if (activity.productDetail.getBid_way().getType().equals("2")) {
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.subtitleView.getText().toString()) * 7L
								/ 10.0))));
			}

		} else if (activity.ruleRadio6.getId() == checkedId) {
			// Unlike the other discount options, this one stores no click record. Example: 199 *
			// 0.6 = 119.4 rounds up to 120.
			activity.friendCountView.setBackgroundResource(R.drawable.accept0_6off_bar);
			if (activity.productDetail.getBid_way().getType().equals("1")) {
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.userPriceView.getText().toString()) * 6L
								/ 10.0))));
			} else if (activity.productDetail.getBid_way().getType().equals("2")) {
				activity.priceInput.setText(String.valueOf(Math
						.round(Math.ceil(Integer.parseInt(activity.subtitleView.getText().toString()) * 6L
								/ 10.0))));
			}
		}
	}

}
