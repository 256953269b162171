/*
 * Shows a run of sign-in days, each with its day label and a count badge whose background marks
 * whether that day is already signed in. The list starts empty and is replaced wholesale by
 * refreshItem, which also rebinds every row.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.ContributionDay;
import com.ixvovel.mobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter {
    private List<ContributionDay> mDayList = new ArrayList<>();
    private Context mContext;

    public SignInAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so later edits to it appear on the next rebind; a
     * null list makes getItemCount throw.
     */
    public void refreshItem(List<ContributionDay> dayList) {
        mDayList = dayList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.sign_in_list_item, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        ContributionDay mContributionDay = mDayList.get(position);
        // The signed-in flag picks the badge background, and the count is drawn in the font set by
        // StringUtils.setFonts as a gain, so a count of 10 shows as +10.
        vh.tv_day_count.setBackgroundResource(mContributionDay.isSignIn() ? R.mipmap.signed_in : R.mipmap.sign_in);
        vh.tv_day.setText(mContributionDay.getDay());
        StringUtils.setFonts(mContext, vh.tv_day_count);
        vh.tv_day_count.setText("+" + mContributionDay.getCount());

    }

    @Override
    public int getItemCount() {
        return mDayList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tv_day;
        TextView tv_day_count;

        public VH(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_day_count = itemView.findViewById(R.id.tv_day_count);
        }
    }

}
