/*
 * RecyclerView adapter that lists the base tasks from a contribution's sign-task data. Each row
 * shows the name, the score prefixed with "+", a description, the reward as remark0 "x" remark1,
 * and a status: "已完成" when fulfils is 1, otherwise the progress pair. refreshItem swaps in the
 * caller's list and redraws every row. The divider is hidden on the last row.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.Contribution;
import com.ixvovel.mobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseCvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until refreshItem is called.
     */
    private List<Contribution.SignTaskBean.BaseBean> base = new ArrayList<>();

    public BaseCvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void refreshItem(List<Contribution.SignTaskBean.BaseBean> base) {
        // Keeps the caller's list reference, so later changes to that list show up on the next
        // bind.
        this.base = base;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cv_info_list_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        Contribution.SignTaskBean.BaseBean baseBean = base.get(position);
        vh.tv_base_name.setText(baseBean.getName());
        vh.tv_base_score.setText("+" + baseBean.getScore());
        vh.tv_base_depict.setText(baseBean.getDepict());
        vh.tv_base_reward.setText(baseBean.getRemark0() + "x" + baseBean.getRemark1());
        // A task with fulfils 0 and progress {2, 5} shows "2/5" in red; one with fulfils 1 shows
        // "已完成" in the contribution_over colour. Both text and colour are set on every bind, so
        // recycled rows hold no stale state.
        vh.tv_base_isorver.setText(baseBean.getFulfils() == 1 ? "已完成" : baseBean.getProgress()[0] + "/" + baseBean.getProgress()[1]);
        vh.tv_base_isorver.setTextColor(baseBean.getFulfils() == 1 ? mContext.getResources().getColor(R.color.contribution_over) : mContext.getResources().getColor(R.color.red));
        StringUtils.setFonts(mContext, vh.tv_base_score);
        StringUtils.setFonts(mContext, vh.tv_base_reward);
        StringUtils.setFonts(mContext, vh.tv_base_isorver);
        // With 3 items, only position 2 hides its divider.
        vh.line.setVisibility(position == base.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return base.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private TextView tv_base_name;
        private TextView tv_base_score;
        private TextView tv_base_depict;
        private TextView tv_base_isorver;
        private TextView tv_base_reward;
        private View line;

        public VH(View itemView) {
            super(itemView);
            tv_base_name = (TextView) itemView.findViewById(R.id.tv_base_name);
            tv_base_score = (TextView) itemView.findViewById(R.id.tv_base_score);
            tv_base_depict = (TextView) itemView.findViewById(R.id.tv_base_depict);
            tv_base_isorver = (TextView) itemView.findViewById(R.id.tv_base_isorver);
            // The reward text goes into the view with id tv_base_progress.
            tv_base_reward = (TextView) itemView.findViewById(R.id.tv_base_progress);
            line = itemView.findViewById(R.id.line);
        }
    }
}
