/*
 * Builds a centred row holding a 20 dp spinner and a grey "正在刷新..." label with 12 dp vertical
 * padding, and hands itself to the refresh layout as its header view.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The pull-to-refresh header: a small spinner beside "正在刷新...".
 */
public class CustomExamplHeader extends LinearLayout implements RefreshHeader {

    public CustomExamplHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // dp values are converted with the display density, e.g. 12 dp at density 3 gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("正在刷新...");
        text.setTextColor(Color.parseColor("#999999"));
        text.setPadding(padding, 0, 0, 0);
        addView(text);
    }

    /**
     * Returns itself, so the refresh layout adds this same view as its header.
     */
    @Override
    public View getView() {
        return this;
    }
}
