/*
 * Handles a tap on the featured-page banner. It logs a click record for the slide now shown to the
 * local database, then opens that slide's title and link in a web view activity.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.AutoScrollViewPager;

/**
 * 
 * 精选页面顶部banner点击事件监听
 * 
 */
final class ChoicenessBannerTouchListener implements AutoScrollViewPager.OnSingleTouchListener {

    final ChoicenessFragment fragment;

    ChoicenessBannerTouchListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
        
    }
    @Override
    public final void onSingleTouch(View v) {
        // The current slide position is encoded and appended to a fixed prefix to form the record
        // id.
        String recordId = "010301" + CommonUtil.encodeBase62(fragment.scrollPosition, 1);
        // Slides come from the first recommend group, and scrollPosition must index into its data
        // list or the get calls throw.
        BaseRecord record = new BaseRecord(recordId, System.currentTimeMillis(), "",
                fragment.recommendItems.get(0).getData().get(fragment.scrollPosition).getId(), "", "", "", "V01", "V03");
        RecordOp.insertToDB(fragment.getActivity(), record);
        Intent intent = new Intent(fragment.getActivity(), JsWebviewActivity.class);
        intent.putExtra(
                "title",
                fragment.recommendItems.get(0).getData()
                        .get(fragment.scrollPosition).getTitle());
        intent.putExtra(
                "link",
                fragment.recommendItems.get(0).getData()
                        .get(fragment.scrollPosition).getLink());
        fragment.startActivity(intent);
    }

}
