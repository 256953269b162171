/*
 * Plain RecyclerView adapter that produces one item_inter_scroll row per element of the given
 * string list, reading only the list's count and never the strings themselves. Each bound row's
 * brand_zf_item_layout starts BrandNetRedInfoActivity through the context passed to the
 * constructor, so that context must be able to start activities.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;

import java.util.List;

public class HorenInterAdapter extends RecyclerView.Adapter<HorenInterAdapter.MyVh> {

    private List<String> list;
    private Context mContext;

    public HorenInterAdapter(Context context, List<String> list) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Holds the clickable container, looked up once when the holder is created, so binding does
     * not call findViewById again.
     */
    class MyVh extends RecyclerView.ViewHolder {

        LinearLayout brand_zf_item_layout;

        public MyVh(View itemView) {
            super(itemView);
            brand_zf_item_layout = (LinearLayout) itemView.findViewById(R.id.brand_zf_item_layout);
        }
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inter_scroll, null);
        return new MyVh(inflate);
    }

    @Override
    public void onBindViewHolder(MyVh holder, int position) {

        // The click listener is set again on every bind, and every row opens the same activity
        // whatever its position.
        holder.brand_zf_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BrandNetRedInfoActivity.class));
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read on every count query.
        return list.size();
    }
}
