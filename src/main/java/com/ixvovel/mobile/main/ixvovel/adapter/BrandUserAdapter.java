/*
 * Binds one brand user per row by turning the user's fields into a name, signature, avatar, sex
 * badge, age, level icon, three status badges and a new-user tag. Each field sets its view in both
 * directions, because recycled rows would otherwise keep a value from the user they showed before.
 * The integer flags for broker, expert and authentication select the highlighted icon only when
 * equal to 1, and any other value gives the plain icon.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUser;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class BrandUserAdapter extends CommonRecyclerViewAdapter<BrandUser> {


    public BrandUserAdapter(Context context, int layoutId, List<BrandUser> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandUser brandUser) {

        LinearLayout sex_age_layout = helper.getView(R.id.sex_age_layout);
        ImageView iv = helper.getView(R.id.iv_sex);
        ImageView user_level = helper.getView(R.id.user_level);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);

        TextView view = helper.getView(R.id.user_name);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView user_sign = helper.getView(R.id.user_sign);
        TextView iv_age = helper.getView(R.id.iv_age);
        TextView tv_new = helper.getView(R.id.tv_new);
        // The display name comes from ContentUtils.setNikeName, which is given both the nickname
        // and the remarks name.
        helper.setText(R.id.user_name, ContentUtils.setNikeName(brandUser.getNickname(), brandUser.getRemarksname()));
        // A null or empty signature shows a fixed placeholder text instead, so a reused row never
        // keeps another user's signature.
        if (brandUser.getSign() != null && !brandUser.getSign().equals("")) {
            user_sign.setText(brandUser.getSign());
        } else {
            user_sign.setText("暂无签名");
        }

        // The avatar URI is the portrait path appended to a fixed media host prefix; a null path
        // becomes the literal text null inside the URI through string concatenation.
        user_head.setImageURI(Uri.parse("http://media.example/" + brandUser.getPortrait_url()));

        // Sex 1 picks the male icon and background; every other value, including 0 or an unset
        // value, picks the female pair.
        if (brandUser.getSex() == 1) {
            iv.setImageResource(R.mipmap.nan_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_man_bg);
        } else {
            iv.setImageResource(R.mipmap.nv_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_women_bg);
        }

        // Age is written when a birthday exists; otherwise the age text is cleared.
        if (brandUser.getBirthday() != null && !brandUser.getBirthday().equals("")) {
            // Appending an empty string turns the age computed by DateTimeUtils.getAgeByBirth from
            // the birthday into text.
            iv_age.setText(DateTimeUtils.getAgeByBirth(brandUser.getBirthday()) + "" );
        } else {
            iv_age.setText("");
        }

        // Levels 1, 2 and 3 each map to their own icon and show the view; any other level, such as
        // 0, hides it with GONE so it takes no space in the row.
        if (brandUser.getLevel() == 1) {
            user_level.setImageResource(R.mipmap.yin_pphy);
            user_level.setVisibility(View.VISIBLE);
        } else if (brandUser.getLevel() == 2) {
            user_level.setImageResource(R.mipmap.jin_pphy);
            user_level.setVisibility(View.VISIBLE);
        } else if (brandUser.getLevel() == 3) {
            user_level.setImageResource(R.mipmap.bojin_pphy);
            user_level.setVisibility(View.VISIBLE);
        } else {
            user_level.setVisibility(View.GONE);
        }

        if (brandUser.getIsbroker() == 1) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }

        if (brandUser.getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }


        if (brandUser.getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
//        0默认 1新增用户
        if ("1".equals(brandUser.getIsnew())) {
            tv_new.setVisibility(View.VISIBLE);
        } else {
            tv_new.setVisibility(View.GONE);
        }

    }
}
