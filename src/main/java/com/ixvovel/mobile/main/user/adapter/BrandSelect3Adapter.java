/*
 * Shows a list of brands with name and logo, and filters it by a text constraint against a saved
 * snapshot. copyData keeps a private copy of the full list and makes the given list the displayed
 * one. The Filter matches against that copy and writes its result back into the displayed list in
 * place, so the list object handed to copyData or refresh is itself cleared and refilled. Row
 * taps, and every filter pass that finds at least one item, are reported through
 * OnItemCliclListener. copyData has to run before the first filter pass, because the filter reads
 * the snapshot.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BrandSelect3Adapter extends RecyclerView.Adapter implements Filterable {
    private Context mContext;
    /**
     * Displayed list; it is the caller's own list object, not a copy, and filtering overwrites its
     * contents.
     */
    private List<BrandBean> cityBeanList = null;
    /**
     * Full, unfiltered copy taken by copyData; filter passes do not change it, and each pass
     * matches against it.
     */
    private List<BrandBean> mCopyCityBeanList = null;
    private OnItemCliclListener onItemCliclListener;
    public BrandSelect3Adapter(Context context, List<BrandBean> cityBeanList) {
        mContext = context;
        this.cityBeanList = cityBeanList;
    }

    /**
     * Swaps the displayed list without touching the snapshot, so a later filter still searches the
     * list last given to copyData.
     */
    public void refresh(List<BrandBean> data) {
        cityBeanList = data;
        notifyDataSetChanged();
    }
    public void copyData(List<BrandBean> data) {
        mCopyCityBeanList = new ArrayList<>();
        mCopyCityBeanList.addAll(data);
        cityBeanList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.user_show_brand_list_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final BrandBean cityBean = cityBeanList.get(position);
        vh.title.setText(cityBeanList.get(position).getName());
        vh.brand_logo.setVisibility(View.VISIBLE);
        // The logo field is a path appended to a fixed image host, and the image is requested at
        // 60 by 60.
        ContentUtils.loadImage(mContext, vh.brand_logo, Uri.parse("http://images.example/"+ cityBean.getLogo()), 60, 60);
        // A tap reports the bean captured when this row was bound; with no listener set, taps do
        // nothing.
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCliclListener != null) {
                    onItemCliclListener.setOnItemClick(cityBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityBeanList.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A new FilterResults always has null values here, so every filter pass first
                // takes the full snapshot as the list to match against.
                List<BrandBean> source = cityBeanList;
                if(results.values ==null ){
                    source = mCopyCityBeanList;
                }
                // A non-empty constraint keeps each item whose name contains it as a
                // case-sensitive substring, in snapshot order; for example "ab" keeps "Cabin" but
                // not "ABC".
                if (constraint != null && constraint.length() != 0) {
                    String prefixString = constraint.toString();
                    final int count = source.size();

                    final ArrayList<BrandBean> newValues = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        final BrandBean value = source.get(i);
                        String keyWord = value.getName();
                        if (keyWord.contains(prefixString)) {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                } else {
                    // An empty or null constraint restores the whole snapshot.
                    results.values = mCopyCityBeanList;
                    results.count = mCopyCityBeanList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Because the displayed list is cleared and refilled in place, the caller's list
                // object ends up holding the filter result.
                cityBeanList.clear();
                cityBeanList.addAll((List<BrandBean>) results.values);
                // Only a non-empty result is passed to setRfreshList; an empty result for a
                // non-empty constraint just redraws an empty list.
                if (results.count > 0) {
                    notifyDataSetChanged();
                    if(onItemCliclListener!=null){
                        onItemCliclListener.setRfreshList(cityBeanList);
                    }
                } else if (constraint.length() != 0) {
                    // 没有找到
                    notifyDataSetChanged();

                } else {
                    // Reached when both the constraint and the snapshot are empty; copyData
                    // rebuilds the snapshot and shows it again.
                    copyData(mCopyCityBeanList);
                }
            }
        };
        return filter;
    }

    public void setOnItemCliclListener(OnItemCliclListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }

    class VH extends RecyclerView.ViewHolder {
        TextView title;
        SimpleDraweeView brand_logo;
        TextView tv_zimu;
        LinearLayout layout;
        public VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            brand_logo = itemView.findViewById(R.id.brand_logo);
            layout = itemView.findViewById(R.id.layout);

        }
    }

    /**
     * Callback for row taps and for the list left after each filter pass that found at least one
     * item.
     */
    public interface OnItemCliclListener {
        void setOnItemClick(BrandBean bean);
        void setRfreshList(List<BrandBean> datas);
    }
}
