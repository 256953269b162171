// Stand-in for the NetEase NIM UIKit's chat list adapter: each message shows in the cell registered with NimUIKit for its attachment, or as plain text.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the UIKit adapter, this stub has no fetch-more or load-more paging and no loading or
 * header views; it only lists the messages it was given.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IMMessage> mData;
    private final List<Class<? extends MsgViewHolderBase>> mTypes = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        mData = data;
    }

    public List<IMMessage> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKit.getMsgItemViewHolder(mData.get(position).getAttachment());
        if (type == null) {
            return -1;
        }
        if (!mTypes.contains(type)) {
            mTypes.add(type);
        }
        return mTypes.indexOf(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return new Holder(new TextView(parent.getContext()), null);
        }
        try {
            MsgViewHolderBase cell = mTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new Holder(cell.inflate(parent), cell);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        if (h.mCell == null) {
            ((TextView) h.itemView).setText(mData.get(position).getContent());
        } else {
            h.mCell.bind(mData.get(position));
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase mCell;

        Holder(View itemView, MsgViewHolderBase cell) {
            super(itemView);
            mCell = cell;
        }
    }
}
