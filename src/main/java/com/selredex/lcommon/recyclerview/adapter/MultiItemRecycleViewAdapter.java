/*
 * Lets one RecyclerView adapter show several item layouts. When the data list has items, each
 * position's view type comes from the subclass's getItemViewType(position, item), and
 * onCreateViewHolder turns that type into a layout through getLayoutId before it builds the holder
 * and wires the listeners. With a null or empty list, both methods fall back to the parent
 * adapter.
 */
package com.selredex.lcommon.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selredex.lcommon.recyclerview.ViewHolderHelper;

import java.util.List;

public abstract class MultiItemRecycleViewAdapter<T> extends CommonRecyclerViewAdapter<T> {
    public MultiItemRecycleViewAdapter(Context context, List<T> mdatas) {
        // No single layout is passed (-1), since the layout for each view type comes from
        // getLayoutId.
        super(context, -1, mdatas);
    }

    public MultiItemRecycleViewAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        // 在得到item的viewType作出判断吧
        return (mDatas != null && mDatas.size() > 0) ? getItemViewType(position, mDatas.get(position))
                : super.getItemViewType(position);
    }

    // 抽象出itemView的类型
    public abstract int getItemViewType(int position, T t);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderHelper viewHolder = null;
        if (mDatas != null && mDatas.size() > 0) {
            // 因为父类中传递的是一个固定的int，而这里是将resId设置为一个变量传递
            // 根据viewType来获取itemView的布局Id
            int layoutId = getLayoutId(viewType);
            viewHolder = ViewHolderHelper.getVH(mContext, null, parent, layoutId, -1);

            // 设置条目的点击监听和条目上控件的点击监听
            setListener(parent, viewHolder, viewType);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    // 根据类型得到布局ID
    public abstract int getLayoutId(int viewType);
}
