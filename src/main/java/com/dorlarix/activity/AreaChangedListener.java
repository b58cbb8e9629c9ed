/*
 * Keeps the activity's areaId and areaName in step with the area wheel by reading the entry at the
 * new wheel index from the activity's areas list.
 */
package com.dorlarix.activity;

import com.dorlarix.view.wheelcity.OnWheelChangedListener;
import com.dorlarix.view.wheelcity.WheelView;

/**
 * Tracks the selected area on the wheel.
 */
final class AreaChangedListener implements OnWheelChangedListener {
	final AddNewAddressActivity activity;

	AreaChangedListener(AddNewAddressActivity addnewaddressactivity) {
		activity = addnewaddressactivity;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue indexes areas directly, so it must be below areas.size(). With no areas the id
		// falls back to "0" and the name to empty.
		if (activity.areas != null && activity.areas.size() > 0) {
			// The id is stored as text through String.valueOf. For example, an id of 310 is stored
			// as "310".
			activity.areaId = (new StringBuilder(String.valueOf(activity.areas.get(newValue).getId()))).toString();
			activity.areaName = activity.areas.get(newValue).getName();
		} else {
			activity.areaId = "0";
			activity.areaName = "";
		}
	}
}
