/*
 * Click listener that ignores every click and only keeps a reference to its owning listener.
 */
package com.dorlarix.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
   final AddressTextAddAddressClickListener owner;

   NoOpClickListener(AddressTextAddAddressClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
   }
}
