/*
 * Button for one value of one product spec. It keeps the spec name and value, shows one of three
 * looks through setState, and on click reports its name and value to its SpecSelectionListener.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

final class SpecButton extends Button implements View.OnClickListener {
   String name;
   SpecSelectionListener listener;
   int state;
   String value;

   public SpecButton(Context context) {
      super(context);
      // Starting at -1 means the setState(0) call below is not skipped as a repeat, so the normal
      // look is actually applied.
      this.state = -1;
      this.setGravity(17);
      this.setSingleLine();
      this.setPadding(5, 0, 5, 0);
      int black = Color.rgb(0, 0, 0);
      this.setTextColor(black);
      this.setState(0);
   }

   @Override
   public final void onClick(View view) {
      SpecSelectionListener current = this.listener;
      // With no listener set, the click is ignored.
      if(current != null) {
         SpecSelectionListener target = this.listener;
         String specName = this.name;
         String specValue = this.value;
         target.onSpecSelected(this, specName, specValue);
      }

   }

   // 0 = selectable, 1 = selected, 2 = disabled
   public final void setState(int state) {
      // A call with the current state does nothing, so callers can reset many buttons cheaply. Any
      // value other than 1 or 2 gets the normal look and stays enabled.
      if(this.state != state) {
         this.state = state;
         if(state == 2) {
            this.setBackgroundResource(R.drawable.spec_button_disabled);
            this.setEnabled(false);
            Resources resources = this.getResources();
            int colorId = R.color.spec_text_disabled;
            int disabledColor = resources.getColor(colorId);
            this.setTextColor(disabledColor);
         } else {
            if(state == 1) {
               this.setBackgroundResource(R.drawable.spec_button_selected);
               int red = Color.rgb(255, 0, 0);
               this.setTextColor(red);
            } else {
               this.setBackgroundResource(R.drawable.spec_button_normal);
               int black = Color.rgb(0, 0, 0);
               this.setTextColor(black);
            }

            this.setEnabled(true);
         }
      }

   }
}
