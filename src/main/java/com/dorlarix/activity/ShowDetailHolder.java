/*
 * Holds a reference to ShowDetailActivity and adds no behavior of its own.
 */
package com.dorlarix.activity;

final class ShowDetailHolder {
    final ShowDetailActivity activity;
    ShowDetailHolder(ShowDetailActivity showdetailactivity) {
        activity = showdetailactivity;
    }
}
