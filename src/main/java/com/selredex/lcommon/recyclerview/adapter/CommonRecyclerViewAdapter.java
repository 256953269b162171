/*
 * onCreateViewHolder inflates the single layout and attaches the click listeners once per holder.
 * onBindViewHolder stores the bound position in the holder and then lets the subclass fill the
 * row. The click handlers look up the item through that stored position, so every list change must
 * be followed by a rebind, which each mutator here triggers with notifyDataSetChanged.
 */
package com.selredex.lcommon.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one item layout: subclasses fill each row in convert; taps and long taps on a
 * row go to the OnItemClickListener with the row's item and position.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public CommonRecyclerViewAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        // The given list is kept as is, not copied, so changes the caller makes to it show up
        // after the next notify.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null convertView forces a fresh inflate; -1 marks the holder as not yet bound.
        ViewHolderHelper viewHolder = ViewHolderHelper.getVH(mContext, null, parent, mLayoutId, -1);
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        // Must come before convert so that clicks on this row resolve to this item.
        holder.updatePosition(position);
        convert(holder, mDatas.get(position));
    }

    protected abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The item position the holder was last bound to.
     */
    protected int getPosition(ViewHolderHelper viewHolder) {
        return viewHolder.getmPosition();
    }

    protected void setListener(final ViewGroup parent, final ViewHolderHelper viewHolder, int viewType) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be set after the holders
                // exist.
                if (mOnItemClickListener != null) {
                    int position = getPosition(viewHolder);
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(viewHolder);
                    // The listener's result decides whether the long press is consumed; without a
                    // listener it is not consumed, and the platform handles it normally.
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public T get(int position) {
        return mDatas.get(position);
    }

    public int getSize() {
        return mDatas.size();
    }

    public void add(T elem) {
        mDatas.add(elem);
        // Every mutator refreshes the whole list instead of the changed range.
        notifyDataSetChanged();
    }

    public void replaceAt(int index, T element) {
        mDatas.set(index, element);
        notifyDataSetChanged();
    }

    public void removeAll(List<T> elements) {
        mDatas.removeAll(elements);
        notifyDataSetChanged();
    }

    public List<T> getAll() {
        // The live backing list; callers who change it directly must notify the adapter
        // themselves.
        return mDatas;
    }

    public void addAll(List<T> elements) {
        mDatas.addAll(elements);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elements) {
        mDatas.clear();
        mDatas.addAll(elements);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
