// Stand-in for the pull-to-refresh library's header/footer (see PullToRefreshBase), built in
// code: an image, the state text and the last-updated text. Unlike the library, mHeaderImage is
// public, as the app reads it.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;

/**
 * Here a concrete LinearLayout; in the library LoadingLayout is an abstract FrameLayout whose
 * rotating and flipping subclasses animate the indicator image, while this one shows a flat grey
 * square and only swaps the label text.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {
    public final ImageView mHeaderImage;
    private final TextView text;
    private final TextView subText;
    private final String pullLabel, releaseLabel, refreshingLabel;

    public LoadingLayout(Context context, boolean header) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        mHeaderImage = new ImageView(context);
        mHeaderImage.setImageDrawable(new ColorDrawable(0xff999999));
        addView(mHeaderImage, size, size);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        text = new TextView(context);
        subText = new TextView(context);
        subText.setVisibility(GONE);
        texts.addView(text);
        texts.addView(subText);
        addView(texts);
        pullLabel = header ? "下拉刷新" : "上拉加载更多";
        releaseLabel = header ? "松开刷新" : "松开加载更多";
        refreshingLabel = "正在加载…";
        reset();
    }

    public void setLastUpdatedLabel(CharSequence label) {
        subText.setText(label);
        subText.setVisibility(label == null ? GONE : VISIBLE);
    }

    /** Shows how far the pull is: past the threshold a release refreshes. */
    public void pulled(boolean pastThreshold) {
        text.setText(pastThreshold ? releaseLabel : pullLabel);
    }

    public void refreshing() {
        text.setText(refreshingLabel);
    }

    public final void reset() {
        text.setText(pullLabel);
        text.setVisibility(View.VISIBLE);
        mHeaderImage.setVisibility(View.VISIBLE);
        if (subText.getText().length() > 0) {
            subText.setVisibility(View.VISIBLE);
        }
    }

    public final void hideAllViews() {
        text.setVisibility(View.INVISIBLE);
        subText.setVisibility(View.INVISIBLE);
        mHeaderImage.setVisibility(View.INVISIBLE);
    }
}
