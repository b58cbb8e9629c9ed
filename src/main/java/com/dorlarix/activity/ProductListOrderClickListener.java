/*
 * Click listener for the product list's order controls: a click on the order image, or on the view
 * with the other listed id, opens OrderDetailActivity with no extras.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.melrezo.android.R;

final class ProductListOrderClickListener implements android.view.View.OnClickListener {
	
	final ProductListActivity activity;

	ProductListOrderClickListener(ProductListActivity productlistactivity) {
		activity = productlistactivity;
	}

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        
            // This case falls through to the order image case, so both ids start the same screen;
            // other ids do nothing.
            case 2131099742:
            
            case R.id.order_image:
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
