/*
 * Builds pager pages from a list of image views that the caller creates. Each page is the view at
 * its position, added to the pager when it is needed and removed when the pager drops it. A null
 * list counts as zero pages.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Banner pager of the brand home page: one gallery image per page.
 */
public class IxvoVelBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<SimpleDraweeView> mViews;

    public IxvoVelBannerAdapter(Context context, List<SimpleDraweeView> views) {
        mContext = context;
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so a comparison of identities is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view = mViews.get(position);
        // The same view instance comes back each time, so it must have no parent when it is added
        // again; destroyItem removes it to keep that true.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
