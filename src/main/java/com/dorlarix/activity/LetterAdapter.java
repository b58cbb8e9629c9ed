/*
 * Feeds the message list owned by LetterActivity into a ListView, one row per MessageInfo, showing
 * its title, its time and a read checkbox. Rows are recycled through a LetterViewHolder stored in
 * each view's tag, so the view lookups run only when a row is first inflated. The adapter keeps no
 * copy of the messages and reads activity.messages live on every call.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlarix.bean.MessageInfo;

final class LetterAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final LetterActivity activity;

    public LetterAdapter(LetterActivity letterActivity, Context context) {
        activity = letterActivity;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        // The count follows the size of the activity's list directly.
        return activity.messages.size();
    }

    public final Object getItem(int pos) {
        // Returns the boxed position, not the MessageInfo. Code that needs the message reads
        // activity.messages itself, as LetterItemClickListener does.
        return Integer.valueOf(pos);
    }

    public final long getItemId(int pos) {
        return (long) pos;
    }

    public final View getView(int pos, View view, ViewGroup viewGroup) {
        LetterViewHolder letterViewHolder;
        if (view == null) {
            // A null parent with attachToRoot false inflates the row unattached; the ListView adds
            // it itself.
            view = inflater.inflate(R.layout.letter_item, null, false);
            letterViewHolder = new LetterViewHolder(this);
            letterViewHolder.title = (TextView) view.findViewById(R.id.letter_item_title);
            letterViewHolder.time = (TextView) view.findViewById(R.id.letter_item_time);
            letterViewHolder.readBox = (CheckBox) view.findViewById(R.id.letter_read_flag);
            // The holder goes into the tag so that a recycled view takes the else branch and skips
            // the lookups.
            view.setTag(letterViewHolder);
        } else {
            letterViewHolder = (LetterViewHolder) view.getTag();
        }
        // Every field is rebound on each call, because a recycled view still shows the previous
        // row's values.
        letterViewHolder.title.setText(((MessageInfo) activity.messages.get(pos)).getTitle());
        letterViewHolder.time.setText(((MessageInfo) activity.messages.get(pos)).getTime());
        letterViewHolder.readBox.setChecked(((MessageInfo) activity.messages.get(pos)).isRead());
        // Disabled so the checkbox only displays the read flag and a tap cannot change it.
        letterViewHolder.readBox.setEnabled(false);
        return view;
    }
}
