/*
 * Shows a fixed set of three icon rows and tracks which one is selected. Tapping a row reports its
 * position to the listener, makes it the selected row and rebinds all rows, so only that row keeps
 * the selected background. Nothing is selected until a tap or a call to setSelectPos, because the
 * position starts at -1.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;

public class CashInComeTxStyleAdapter extends RecyclerView.Adapter {
    /**
     * The item count comes from this array's length, so adding an icon here adds a row.
     */
    private int resIdS[] = {R.mipmap.icon_tx_wx, R.mipmap.icon_tx_zfb, R.mipmap.icon_tx_card};
    private Context mContext;
    private OnItemClickListener mClickListener;
    private int mSelectPos = -1;

    public CashInComeTxStyleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already bound keep their old background until
     * the next rebind.
     */
    public void setSelectPos(int pos) {
        mSelectPos = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tx_style_list_item,
                parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        vh.iv_item.setImageResource(resIdS[position]);
        if (mSelectPos == position)
            vh.ll.setBackgroundResource(R.drawable.tx_style_bg);
        else
            vh.ll.setBackgroundResource(R.drawable.tx_style_bg1);
        // The listener is notified before the selection moves and the list is redrawn, so inside
        // the callback the previous selection is still stored.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(view, position);
                }
                mSelectPos = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return resIdS.length;
    }

    class VH extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView iv_item;

        public VH(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            iv_item = itemView.findViewById(R.id.iv_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
