/*
 * Binds each FriendScore to a ranked row showing a display name built from nickname and remarks
 * name, an avatar, the rank, a taste-match percentage, a signature and three badge icons. Each
 * badge picks its highlighted or plain icon from a flag. Every view is set on each bind, so a
 * recycled row keeps no values from its previous item.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.FriendScore;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class FriendScoreAdapter extends CommonRecyclerViewAdapter<FriendScore> {

    public FriendScoreAdapter(Context context, int layoutId, List<FriendScore> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, FriendScore friendScore) {
        helper.setText(R.id.user_name,ContentUtils.setNikeName(friendScore.getNickname(),friendScore.getRemarksname()));
        TextView user_sign= (TextView) helper.getView(R.id.user_sign);
        ImageView iv_agent= (ImageView) helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj= (ImageView) helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng= (ImageView) helper.getView(R.id.iv_renzheng);
        SimpleDraweeView user_head= (SimpleDraweeView) helper.getView(R.id.user_head);
        TextView tv_score= (TextView) helper.getView(R.id.tv_score);
        TextView tv_ranking= (TextView) helper.getView(R.id.tv_ranking);
        // The rank comes from the adapter position, so row 0 shows 1.
        tv_ranking.setText(""+(helper.getmPosition()+1));
        // The pattern 0.## drops trailing zeros and keeps at most two decimals: a taste of 0.5
        // shows 50% and 0.8567 shows 85.67%.
        DecimalFormat format =new DecimalFormat("0.##");
        tv_score.setText(format.format(friendScore.getTaste()*100)+"%");
        user_head.setImageURI(Uri.parse("http://media.example/" + friendScore.getPortrait_url()));
        // A null or empty signature shows the fixed placeholder text instead.
        if (friendScore.getSign() != null && !friendScore.getSign().equals("")){
            user_sign.setText(friendScore.getSign());
        }else{
            user_sign.setText("暂无签名");
        }
        // Only the value 1 selects the highlighted icon and any other value, including 0, shows
        // the plain one; the expert and authenticated badges below follow the same rule.
        if (friendScore.getIsbroker()==1){
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        }else{
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (friendScore.getIsexpert()==1){
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        }else{
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (friendScore.getIsauth()==1){
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        }else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
    }
}
