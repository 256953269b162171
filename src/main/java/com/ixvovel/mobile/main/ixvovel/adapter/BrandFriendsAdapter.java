/*
 * Binds one friend row: the display name from ContentUtils.setNikeName with nickname and remarks
 * name, the avatar from a fixed media host prefix plus the portrait path, a level badge, the
 * signature, three badge images and a new marker. Each branch sets the view's state both ways, so
 * a recycled row never keeps the previous row's badge or text.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandFriendsAdapter extends CommonRecyclerViewAdapter<BrandFriend> {
    public BrandFriendsAdapter(Context context, int layoutId, List<BrandFriend> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandFriend brandFriend) {
        helper.setText(R.id.user_name, ContentUtils.setNikeName(brandFriend.getNickname(),brandFriend.getRemarksname()));
        TextView user_sign = helper.getView(R.id.user_sign);
        ImageView user_level = helper.getView(R.id.user_level);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView tv_new = helper.getView(R.id.tv_new);

        user_head.setImageURI(Uri.parse("http://media.sample-host.example/" + brandFriend.getPortrait_url()));

        // Levels 3, 2 and 1 pick the bojin, jin and yin images; any other level hides the badge
        // with INVISIBLE, which keeps its space in the layout.
        if (brandFriend.getLevel() == 3) {
            user_level.setImageResource(R.mipmap.bojin_pphy);
            user_level.setVisibility(View.VISIBLE);
        } else if (brandFriend.getLevel() == 2) {
            user_level.setImageResource(R.mipmap.jin_pphy);
            user_level.setVisibility(View.VISIBLE);
        } else if (brandFriend.getLevel() == 1) {
            user_level.setImageResource(R.mipmap.yin_pphy);
            user_level.setVisibility(View.VISIBLE);
        } else {
            user_level.setVisibility(View.INVISIBLE);
        }

        // A null or empty signature shows fixed placeholder text instead.
        if (brandFriend.getSign() != null && !brandFriend.getSign().equals("")) {
            user_sign.setText(brandFriend.getSign());
        } else {
            user_sign.setText("暂无签名");
        }

        // These flags are compared by calling equals on the getter result, so each must be
        // non-null; any value other than "1", such as "0", picks the _nor image.
        if (brandFriend.getIsbroker().equals("1")) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }

        if (brandFriend.getIsexpert().equals("1")) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        }else{
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }

        if (brandFriend.getIsauth().equals("1")) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }

        // GONE removes the new marker from the layout, unlike the INVISIBLE level badge.
        if (brandFriend.getIsnew().equals("1")) {
            tv_new.setVisibility(View.VISIBLE);
        } else {
            tv_new.setVisibility(View.GONE);
        }
    }
}
