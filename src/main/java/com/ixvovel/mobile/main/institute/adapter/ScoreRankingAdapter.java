/*
 * Fills one score leaderboard row per user with a display name, rank, average score, avatar,
 * signature and three badge icons. The rank comes from the row position and the score is formatted
 * to at most two decimals. Each badge switches between its highlighted and plain image depending
 * on whether its matching flag equals 1.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.ScoreBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ScoreRankingAdapter extends CommonRecyclerViewAdapter<ScoreBean> {
    public ScoreRankingAdapter(Context context, int layoutId, List<ScoreBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, ScoreBean scoreBean) {
        // The display name comes from ContentUtils.setNikeName, which is given both the nickname
        // and the remarks name.
        helper.setText(R.id.user_name, ContentUtils.setNikeName(scoreBean.getNickname(), scoreBean
                .getRemarksname()));
        TextView user_sign = helper.getView(R.id.user_sign);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        //排名
        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        // Rank is position plus one, so the third row reads 3; it follows list order, not the
        // score value.
        tv_ranking.setText((helper.getmPosition() + 1) + "");
        //最多保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        tv_score.setText(decimalFormat.format(scoreBean.getAverage()) + "分");
        // The portrait field is treated as a relative path and appended to a fixed image host.
        user_head.setImageURI(Uri.parse("http://img-admin.example/" + scoreBean.getPortrait_url()));

        // Null and empty signatures both fall back to the placeholder 暂无签名, while a signature made
        // only of spaces is shown as it is.
        if (scoreBean.getSign() != null && !scoreBean.getSign().equals("")) {
            user_sign.setText(scoreBean.getSign());
        } else {
            user_sign.setText("暂无签名");
        }
        //口碑经纪人
        if (scoreBean.getIsbroker() == 1) {
            // Any flag value other than 1 shows the plain icon, and the two badges below follow
            // the same rule.
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        //品牌专家
        if (scoreBean.getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        //品牌认证用户
        if (scoreBean.getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
    }


}
