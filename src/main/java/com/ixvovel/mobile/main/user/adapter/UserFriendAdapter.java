/*
 * Binds one friend entry into a list row: display name, avatar, signature, sex and age badge,
 * three status badges, a follow-state label and a new marker. All of these values come from the
 * BrandFriend bean. The only other input is the constructor flag that shows or hides the follow
 * control.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class UserFriendAdapter extends CommonRecyclerViewAdapter<BrandFriend> {

    /**
     * True shows the follow control; false makes it invisible while still keeping its space in the
     * row, unlike GONE.
     */
    private boolean isShowFollow;

    public UserFriendAdapter(Context context, int layoutId, List<BrandFriend> mdatas,boolean isShowFollow) {
        super(context, layoutId, mdatas);
        this.isShowFollow=isShowFollow;
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandFriend brandFriend) {
        LinearLayout sex_age_layout = helper.getView(R.id.sex_age_layout);
        ImageView iv = helper.getView(R.id.iv_sex);
        TextView iv_age = helper.getView(R.id.iv_age);
        // The shown name is whatever ContentUtils.setNikeName derives from the nickname and the
        // remark name.
        helper.setText(R.id.user_name, ContentUtils.setNikeName(brandFriend.getNickname(), brandFriend.getRemarksname()));
        TextView user_sign = helper.getView(R.id.user_sign);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        LinearLayout btn_follow = helper.getView(R.id.btn_follow);
        if (isShowFollow){
            btn_follow.setVisibility(View.VISIBLE);
        }else {
            btn_follow.setVisibility(View.INVISIBLE);

        }
        TextView tv_is_follow = helper.getView(R.id.tv_is_follow);
        ImageView iv_is_follow = helper.getView(R.id.iv_is_follow);
        TextView tv_new = helper.getView(R.id.tv_new);
        user_head.setImageURI(Uri.parse("http://media-host.example/" + brandFriend.getPortrait_url()));

        // A null or empty signature shows a placeholder text instead.
        if (brandFriend.getSign() != null && !(brandFriend.getSign().equals(""))) {
            user_sign.setText(brandFriend.getSign());
        } else {
            user_sign.setText("暂无签名");
        }
        user_head.setImageURI(Uri.parse("http://media-host.example/" + brandFriend.getPortrait_url()));
        // Only 1 selects the male icon and background; every other value, including 0, gets the
        // female ones.
        if (brandFriend.getSex() == 1) {
            iv.setImageResource(R.mipmap.nan_ppyh);//男
            sex_age_layout.setBackgroundResource(R.drawable.sex_man_bg);
        } else {
            iv.setImageResource(R.mipmap.nv_ppyh);//女
            sex_age_layout.setBackgroundResource(R.drawable.sex_women_bg);
        }
        // When the birthday is null or empty the age text is cleared.
        if (brandFriend.getBirthday() != null && !brandFriend.getBirthday().equals("")) {
            // The age is computed from the birthday string by DateTimeUtils.getAgeByBirth and
            // shown as text.
            iv_age.setText("" + DateTimeUtils.getAgeByBirth(brandFriend.getBirthday()));
        } else {
            iv_age.setText("");
        }
        // The badge flags are strings, and only "1" shows the active icon. A null flag would throw
        // here, so the bean must carry all three flags.
        if (brandFriend.getIsbroker().equals("1")) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);//经纪人
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);//经纪人
        }
        if (brandFriend.getIsexpert().equals("1")) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);//品牌专家
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);//品牌专家
        }
        if (brandFriend.getIsauth().equals("1")) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);//认证
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);//认证
        }
        // Three follow states are drawn: 0 not followed, 1 followed, 2 mutual. Any other value
        // leaves the icon, text and colour as the last bind of this row set them.
        if (brandFriend.getIsfollow() == 0) {
            iv_is_follow.setImageResource(R.mipmap.guanzhu_grzy);
            tv_is_follow.setText("加关注");
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.c50000000));
        } else if (brandFriend.getIsfollow() == 1) {
            iv_is_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_is_follow.setText("已关注");
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        } else if (brandFriend.getIsfollow() == 2) {
            iv_is_follow.setImageResource(R.mipmap.icon_huxiangguanzhu_sjtxl);
            tv_is_follow.setText("互相关注");
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }
        // A null new flag leaves the marker's visibility as the recycled row had it; "1" shows the
        // marker and any other value hides it.
        if (brandFriend.getIsnew() != null) {
            if (brandFriend.getIsnew().equals("1")) {
//            全新
                tv_new.setVisibility(View.VISIBLE);
            } else {
                tv_new.setVisibility(View.GONE);
            }
        }
    }

}
