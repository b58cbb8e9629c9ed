/*
 * Callback through which a SpecButton reports a click with its spec name and value.
 */
package com.dorlarix.activity;

public abstract interface SpecSelectionListener {
   public abstract void onSpecSelected(SpecButton button, String specName, String specValue);
}
