/*
 * Handles the letter screen's back and mark-all-read controls. For each one it logs a BaseRecord
 * through RecordOp before acting.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.view.View;

import com.dorlarix.bean.MessageInfo;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class LetterActionListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		// Clicks on any other view id match no case and do nothing.
		switch(view.getId())
		{
		case R.id.backlayout_id: 
		case R.id.backbutton_id: 
			// Either back control logs event 1701, sets the result to -1 (RESULT_OK) and returns
			// to the main screen.
			BaseRecord closeRecord = new BaseRecord("1701", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V17");
			RecordOp.insertToDB(activity, closeRecord);
			activity.setResult(-1);
			activity.returnToMain();
			return;

		case R.id.all_read: 
		case R.id.all_read_btn: 
			BaseRecord readAllRecord = new BaseRecord("1702", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V17");
			RecordOp.insertToDB(activity, readAllRecord);
			// Only unread messages are changed and written to MessageDatabase. A null or empty
			// list writes nothing.
			if(activity.messages != null && activity.messages.size() > 0)
				for(int i = 0; i < activity.messages.size(); i++)
				{
					boolean flag = ((MessageInfo)activity.messages.get(i)).isRead();
					if(!flag)
					{
						((MessageInfo)activity.messages.get(i)).setRead(true);
						MessageDatabase.getInstance(activity).updateMessage((MessageInfo)activity.messages.get(i));
					}
				}

			// Refreshes the list even when nothing changed, so the rows redraw with their current
			// read state.
			activity.adapter.notifyDataSetChanged();
			return;
		}
	}

	LetterActionListener(LetterActivity letteractivity)
	{
		super();
		activity = letteractivity;
	}

	final LetterActivity activity;
}
