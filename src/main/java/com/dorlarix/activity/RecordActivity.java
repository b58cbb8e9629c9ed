/*
 * Lists one of four record kinds chosen by the integer "type" extra: 1 login, 2 consume, 3
 * exchange, 4 recharge. Each kind sets a title from string resources and starts a LoadRecordsTask.
 * Retry and footer clicks go to listener classes built with this activity, which can reach
 * package-visible fields such as records, adapter and listView. Touches on the root layout run the
 * swipe-to-close check.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlarix.adapter.RecordListAdapter;
import com.dorlarix.bean.Record.Data;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;

public class RecordActivity extends BaseActivity implements View.OnTouchListener {

	private TextView titleText;
	private RelativeLayout titleLayout;
	private LinearLayout footerLayout;
	private Button retryButton;
	ListView listView;
	Context context;
	ArrayList<Data>records = null;
	RecordListAdapter adapter;
	protected WishProgressDialog progressDialog;
	int type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lookrecord);
		// A missing extra yields 0, which falls to the default case: no title is set and nothing
		// loads.
		type = getIntent().getIntExtra("type", 0);
		context = this;
		listView = (ListView) findViewById(R.id.record_listview);
		titleText = (TextView) findViewById(R.id.title);
		titleLayout = (RelativeLayout) findViewById(R.id.serach_resulting);
		RelativeLayout titleRootLayout = (RelativeLayout) findViewById(R.id.record_root_layout);
		retryButton = (Button) findViewById(R.id.retry_button);
		footerLayout = (LinearLayout) findViewById(R.id.retry_layout);
		footerLayout.setOnClickListener(new RecordFooterClickListener(this));
		retryButton.setOnClickListener(new RecordRetryClickListener(this));
		titleRootLayout.setOnTouchListener(this);
		// Allocated before the switch starts any task, so it is non-null when a load begins.
		records = new ArrayList<Data>();
		// The four cases differ only in the title string, and each creates a fresh
		// LoadRecordsTask.
		switch (type) {
		case 1:
			titleText.setText(getResources().getString(R.string.login_record));
			LoadRecordsTask loadRecordsTask = new LoadRecordsTask(this);
			// The type reaches the task as a string, so type 3 executes with "3".
			loadRecordsTask.execute(type+"");
			break;
		case 2:
			titleText.setText(getResources().getString(R.string.consume_record));
			LoadRecordsTask loadRecordsTask1 = new LoadRecordsTask(this);
			loadRecordsTask1.execute(type+"");
			break;
		case 3:
			titleText.setText(getResources().getString(R.string.exchange_record));
			LoadRecordsTask loadRecordsTask2 = new LoadRecordsTask(this);
			loadRecordsTask2.execute(type+"");
			break;
		case 4:
			titleText.setText(getResources().getString(R.string.recharge_record));
			LoadRecordsTask loadRecordsTask3 = new LoadRecordsTask(this);
			loadRecordsTask3.execute(type+"");
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
			// dx is the current raw X minus the ACTION_DOWN X. A move to more than 150 right of
			// the press, with a velocity above 200, finishes the screen.
			int dx = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int v1 = VelocityUtil.getHorizontalVelocity();
			if(dx>150 && v1 > 200)
			{
				finish();
				overridePendingTransition(R.anim.translate_right_to_left,R.anim.push_right_to_left_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;

		default:
			break;
		}
		// Returning true keeps later events of the gesture coming to this listener.
		return true;
	}
}
