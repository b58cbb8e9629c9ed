/*
 * Handles a tap on a banner page. It reads the page index from the tapped view's tag, looks up
 * that banner in the pager adapter's list, logs a click record, and opens the banner's link in
 * JsWebviewActivity.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorlarix.activity.JsWebviewActivity;
import com.dorlarix.bean.NewMainDataBanner;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class BannerClickListener implements View.OnClickListener {
    final MyViewPagerAdapter adapter;

    BannerClickListener(final MyViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View paramView) {
        // The view's tag must hold an Integer; unboxing a missing tag throws.
        int position = (Integer) paramView.getTag();
        if (position > adapter.banners.size())
            return;
        NewMainDataBanner banner = adapter.banners.get(position);
        if (banner == null)
            return;
        // The record id is a fixed prefix plus the position passed through CommonUtil.encodeBase62
        // with argument 1. It is stored before the link check, so taps on banners without a link
        // are still recorded.
        BaseRecord record = new BaseRecord("010301"
                + CommonUtil.encodeBase62(position, 1), System.currentTimeMillis(),
                "", "", "", "", "", "V01", "V03");
        RecordOp.insertToDB(this.adapter.context,
                record);
        Intent localIntent = new Intent(adapter.context,
                JsWebviewActivity.class);
        localIntent.putExtra("title", banner.getTitle());
        localIntent.putExtra("link", banner.getLink());
        // The intent is always built, but a null or empty link stops navigation.
        if (!TextUtils.isEmpty(banner.getLink()))
            adapter.context
                    .startActivity(localIntent);
    }
}
