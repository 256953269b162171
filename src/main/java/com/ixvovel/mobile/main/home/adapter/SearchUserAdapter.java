/*
 * Binds each user from search results to a row: the nickname, an avatar, the signature or a
 * placeholder, a sex icon with a matching background on the sex-and-age block, and three badge
 * icons. The signature fallback and the badge rules match HomeRecommedUserAdapter, and the level
 * icon is hidden on every bind.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.SearchBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class SearchUserAdapter extends CommonRecyclerViewAdapter<SearchBean.UserBean> {

    public SearchUserAdapter(Context context, int layoutId, List<SearchBean.UserBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, SearchBean.UserBean userBean) {
        LinearLayout sex_age_layout = (LinearLayout) helper.getView(R.id.sex_age_layout);
        ImageView iv = (ImageView) helper.getView(R.id.iv_sex);
        ImageView user_level = (ImageView) helper.getView(R.id.user_level);
        ImageView iv_agent = (ImageView) helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = (ImageView) helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = (ImageView) helper.getView(R.id.iv_renzheng);
        TextView user_name = (TextView) helper.getView(R.id.user_name);
        SimpleDraweeView user_head = (SimpleDraweeView) helper.getView(R.id.user_head);
        TextView user_sign = (TextView) helper.getView(R.id.user_sign);
        TextView age = (TextView) helper.getView(R.id.iv_age);
        user_name.setText(userBean.getNickname());
        // Null is checked first, so a null sign and an empty sign both show the placeholder text,
        // and every path sets text for recycled rows.
        if (userBean.getSign() != null && !userBean.getSign().equals("")) {
            user_sign.setText(userBean.getSign());
        } else {
            user_sign.setText("暂无签名");
        }
        // The avatar URI is the fixed media host prefix followed by the portrait path.
        user_head.setImageURI(Uri.parse("http://media.example/" + userBean.getPortrait_url()));
        // Only sex 1 selects nan_ppyh and sex_man_bg; every other value, including 0, selects
        // nv_ppyh and sex_women_bg.
        if (userBean.getSex() == 1) {
            iv.setImageResource(R.mipmap.nan_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_man_bg);
        } else {
            iv.setImageResource(R.mipmap.nv_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_women_bg);
        }
        // A null birthday is checked before equals; the branch does nothing either way.
        if (userBean.getBirthday() != null && !userBean.getBirthday().equals("")) {
        }
        // user_level is hidden unconditionally, so search rows never show a level.
        user_level.setVisibility(View.GONE);

        // Each flag is compared with 1: the value 1 gives the _cli icon and anything else gives
        // the _nor icon. Both branches set an image, so a recycled row never keeps another user's
        // badges.
        if (userBean.getIsbroker() == 1){
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        }else{
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (userBean.getIsexpert() == 1){
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        }else{
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (userBean.getIsauth() == 1){
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        }else{
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
    }
}
