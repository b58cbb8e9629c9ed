/*
 * Asks AddNewAddressActivity to rebuild its areas each time the city wheel moves. No index is
 * passed, so updateAreas has to read the current selection itself.
 */
package com.dorlarix.activity;

import com.dorlarix.view.wheelcity.OnWheelChangedListener;
import com.dorlarix.view.wheelcity.WheelView;

/**
 * Wheel scroll listener for the address selector.
 */
final class CityChangedListener implements OnWheelChangedListener {

    final AddNewAddressActivity activity;

    CityChangedListener(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Every change recomputes the areas. The old and new indexes are not used.
        activity.updateAreas();
    }
}
