/*
 * Drives spec selection and pricing on the product detail screen. The constructor splits each spec
 * combination string into a row of values, and malls holds one entry per row by index.
 * onSpecSelected keeps selectPath with one chosen value per spec, clears later choices, and
 * enables only those next-spec values that some row still allows. updatePrice then resolves a full
 * selection to its row and writes that row's prices and product id into the activity's views.
 * specs and buttonsBySpec must be filled before the first selection when rows exist.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.text.SpannableString;
import android.util.Log;
import android.widget.TextView;

import com.dorlarix.bean.ProductDetailsBeen;
import com.dorlarix.support.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

final class SpecSelector implements SpecSelectionListener {
   /**
    * Buttons are looked up by the clicked button's spec name and by each name in specs, so every
    * spec name needs an entry here.
    */
   HashMap<String, ArrayList<SpecButton>> buttonsBySpec;
   final ProductDetailInfoActivity activity;
   /**
    * Entries are read at the same index as specRows, and updatePrice uses an entry only if
    * splitting it at "_" gives exactly two parts.
    */
   ArrayList<String> malls;
   TextView priceView;
   /**
    * Has one slot per entry in specs, where null means nothing is chosen at that position; the
    * array is created on the first selection.
    */
   String[] selectPath;
   /**
    * Stays null when the combination has no spec rows, in which case onSpecSelected only
    * highlights the clicked button.
    */
   ArrayList<String[]> specRows;
   /**
    * Position i in this list is compared with column i of every row and with slot i of selectPath.
    */
   ArrayList<String> specs;

   public SpecSelector(ProductDetailInfoActivity activity, ProductDetailsBeen.SpecComb comb) {
      this.activity = activity;
      if(comb != null) {
         ArrayList<String> values = comb.getMall();
         this.malls = values;
         // For example, the entry "red_L" becomes the row {"red", "L"}; with no entries specRows
         // stays null, but malls is still kept.
         values = comb.getProd_spec_comb();
         if(values != null && !values.isEmpty()) {
            ArrayList<String[]> rows = new ArrayList<String[]>();
            this.specRows = rows;
            Iterator<String> iterator = values.iterator();

            while(iterator.hasNext()) {
               String combination = iterator.next();
               String[] parts = combination.split("_");
               ArrayList<String[]> target = this.specRows;
               target.add(parts);
            }
         }
      }

   }

   /**
    * Chooses a mall entry in three ways: no malls gives none, an incomplete selection uses the
    * first entry, and a complete selection uses the entry at the index of the first matching row.
    * If that row has no mall entry, or no row matches, none is chosen, and the shown prices then
    * stay as they were. The method does nothing until setPriceView has supplied a view.
    */
   private void updatePrice() {
      if(this.priceView != null) {
         String mall;
         select: {
            if(this.malls != null && !this.malls.isEmpty()) {
               if(this.isSelectComplete()) {
                  String message = " isSelectComplete-------------";
                  Log.i("weibo", message);

                  for(int i = 0; i < this.selectPath.length; ++i) {
                     StringBuilder builder = (new StringBuilder("selectPath")).append(this.selectPath[i]);
                     String text = builder.toString();
                     Log.i("weibo", text);
                  }

                  int length = this.selectPath.length;
                  int size = this.specRows.size();
                  int index = 0;

                  while(true) {
                     if(index < size) {
                        String[] row = this.specRows.get(index);
                        // With every slot filled, a match means the row begins with exactly the
                        // selected values.
                        if(!matchesPrefix(length, this.selectPath, row)) {
                           ++index;
                           continue;
                        }

                        // Only the first matching row is used; if its index is past the end of
                        // malls, the search stops with no mall.
                        if(index < this.malls.size()) {
                           // The kill price and product id lists of the spec combination are read
                           // at this same index, so they must run parallel to the rows.
                           this.activity.product.setKill_price((String)this.activity.productDetail.getSpecComb().getKill_price().get(index));
                           this.activity.product.setProd_id((String)this.activity.productDetail.getSpecComb().getProd_id().get(index));
                           this.activity.selectedSpecIndex = index;
                           mall = this.malls.get(index);
                           break select;
                        }
                     }

                     mall = null;
                     break;
                  }
               } else {
                  String message = "not isSelectComplete------------";
                  Log.i("weibo", message);
                  mall = this.malls.get(0);
               }
            } else {
               mall = null;
            }
         }

         try {
            // mall entries have the form "<name>_<price in cents>"
            if(mall != null && mall.split("_") != null && mall.split("_").length == 2) {
               StringBuilder priceBuilder = new StringBuilder(String.valueOf(mall.split("_")[0]));
               long cents = Long.parseLong(mall.split("_")[1]);
               String priceLabel = priceBuilder.append("\uffe5").append(cents / 100L).toString();
               this.priceView.setText(priceLabel);
               priceBuilder = new StringBuilder(String.valueOf(Long.parseLong(mall.split("_")[1]) / 100L));
               TextView priceText = this.activity.subtitleView;
               String text = priceBuilder.toString();
               priceText.setText(text);
               TextView killPriceText = this.activity.userPriceView;
               String killPrice = CommonUtil.formatHundredths(this.activity.product.getKill_price().trim()).toString();
               killPriceText.setText(killPrice);
               // the checked option picks the discount applied to the kill price or the regular price
               if(this.activity.ruleRadio2.isChecked()) {
                  SpannableString spannable = new SpannableString(this.activity.userPriceView.getText().toString());
                  this.activity.friendCountView.setBackgroundResource(R.drawable.favortips_bar);
                  this.activity.priceInput.setText(spannable);
               } else if(this.activity.ruleRadio3.isChecked()) {
                  this.activity.friendCountView.setBackgroundResource(R.drawable.accept0_9off_bar);
                  // Bid way type "1" discounts the kill price text in userPriceView, and type "2"
                  // discounts the mall price in subtitleView; any other type leaves priceInput
                  // unchanged.
                  if(this.activity.productDetail.getBid_way().getType().equals("1")) {
                     // Results round up: 199 * 0.9 = 179.1 rounds up to 180, while an exact 180
                     // stays 180.
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.userPriceView.getText().toString()) * 9L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  } else if(this.activity.productDetail.getBid_way().getType().equals("2")) {
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.subtitleView.getText().toString()) * 9L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  }
               } else if(this.activity.ruleRadio4.isChecked()) {
                  this.activity.friendCountView.setBackgroundResource(R.drawable.accept0_8off_bar);
                  if(this.activity.productDetail.getBid_way().getType().equals("1")) {
                     // With 8 tenths, 199 gives 1592 / 10.0 = 159.2, which rounds up to 160.
                     // Multiplying by a long keeps a large int price from overflowing before the
                     // division.
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.userPriceView.getText().toString()) * 8L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  } else if(this.activity.productDetail.getBid_way().getType().equals("2")) {
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.subtitleView.getText().toString()) * 8L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  }
               } else if(this.activity.ruleRadio5.isChecked()) {
                  this.activity.friendCountView.setBackgroundResource(R.drawable.accept0_7off_bar);
                  if(this.activity.productDetail.getBid_way().getType().equals("1")) {
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.userPriceView.getText().toString()) * 7L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  } else if(this.activity.productDetail.getBid_way().getType().equals("2")) {
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.subtitleView.getText().toString()) * 7L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  }
               } else if(this.activity.ruleRadio6.isChecked()) {
                  this.activity.friendCountView.setBackgroundResource(R.drawable.accept0_6off_bar);
                  if(this.activity.productDetail.getBid_way().getType().equals("1")) {
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.userPriceView.getText().toString()) * 6L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  } else if(this.activity.productDetail.getBid_way().getType().equals("2")) {
                     long discounted = Math.round(Math.ceil(Integer.parseInt(this.activity.subtitleView.getText().toString()) * 6L / 10.0));
                     text = (new StringBuilder(String.valueOf(discounted))).toString();
                     this.activity.priceInput.setText(text);
                  }
               }
            }
         } catch (Exception e) {
            TextView target = this.priceView;
            String empty = "";
            target.setText(empty);
         }

      }
   }

   /**
    * Complete only when selectPath exists and has no null slot; an empty selectPath counts as
    * complete.
    */
   public final boolean isSelectComplete() {
      boolean complete = false;
      String[] path = this.selectPath;
      if(path != null) {
         int length = path.length;
         int index = 0;

         while(true) {
            if(index >= length) {
               complete = true;
               break;
            }

            String value = path[index];
            if(value == null) {
               break;
            }

            ++index;
         }
      }

      return complete;
   }

   /**
    * Joins the selected values with "_" in spec order, the same form as the combination strings,
    * so {"red","L"} gives "red_L". Returns null while any slot is empty and logs each value.
    */
   public final String getSelectedPath() {
      String result;
      if(this.isSelectComplete()) {
         StringBuffer buffer = new StringBuffer();
         int index = 0;

         while(true) {
            int length = this.selectPath.length;
            if(index >= length) {
               result = buffer.toString();
               break;
            }

            StringBuilder builder = (new StringBuilder("selectPath")).append(this.selectPath[index]);
            String logText = builder.toString();
            Log.i("weibo", logText);
            int lastIndex = this.selectPath.length - 1;
            if(index == lastIndex) {
               String value = this.selectPath[index];
               buffer.append(value);
            } else {
               StringBuilder partBuilder = new StringBuilder(String.valueOf(this.selectPath[index]));
               String part = partBuilder.append("_").toString();
               buffer.append(part);
            }

            ++index;
         }
      } else {
         String message = "not isSelectComplete------------";
         Log.i("weibo", message);
         result = null;
      }

      return result;
   }

   /**
    * Builds a label by looking up each selected value in every spec info's spec_val_arr and
    * appending the key of each entry whose value equals it. A ":" follows the keys of every
    * position except the last. Example: selectPath {"1","7"} with entries Color=1 and Size=7 gives
    * "Color:Size". A value matched by several entries adds several keys, and an unmatched or null
    * slot adds nothing. selectPath must be non-null.
    */
   public final String getSelectedDescription() {
      StringBuffer buffer = new StringBuffer();
      int index = 0;

      while(true) {
         int length = this.selectPath.length;
         if(index >= length) {
            return buffer.toString();
         }

         StringBuilder builder = (new StringBuilder("selectPath")).append(this.selectPath[index]);
         String logText = builder.toString();
         Log.i("weibo", logText);
         Iterator<ProductDetailsBeen.SpecInfo> infoIterator = this.activity.productDetail.getSpecInfoList().iterator();

         while(infoIterator.hasNext()) {
            ProductDetailsBeen.SpecInfo info = infoIterator.next();
            HashMap<String, String> specValues = info.getSpec_val_arr();
            if(specValues != null && !specValues.isEmpty()) {
               Iterator<Map.Entry<String, String>> entryIterator = specValues.entrySet().iterator();

               while(entryIterator.hasNext()) {
                  Map.Entry<String, String> entry = entryIterator.next();
                  String key = entry.getKey();
                  String selected = this.selectPath[index];
                  String value = entry.getValue();
                  if(value.equals(selected)) {
                     String part;
                     if(index == this.selectPath.length - 1) {
                        part = key;
                     } else {
                        StringBuilder partBuilder = new StringBuilder(String.valueOf(key));
                        String separator = ":";
                        part = partBuilder.append(separator).toString();
                     }

                     buffer.append(part);
                  }
               }
            }
         }

         ++index;
      }
   }

   // A row matches when each of its first length values equals the selected one; unselected values match anything.
   private static boolean matchesPrefix(int length, String[] selected, String[] row) {
      boolean matches = false;
      for(int i = 0; i < length; ++i) {
         // Example: selected {"red", null} matches row {"red","L"} with length 2, while {"blue",
         // null} fails on the first slot.
         if(selected[i] != null && !selected[i].equals(row[i])) {
            return matches;
         }
      }

      matches = true;
      return matches;
   }

   @Override
   public final void onSpecSelected(SpecButton button, String specName, String specValue) {
      // Without rows there is nothing to filter, so the clicked button is only marked selected;
      // other buttons keep their state and selectPath stays null.
      boolean noRows = this.specRows == null || this.specRows.isEmpty();
      if(!noRows) {
         int size = this.specs.size();
         int position = 0;

         // Position of specName in specs, compared ignoring case, or -1 when it is absent.
         int specIndex;
         while(true) {
            if(position >= size) {
               specIndex = -1;
               break;
            }

            ArrayList<String> specList = this.specs;
            String spec = specList.get(position);
            if(specName.equalsIgnoreCase(spec)) {
               specIndex = position;
               break;
            }

            ++position;
         }

         int specCount = this.specs.size();
         String[] path = this.selectPath;
         // The array is sized from specs on the first selection and reused afterwards, so later
         // calls keep its length.
         if(path == null) {
            String[] newPath = new String[specCount];
            this.selectPath = newPath;
         }

         if(specIndex <= specCount - 1) {
            String previous = this.selectPath[specIndex];
            // Choosing a new value in a spec resets that spec's previously selected button, the
            // first one whose value equals the old choice, back to selectable.
            if(previous != null) {
               Iterator<SpecButton> iterator = this.buttonsBySpec.get(specName).iterator();

               while(iterator.hasNext()) {
                  SpecButton other = iterator.next();
                  String otherValue = other.value;
                  if(otherValue.equals(previous)) {
                     other.setState(0);
                     break;
                  }
               }
            }

            button.setState(1);
            String[] currentPath = this.selectPath;
            currentPath[specIndex] = specValue;
         }

         // Every later choice is cleared because it may not fit the new prefix.
         for(int index = specIndex + 1; index < specCount; ++index) {
            String[] currentPath = this.selectPath;
            currentPath[index] = null;
         }

         // Example: with rows red_S, red_M and blue_L, choosing red at position 0 collects S and
         // M, so the next spec's L button is disabled. Earlier null slots act as wildcards in
         // matchesPrefix.
         if(specIndex < specCount - 1) {
            int nextIndex = specIndex + 1;
            HashSet<String> available = new HashSet<String>();
            Iterator<String[]> rowIterator = this.specRows.iterator();

            while(rowIterator.hasNext()) {
               String[] row = rowIterator.next();
               String[] currentPath = this.selectPath;
               if(matchesPrefix(nextIndex, currentPath, row)) {
                  String value = row[nextIndex];
                  available.add(value);
               }
            }

            ArrayList<String> specList = this.specs;
            String nextSpec = specList.get(nextIndex);
            Iterator<SpecButton> nextIterator = this.buttonsBySpec.get(nextSpec).iterator();

            // Setting next-spec buttons to state 0 also removes any selected look they had, which
            // matches the cleared slot.
            while(nextIterator.hasNext()) {
               SpecButton nextButton = nextIterator.next();
               String value = nextButton.value;
               if(available.contains(value)) {
                  nextButton.setState(0);
               } else {
                  nextButton.setState(2);
               }
            }

            int firstLater = nextIndex + 1;

            // Specs beyond the next one stay disabled until the spec before them is chosen.
            for(int later = firstLater; later < specCount; ++later) {
               ArrayList<String> laterSpecs = this.specs;
               String laterSpec = laterSpecs.get(later);
               Iterator<SpecButton> laterIterator = this.buttonsBySpec.get(laterSpec).iterator();

               while(laterIterator.hasNext()) {
                  SpecButton laterButton = laterIterator.next();
                  laterButton.setState(2);
               }
            }
         }
      } else {
         button.setState(1);
      }

      this.activity.priceDetailView.setText("已选择");
      TextView descriptionView = this.activity.specNamesView;
      // In the no-rows branch selectPath stays null, so the description is written only when rows
      // exist.
      if(this.selectPath != null) {
         String description = this.getSelectedDescription();
         descriptionView.setText(description);
      }
      // The price refresh runs last so that it sees the updated selectPath.
      this.updatePrice();
   }

   /**
    * Refreshes at once, so before any choice the view shows the price of the first mall entry.
    */
   public final void setPriceView(TextView priceView) {
      this.priceView = priceView;
      this.updatePrice();
   }
}
