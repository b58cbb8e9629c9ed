/*
 * Watches the bid price input of the product detail activity. After each edit it tells the user
 * how many friends must raise the bid, or how much more to pay to buy at once. It first works out
 * a per-friend step (dingjiaValue) from the bid, then divides the gap between the reference price
 * and the bid by that step. When no gap is left, it rewrites the input to the full price and uses
 * the updating flag to ignore its own edit.
 */
package com.dorlarix.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

/**
 * 点击竞拍价格后，输入竞拍价格，输入框里面的内容变化触发的事件
 */
final class PriceTextWatcher implements TextWatcher {
	

	PriceTextWatcher(final ProductDetailInfoActivity activity) {
		this.activity = activity;
		updating = false;
	}

	final ProductDetailInfoActivity activity;


	// 程序自己改写输入框时为true，避免重复处理
	private boolean updating;

	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	 
	}

	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		if (updating) {
			return;
		}
	}

	
	/**
	 * 每次输入的时候作对比 
	 */
	@Override
	public final void afterTextChanged(final Editable s) {
		if (updating) {
			return;
		}
		
		
		boolean isSuperBid = false;// 是否有捆绑竞价规则
		if (activity.productDetail != null && activity.productDetail.getSpecComb() != null
				&& activity.productDetail.getSpecComb().getSuper_bid_rule() != null
				&& activity.productDetail.getSpecComb().getSuper_bid_rule().size() > 0) {
			isSuperBid = true;
		}

		// Text that is not a whole number, including an empty input, hides the hint and leaves the
		// bid at 0.
		long chujiaValue = 0;
		try {
			chujiaValue = Long.parseLong(s.toString());
		} catch (final Exception ex) {
			activity.friendCountView.setVisibility(View.INVISIBLE);
		}

		Log.i("weibo", "chujiaValue" + chujiaValue);
		long dingjiaValue = 0;
		if (isSuperBid) {

			// Each entry whose key is at most the bid sets the step to its value, and any larger
			// key sets it from lookupSuperBidRule, so the last entry in bidRuleEntries' iteration
			// order decides. Example: entries 100→5 then 200→10 with a bid of 150 end with the
			// lookup result, since 200 is above 150.
			if (activity.bidRuleEntries != null) {
				final Iterator<Map.Entry<String, String>> iterator = activity.bidRuleEntries.iterator();
				Map.Entry<String, String> entry = null;
				while (iterator.hasNext()) {
					entry = iterator.next();
					if (Double.parseDouble(entry.getKey()) <= chujiaValue) {
						dingjiaValue = Long.parseLong(entry.getValue().toString());
						continue;
					} else {
						dingjiaValue = ProductDetailInfoActivity.lookupSuperBidRule(activity, chujiaValue);
					}
				}
			}

		} else {
			dingjiaValue = ProductDetailInfoActivity.lookupSuperBidRule(activity, chujiaValue);
		}

		Log.i("weibo", "dingjiaValue" + dingjiaValue);
		
		// A step of 0 skips the hint entirely, which also keeps the division below from dividing
		// by zero.
		if (dingjiaValue != 0) {
		
			try {
				long buzhuValue = 0;
				long youhuiValue = 0;
				// Gap divided by step, rounded up: price 1000, bid 950 and step 20 give 50 / 20 =
				// 2 with remainder 10, so 3 friends.
				if (activity.productDetail.getBid_way().getType().equals("1")) {
						youhuiValue= (Long.parseLong(activity.userPriceView.getText().toString()) - Long.parseLong(s.toString())) % dingjiaValue;
					    buzhuValue = (Long.parseLong(activity.userPriceView.getText().toString()) - Long.parseLong(s.toString())) / dingjiaValue;
					 
				} else if (activity.productDetail.getBid_way().getType().equals("2")) {
							youhuiValue= (Long.parseLong(activity.subtitleView.getText().toString()) - Long.parseLong(s.toString())) % dingjiaValue;
							buzhuValue = (Long.parseLong(activity.subtitleView.getText().toString()) - Long.parseLong(s.toString())) / dingjiaValue;
						 
				}
				// 有余数时向上取整
				if (youhuiValue > 0) {
					buzhuValue += 1;
				}
				// The amount to add always uses userPriceView, even when the friend count used
				// subtitleView.
				final long businessValue = Long.parseLong(activity.userPriceView.getText().toString()) - Long.parseLong(s.toString());

				 // A bid at or above the reference price gives a count of 0 or less and lands
				 // here.
				 if (buzhuValue <= 0 || businessValue <= 0) {

					final SpannableString ss = new SpannableString(activity.userPriceView.getText()
							.toString());
					// setText would fire this watcher again, so updating makes that call return
					// early.
					updating = true;
					activity.priceInput.setText(ss);
					updating = false;
					activity.priceInput.invalidate();
					activity.priceInput.requestFocus();
					activity.priceInput.setSelection(activity.priceInput.getText().length());
					activity.friendCountView.setText("恭喜您直击必得价，愉悦地坐等收货吧！");
					// Top type "1" shows the hint, and "5" hides it together with the rule button;
					// other types leave visibility as it was.
					if (activity.productDetail != null && activity.productDetail.getTop_type() != null && activity.productDetail.getTop_type().equals("1")) {
						activity.friendCountView.setVisibility(View.VISIBLE);
					} else if (activity.productDetail != null && activity.productDetail.getTop_type() != null
							&& activity.productDetail.getTop_type().equals("5")) {
						activity.friendCountView.setVisibility(View.INVISIBLE);
						activity.priceRuleButton.setVisibility(View.GONE);
					}
					return;
				} else {									
					String outofstandTips = "根据您的出价，最少要找" 
							+ buzhuValue + "位好友帮忙顶价能买到！或者再加" + businessValue + "元就能马上买到！";
					// The offsets skip the two-character markers, so the red spans cover only the
					// friend count and the added amount.
					final int start = outofstandTips.indexOf("要找") + 2;
					final int end = outofstandTips.indexOf("位好友");
					final SpannableStringBuilder spb = new SpannableStringBuilder(outofstandTips);

					spb.setSpan(new ForegroundColorSpan(Color.rgb(255, 0, 0)), start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					final int start1 = outofstandTips.indexOf("再加") + 2;
					final int end1 = outofstandTips.indexOf("元就");
					spb.setSpan(new ForegroundColorSpan(Color.rgb(255, 0, 0)), start1, end1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					activity.friendCountView.setText(spb);
					
					if (activity.productDetail != null && activity.productDetail.getTop_type() != null && activity.productDetail.getTop_type().equals("1")) {
						activity.friendCountView.setVisibility(View.VISIBLE);
					} else if (activity.productDetail != null && activity.productDetail.getTop_type() != null && activity.productDetail.getTop_type().equals("5")) {
						activity.friendCountView.setVisibility(View.INVISIBLE);
						activity.priceRuleButton.setVisibility(View.GONE);
					}
				}

			} catch (final Exception ex) {
			}
		}

	}
}
