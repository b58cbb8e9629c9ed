package com.dorlarix.widgets;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implementations build each row's view, reusing convertView when it is given.
 */
public interface ListAdapterItem {

	/**
	 * Given actual index in list, provide best view for adapter list
	 */
	View getView(int actualPosition, View convertView, ViewGroup parent);

}
