/*
 * Opens the home adapter's current main-show link in JsWebviewActivity, passing along its title
 * and link.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorlarix.activity.JsWebviewActivity;

final class LinkClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    LinkClickListener(HomeAdapter paramHomeAdapter) {
        this.adapter = paramHomeAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        // mainShow is read at click time, so the listener follows whatever the adapter holds now.
        // With no mainShow, or an empty link, nothing opens.
        if (this.adapter.mainShow == null)
            return;
        Intent localIntent = new Intent(this.adapter.context,
                JsWebviewActivity.class);
        localIntent.putExtra("title", this.adapter.mainShow.getTitle());
        localIntent.putExtra("link", this.adapter.mainShow.getLink());
        if (!TextUtils.isEmpty(this.adapter.mainShow.getLink()))
            this.adapter.context.startActivity(localIntent);
    }
}
