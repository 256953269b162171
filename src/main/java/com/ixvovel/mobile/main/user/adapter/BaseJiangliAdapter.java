/*
 * RecyclerView adapter that lists the reward entries from a contribution's sign-task data. It
 * reuses the row layout of the base-task list. Each row shows the name, the "+" score, a
 * description, remark0 "x" remark1, and only the first progress value. refreshItem replaces the
 * list with the caller's reference and redraws. The divider is hidden after the last row.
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

public class BaseJiangliAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<Contribution.SignTaskBean.RewardBean> base = new ArrayList<>();

    public BaseJiangliAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void refreshItem(List<Contribution.SignTaskBean.RewardBean> base) {
        // Keeps the caller's list itself, not a copy.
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
        Contribution.SignTaskBean.RewardBean baseBean = base.get(position);

        vh.tv_base_name.setText(baseBean.getName());
        vh.tv_base_score.setText("+" + baseBean.getScore());
        vh.tv_base_depict.setText(baseBean.getDepict());
        vh.tv_base_reward.setText(baseBean.getRemark0() + "x" + baseBean.getRemark1());
        // Only progress[0] is shown, with no completion check or colour change; a progress of {3,
        // 10} shows "3".
        vh.tv_base_isorver.setText(baseBean.getProgress()[0] + "");

        StringUtils.setFonts(mContext, vh.tv_base_score);
        StringUtils.setFonts(mContext, vh.tv_base_reward);
        StringUtils.setFonts(mContext, vh.tv_base_isorver);
        // The divider is hidden on the last position and shown on every other, since recycled rows
        // may carry either state.
        vh.line.setVisibility(position == base.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return base.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private TextView tv_base_name, tv_base_score, tv_base_depict, tv_base_isorver, tv_base_reward;
        private View line;

        public VH(View itemView) {
            super(itemView);
            tv_base_name = (TextView) itemView.findViewById(R.id.tv_base_name);
            tv_base_score = (TextView) itemView.findViewById(R.id.tv_base_score);
            tv_base_depict = (TextView) itemView.findViewById(R.id.tv_base_depict);
            tv_base_isorver = (TextView) itemView.findViewById(R.id.tv_base_isorver);
            // The reward text goes into the view with id tv_base_progress, as in the base-task
            // list.
            tv_base_reward = (TextView) itemView.findViewById(R.id.tv_base_progress);
            line = itemView.findViewById(R.id.line);
        }
    }
}
