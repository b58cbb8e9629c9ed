/*
 * Marker interface for validation callbacks; it declares no methods.
 */
package com.dorlarix.activity;

public interface ValidateCallback {
}
