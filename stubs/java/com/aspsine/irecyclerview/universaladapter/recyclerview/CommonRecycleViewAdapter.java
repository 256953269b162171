// Stand-in for aspsine's universaladapter CommonRecycleViewAdapter: lcommon's CommonRecyclerViewAdapter binding the library's ViewHolderHelper.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends CommonRecyclerViewAdapter<T> {

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public com.selredex.lcommon.recyclerview.ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderHelper holder = new ViewHolderHelper(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false), -1);
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    protected void convert(com.selredex.lcommon.recyclerview.ViewHolderHelper helper, T t) {
        convert((ViewHolderHelper) helper, t);
    }

    protected abstract void convert(ViewHolderHelper helper, T t);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        setmOnItemClickListener(listener);
    }
}
