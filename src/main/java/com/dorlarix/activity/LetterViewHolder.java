/*
 * Caches a letter row's title, time and read-flag views; LetterAdapter fills them once at
 * inflation and reads them back from the view tag on reuse.
 */
package com.dorlarix.activity;

import android.widget.CheckBox;
import android.widget.TextView;

public final class LetterViewHolder {
    final LetterAdapter adapter;
    public CheckBox readBox;
    public TextView time;
    public TextView title;

    public LetterViewHolder(LetterAdapter letterAdapter) {
        adapter = letterAdapter;
    }
}
