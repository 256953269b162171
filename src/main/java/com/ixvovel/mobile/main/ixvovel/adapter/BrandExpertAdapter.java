/*
 * Binds one BrandExpert to a user row: nickname, a signature with fallback text, an avatar from
 * the media host, a gender icon with its badge background, an age worked out from the birthday,
 * and three badge icons. Each badge is picked by whether its flag equals 1. Each check sets its
 * view on both branches, so a recycled row never keeps the previous user's icon, background,
 * signature or age.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class BrandExpertAdapter extends CommonRecyclerViewAdapter<BrandExpert> {

    public BrandExpertAdapter(Context context, int layoutId, List<BrandExpert> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandExpert brandExpert) {

        LinearLayout sex_age_layout = helper.getView(R.id.sex_age_layout);

        ImageView iv = helper.getView(R.id.iv_sex);
        ImageView view = helper.getView(R.id.user_level);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);
        TextView user_name = helper.getView(R.id.user_name);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView user_sign = helper.getView(R.id.user_sign);
        TextView iv_age = helper.getView(R.id.iv_age);


        user_name.setText(brandExpert.getNickname());
        // A null or empty signature shows the placeholder 暂无签名 instead of leaving the line blank.
        if (brandExpert.getSign() == null || brandExpert.getSign().equals("")) {
            user_sign.setText("暂无签名");
        } else {
            user_sign.setText((String) brandExpert.getSign());
        }

        user_head.setImageURI(Uri.parse("http://media.example/" + brandExpert.getPortrait_url()));

        // Only a sex of 1 selects the male icon and background; 0 and any other value fall through
        // to the female ones.
        if (brandExpert.getSex() == 1) {
            iv.setImageResource(R.mipmap.nan_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_man_bg);
        } else {
            iv.setImageResource(R.mipmap.nv_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_women_bg);
        }
        // Age is shown only when the birthday is set and not empty; otherwise the text
        // is cleared.
        if (brandExpert.getBirthday() != null && brandExpert.getBirthday().getBirthday() != null
                && !"".equals(brandExpert.getBirthday().getBirthday())) {
            // The age comes from DateTimeUtils.getAgeByBirth applied to the birthday string, and
            // appending "" turns it into text.
            iv_age.setText(DateTimeUtils.getAgeByBirth(brandExpert.getBirthday().getBirthday()) + "");
        } else {
            iv_age.setText("");
        }
        //   是否是品牌经纪人	is_Broker
        if (brandExpert.getIsbroker() == 1) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
//   是否是品牌专家	is_expert
        if (brandExpert.getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        //          是否是认证用户	is_auth
        if (brandExpert.getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }

    }
}
