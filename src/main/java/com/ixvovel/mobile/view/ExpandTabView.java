/*
 * Keeps one tab per panel and at most one open PopupWindow. setValue rebuilds the tabs from
 * parallel lists of titles and panels. A tab click calls toggle, which closes any open popup.
 * Unless that same tab was the open one, toggle then wraps the panel in a FrameLayout and shows it
 * in a new dimmed popup just below the row. onDismiss is the popup's dismiss listener: however the
 * popup closes, it restores the tab's arrow, tells a ViewAction panel to hide and clears the
 * selection.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.view.ViewAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs; tapping a tab drops its panel down below the row (tapping it again, or
 * beside the panel, folds it up). Panels that are ViewActions are told when they show and hide.
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    private final List<TextView> mTabs = new ArrayList<>();
    /**
     * Replaced by setValue with the caller's list itself, which is then indexed by tab position.
     */
    private List<View> mViews = new ArrayList<>();
    private PopupWindow mPopup;
    /**
     * Index of the tab whose panel is showing, or -1 when none is.
     */
    private int mSelected = -1;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setValue(List<String> texts, List<View> views) {
        removeAllViews();
        mTabs.clear();
        mViews = views;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Loops over views, so texts needs at least as many entries as views.
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setPadding(0, padding, 0, padding);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiala_pwq, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            mTabs.add(tab);
            // Width 0 with weight 1 shares the row equally among all tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTitle(String title, int position) {
        if (position < mTabs.size()) {
            mTabs.get(position).setText(title);
        }
    }

    public String getTitle(int position) {
        // Positions past the last tab give an empty string instead of a title.
        return position < mTabs.size() ? mTabs.get(position).getText().toString() : "";
    }

    /**
     * Folds up the open panel, if any.
     */
    public void onPressBack() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    private void toggle(int position) {
        // Read before onPressBack, because the dismiss it triggers resets mSelected to -1.
        boolean wasOpen = mSelected == position;
        onPressBack();
        if (wasOpen) {
            return;
        }
        View panel = mViews.get(position);
        // A view can have only one parent, so a panel shown before is detached from its old frame
        // before it is reused.
        if (panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        FrameLayout content = new FrameLayout(getContext());
        content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The frame fills the popup, so a click that reaches it landed below the panel and folds
        // the panel up.
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPressBack();
            }
        });
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels - rect.bottom);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        mPopup.setOnDismissListener(this);
        // Set before showing so that onDismiss knows which tab to restore.
        mSelected = position;
        mTabs.get(position).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shangla_pwq, 0);
        if (panel instanceof ViewAction) {
            ((ViewAction) panel).show();
        }
        mPopup.showAsDropDown(this);
    }

    @Override
    public void onDismiss() {
        if (mSelected >= 0) {
            mTabs.get(mSelected).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiala_pwq, 0);
            if (mViews.get(mSelected) instanceof ViewAction) {
                ((ViewAction) mViews.get(mSelected)).hide();
            }
        }
        mSelected = -1;
    }
}
