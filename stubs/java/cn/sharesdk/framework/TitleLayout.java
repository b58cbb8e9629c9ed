// Stand-in for ShareSDK's title bar view: a back button and a title, built in code.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
    private final TextView btnBack;
    private final TextView tvTitle;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnBack = new TextView(context);
        btnBack.setText("<");
        tvTitle = new TextView(context);
        addView(btnBack);
        addView(tvTitle);
    }

    public TextView getBtnBack() {
        return btnBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
