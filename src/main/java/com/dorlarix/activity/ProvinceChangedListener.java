/*
 * Rebuilds the city list through updateCities on every province wheel change. The wheel indexes
 * are ignored, so the activity reads the selection itself.
 */
package com.dorlarix.activity;

import com.dorlarix.view.wheelcity.OnWheelChangedListener;
import com.dorlarix.view.wheelcity.WheelView;

final class ProvinceChangedListener
implements OnWheelChangedListener {
    final AddNewAddressActivity activity;
    ProvinceChangedListener(AddNewAddressActivity addnewaddressactivity) {
        activity = addnewaddressactivity;
    }

    @Override
    public final void onChanged(WheelView wheelview, int i, int j) {
        activity.updateCities();
    }
}
