/*
 * RecyclerView adapter for a grid or list of brands, each shown with a logo and a name. The entry
 * named "不选品牌" gets a bundled icon at 60dp. Every other entry loads its logo from a CDN path built
 * from getLogo at 48 by 48. A click reports to the registered listener: position 0 reports null,
 * and any other position reports that row's brand_id. refreshItem replaces the data with the
 * caller's list, logs it and redraws.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.VH> {
    private List<BrandBean> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickLisenter mOnItemClickLisenter;

    public BrandAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void refreshItem(List<BrandBean> mDatas) {
        this.mDatas = mDatas;
        // Logs the whole list's toString on each refresh.
        LogUtil.showLog("msg----mdater:" + this.mDatas.toString());
        this.notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group_list_item, parent, false);
        return new VH(v);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Compared by name, so this special entry can sit at any position. It gets a bundled icon
        // instead of a network image.
        if (mDatas.get(position).getName().equals("不选品牌")) {
            ViewGroup.LayoutParams layoutParams = holder.brand_logo.getLayoutParams();
            // The height and width are converted from 60dp into pixels for the current screen
            // density.
            layoutParams.height = Dp2Px.Dp2Px(mContext, 60);
            layoutParams.width = Dp2Px.Dp2Px(mContext, 60);
            holder.brand_logo.setImageResource(R.mipmap.icon_all);
            holder.brand_logo.setLayoutParams(layoutParams);

        } else {
            // The logo path from the bean is appended to a fixed CDN prefix and loaded at 48 by
            // 48.
            ContentUtils.loadImage(mContext, holder.brand_logo, Uri.parse("http://cdn.example/" + mDatas.get(position).getLogo()), 48, 48);
        }

        holder.tv_name.setText(mDatas.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLisenter != null) {
                    // Uses the position captured at bind time. Row 0 always reports null whatever
                    // its name, so callers read null as no brand chosen.
                    if (position == 0) {
                        mOnItemClickLisenter.onItemClick(null);
                    } else {
                        // Any other row passes its brand_id string to the listener.
                        mOnItemClickLisenter.onItemClick(mDatas.get(position).getBrand_id());
                    }
                }
            }
        });
    }


    class VH extends RecyclerView.ViewHolder {
        TextView tv_name;
        SimpleDraweeView brand_logo;

        public VH(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            brand_logo = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * With no listener set, clicks are ignored.
     */
    public void setmOnItemClickLisenter(OnItemClickLisenter mOnItemClickLisenter) {
        this.mOnItemClickLisenter = mOnItemClickLisenter;
    }

    public interface OnItemClickLisenter {
        /**
         * Receives null for the first row and a brand_id for any other row.
         */
        void onItemClick(String brandId);
    }
}
