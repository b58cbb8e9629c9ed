/*
 * Holds a search-history row's text view and its delete control.
 */
package com.dorlarix.adapter;

import android.widget.TextView;

final class SearchAutoViewHolder {
	TextView contentView;
	TextView actionButton;
}
