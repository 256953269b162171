/*
 * Holder that can also be created or reused from a convertView, and that caches views by id so
 * each id is looked up in the item view only once. It stores the item position it was last bound
 * to for click handlers that need it.
 */
package com.selredex.lcommon.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Item holder that caches the views it has looked up and remembers the item position it was
 * last bound to.
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    public ViewHolderHelper(Context context, View itemView, ViewGroup parent, int position) {
        this(itemView, position);
    }

    public ViewHolderHelper(View itemView, int position) {
        super(itemView);
        mConvertView = itemView;
        mPosition = position;
        // The tag lets getVH recover this holder from a reused view.
        itemView.setTag(this);
    }

    /**
     * Reuses the holder kept on convertView, or inflates layoutId into parent's layout params.
     */
    public static ViewHolderHelper getVH(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolderHelper(context, itemView, parent, position);
        }
        // A non-null convertView must be a view created through this class, otherwise the tag cast
        // fails.
        ViewHolderHelper holder = (ViewHolderHelper) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A cache miss searches the item view once and stores the result for later calls.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Holders created by CommonRecyclerViewAdapter report -1 here until their first bind.
     */
    public int getmPosition() {
        return mPosition;
    }

    public void updatePosition(int position) {
        mPosition = position;
    }

    /**
     * Setters return the holder so that several calls can be chained.
     */
    public ViewHolderHelper setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
