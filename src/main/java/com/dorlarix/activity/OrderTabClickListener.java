/*
 * Handles clicks on MyOrderActivity's order entries and routes them to the login screen,
 * PhoneNumberBinding, or OrderListActivity. A null or empty cookie, or missing login data, opens
 * LoginActivity with type "unguide". A stored mobile of exactly "-1" opens PhoneNumberBinding.
 * Only after both checks pass is the clicked view's id used: a matching entry records its event
 * and then opens the order list with its own type number.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.view.View;

import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class OrderTabClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	/**
	 * The cookie and login checks run for every click, whatever view was tapped; v.getId() is
	 * compared only after both pass.
	 */
	public final void onClick(View v) {
		
		// The cookie is fetched twice from HttpUtils; a null and an empty value both lead to the
		// login screen.
		if (HttpUtils.getCookie(MainApplication
				.getInstance()) == null
				|| HttpUtils.getCookie(
						MainApplication
								.getInstance()).equals("")) {
			Intent intent = new Intent(
					activity,
					LoginActivity.class);
			intent.putExtra("type",
					"unguide");
			activity.startActivity(intent);
		} else {
			// Having a cookie is not enough: if the application holds no login data, the same
			// login intent is started.
			if (MainApplication.getInstance()
					.getLoginData() == null) {
				Intent intent = new Intent(
						activity,
						LoginActivity.class);
				intent.putExtra("type",
						"unguide");
				activity.startActivity(intent);
			} else if (MainApplication
					.getInstance()
					.getLoginData()
					.getMobile()
					.equals("-1")) {
				// No event is recorded on this path; only the binding screen is opened.
				Intent intent = new Intent(
						activity,
						PhoneNumberBinding.class);
				activity.startActivity(intent);
			} else {
				// Each row records its own event before opening OrderListActivity with a distinct
				// "type": my_order 1, my_fails_to_pay to complete as 2 to 7, customer_service 8. The checks are
				// independent, and a view id matches at most one.
				if (v.getId() == R.id.my_order) {
					final BaseRecord baseRecord = new BaseRecord(
							"1409",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1409");
					RecordOp.insertToDB(activity,
							baseRecord);

					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					// type is put as an int extra, so OrderListActivity must read it with an int
					// getter to see the value.
					intent.putExtra("type", 1);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.my_fails_to_pay) {
					final BaseRecord baseRecord = new BaseRecord(
							"1402",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V13");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 2);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.have_to_pay) {
					final BaseRecord baseRecord = new BaseRecord(
							"1403",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1403");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 3);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.successfully) {
					final BaseRecord baseRecord = new BaseRecord(
							"1404",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1404");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 4);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.no_successfully) {
					final BaseRecord baseRecord = new BaseRecord(
							"1405",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1405");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 5);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.shipping) {
					final BaseRecord baseRecord = new BaseRecord(
							"1406",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1406");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 6);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.complete) {
					final BaseRecord baseRecord = new BaseRecord(
							"1407",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1407");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 7);
					activity.startActivity(intent);
				}

				if (v.getId() == R.id.customer_service) {
					final BaseRecord baseRecord = new BaseRecord(
							"1408",
							System.currentTimeMillis(),
							"", "", "", "", "",
							"V0106", "V1408");
					RecordOp.insertToDB(activity,
							baseRecord);
					Intent intent = new Intent(
							activity,
							OrderListActivity.class);
					intent.putExtra("type", 8);
					activity.startActivity(intent);
				}
			}
		}
	}

	/**
	 * Keeps the activity, which serves as the Context for every intent, record and startActivity
	 * call.
	 */
	OrderTabClickListener(MyOrderActivity activity) {
		super();
		this.activity = activity;
	}
}
