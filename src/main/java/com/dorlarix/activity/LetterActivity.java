/*
 * Lists stored messages from MessageDatabase and lets the user delete one through a context menu,
 * recording each delete and each back press with RecordOp. The message list is shared with
 * LetterAdapter, so every change to it is followed by notifyDataSetChanged. A quick rightward
 * swipe on the container, measured with VelocityUtil's static tracker, closes the screen.
 * Returning from a sub-activity marks the entry at selectedPosition as read.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlarix.bean.MessageInfo;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.VelocityUtil;

import java.util.ArrayList;

public class LetterActivity extends BaseActivity implements OnTouchListener {

	private LinearLayout topLayout;
	private TextView titleView;
	private ListView listView;
	private LinearLayout emptyLayout;
	private RelativeLayout swipeLayout;
	private Button backButton;
	private LinearLayout clearLayout;
	/**
	 * Backing list for the adapter; it is never null after onCreate, because a null load is
	 * replaced by an empty list.
	 */
	ArrayList<MessageInfo> messages;
	/**
	 * Entry marked read in onActivityResult; it has to be a valid position in messages at that
	 * point.
	 */
	int selectedPosition;
	LetterAdapter adapter;
	private OnClickListener clickListener = new LetterActionListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter);

		topLayout = (LinearLayout) findViewById(R.id.backlayout_id);
		titleView = (TextView) findViewById(R.id.all_read_btn);
		listView = (ListView) findViewById(R.id.letter_list);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_view);
		swipeLayout = (RelativeLayout) findViewById(R.id.container);
		backButton = (Button) findViewById(R.id.backbutton_id);
		clearLayout = (LinearLayout) findViewById(R.id.all_read);

		backButton.setOnClickListener(clickListener);
		clearLayout.setOnClickListener(clickListener);
		swipeLayout.setOnTouchListener(this);
		topLayout.setOnClickListener(clickListener);
		titleView.setOnClickListener(clickListener);
		listView.setOnCreateContextMenuListener(new LetterContextMenuListener(this));
		messages = MessageDatabase.getInstance(this).loadMessages();
		// Only a null result shows the empty view; an empty but non-null list keeps the ListView
		// visible.
		if (messages == null) {
			messages = new ArrayList<MessageInfo>();
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}

		adapter = new LetterAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LetterItemClickListener(this));
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		final AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()){
			case 0:
				// The record id joins "1704" with the row position in four base-62 digits, so
				// deletes at different rows log different ids.
				BaseRecord deleteRecord = new BaseRecord("1704" + CommonUtil.encodeBase62(info.position, 4), System.currentTimeMillis(), "", "", "", "", "", "V0106", "V23");
				RecordOp.insertToDB(LetterActivity.this, deleteRecord);
				// The database id is read before remove, because removing first would shift later
				// rows and delete the wrong message.
				MessageDatabase.getInstance(LetterActivity.this).deleteMessage(messages.get(info.position).getId());
				messages.remove(info.position);
				adapter.notifyDataSetChanged();
				break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is always consumed here: a record is logged, RESULT_OK is set for the caller
			// and returnToMain leaves the screen.
			BaseRecord backRecord = new BaseRecord("1701", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V17");
			RecordOp.insertToDB(LetterActivity.this, backRecord);
			setResult(RESULT_OK);
			returnToMain();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getRawX();
			VelocityUtil.lastTouchY = x;
			// Swipe distance is measured from the x saved on ACTION_DOWN. For example, a down at
			// 100 and a move to 300 give 200, which is over the 150 threshold, so the screen
			// closes if the tracked horizontal velocity is also above 200.
			int dataX = (int) (x - VelocityUtil.lastTouchX);
			int horizontalVelocity = VelocityUtil.getHorizontalVelocity();
			if (dataX > 150 && horizontalVelocity > 200) {
				this.finish();
				this.overridePendingTransition(R.anim.activity_in,
						R.anim.activity_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		}

		// Returning true claims the whole gesture, which keeps the MOVE and UP events coming to
		// this listener.
		return true;
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// The entry is marked read whatever the result code is.
		messages.get(selectedPosition).setRead(true);
		adapter.notifyDataSetChanged();
	}

}
