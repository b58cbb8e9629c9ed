package com.dorlarix.activity;

import android.view.View;

/**
 * Click listener whose onClick does nothing; it only holds its owner.
 */
final class NoOpClickListener implements View.OnClickListener {
   final AddAddressClickListener owner;

   NoOpClickListener(AddAddressClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
   }
}
