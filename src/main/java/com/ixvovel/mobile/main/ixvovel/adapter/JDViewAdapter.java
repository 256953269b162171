/*
 * Supplies rows to a JDAdverView, which asks getCount and getItem for data, inflates rows with
 * getView and fills them with setItem. The constructor rejects a null or empty list with a
 * RuntimeException, so any adapter that is built holds at least one message. setItem puts a fixed
 * logo image on the row.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.view.JDAdverView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class JDViewAdapter {

    private List<BrandMessage> mDatas;

    public JDViewAdapter(List<BrandMessage> mDatas) {
        this.mDatas = mDatas;
        // Failing here means getCount is at least 1 for any constructed adapter.
        if (this.mDatas == null || this.mDatas.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public BrandMessage getItem(int position) {
        return mDatas.get(position);
    }

    public View getView(JDAdverView parent) {
        // The row is inflated without a parent, so the JDAdverView decides how it is attached and
        // laid out.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_message_list_item, null);
    }

    public void setItem(View view, BrandMessage data) {
        SimpleDraweeView message_iv = (SimpleDraweeView) view.findViewById(R.id.message_iv);
        message_iv.setImageResource(R.mipmap.logo_sy);

        TextView view1 = (TextView) view.findViewById(R.id.message_content_one);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
