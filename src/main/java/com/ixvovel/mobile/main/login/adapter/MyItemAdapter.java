/*
 * Binds one row per team member. Each row shows the avatar (a media base URL plus the member's
 * portrait path), nickname, signature, sex icon with matching background, age from the birthday,
 * follow state and three badge icons. The follow button hands the row's bean to the registered
 * listener. The adapter never changes the follow flag itself, so the row changes only after the
 * data is updated and the list is rebound.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.MyTeamBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class MyItemAdapter extends CommonRecyclerViewAdapter<MyTeamBean> {
    public MyItemAdapter(Context context, int layoutId, List<MyTeamBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Set through setmOnFollowItemClickLisenter; while it is null, taps on the follow button do
     * nothing.
     */
    private OnFollowItemClickLisenter mOnFollowItemClickLisenter;
    @Override
    protected void convert(ViewHolderHelper helper, final MyTeamBean myTeamBean) {
        LinearLayout sex_age_layout = helper.getView(R.id.sex_age_layout);
        ImageView iv = helper.getView(R.id.iv_sex);
        TextView iv_age = helper.getView(R.id.iv_age);
        helper.setText(R.id.user_name, myTeamBean.getNickname());
        TextView user_sign = helper.getView(R.id.user_sign);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);
        ImageView view = helper.getView(R.id.iv_islikes);

        ImageView iv_is_follow = helper.getView(R.id.iv_is_follow);
        TextView tv_is_follow = helper.getView(R.id.tv_is_follow);

        LinearLayout view1 = helper.getView(R.id.ll_local_box);
        TextView view2 = helper.getView(R.id.tv_local_num);

        SimpleDraweeView user_head = helper.getView(R.id.user_head);

        LinearLayout btn_follow = helper.getView(R.id.btn_follow);

        // The portrait path is appended unchanged to the fixed base, so a null path becomes the
        // text null inside the URI.
        Uri uri = Uri.parse("http://media.example/" + myTeamBean.getPortrait_url());
        user_head.setImageURI(uri);

        // A null or empty signature shows a placeholder meaning no signature yet.
        if (myTeamBean.getSign() == null || myTeamBean.getSign().equals("")) {
            user_sign.setText("暂无签名");
        } else {
            user_sign.setText(myTeamBean.getSign());
        }
        // Sex 1 picks the male icon and background; any other value, including 0, picks the female
        // ones.
        iv.setImageResource(myTeamBean.getSex() == 1 ? R.mipmap.nan_ppyh : R.mipmap.nv_ppyh);
        sex_age_layout.setBackgroundResource(myTeamBean.getSex()==1 ? R.drawable.sex_man_bg : R.drawable.sex_women_bg);
        // A null or empty birthday clears the age text, so a recycled row does not keep the
        // previous member's age.
        if (myTeamBean.getBirthday() != null && !myTeamBean.getBirthday().equals("")) {
            iv_age.setText(DateTimeUtils.getAgeByBirth(myTeamBean.getBirthday()) + "");
        } else {
            iv_age.setText("");
        }
        // Follow flag 1 shows followed and 2 shows mutual follow, both in the highlight colour,
        // while 0 shows add-follow in a muted colour. For any other value this call leaves the
        // follow icon and text untouched.
        if (myTeamBean.getIsfollow() == 1) {
            iv_is_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            tv_is_follow.setText("已关注");
        } else if (myTeamBean.getIsfollow() == 0){
            iv_is_follow.setImageResource(R.mipmap.guanzhu_grzy);
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.c70000000));
            tv_is_follow.setText("加关注");
        } else if (myTeamBean.getIsfollow() == 2){
            iv_is_follow.setImageResource(R.mipmap.icon_huxiangguanzhu_sjtxl);
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            tv_is_follow.setText("互相关注");
        }
        // Each badge uses 1 for the active icon and any other value for the inactive one, and
        // every branch sets an image.
        if (myTeamBean.getIsbroker() == 1) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }

        if (myTeamBean.getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (myTeamBean.getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
        // A new listener is set on each bind and captures this row's bean, so a tap reports the
        // member currently shown in the row.
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFollowItemClickLisenter != null) {
                    mOnFollowItemClickLisenter.setFollow(myTeamBean);
                }
            }
        });


    }
    /**
     * Callback for the follow button; it receives the member bean, not a position.
     */
    public interface  OnFollowItemClickLisenter {
        void setFollow(MyTeamBean myTeamBean);
    }

    public void setmOnFollowItemClickLisenter(OnFollowItemClickLisenter mOnFollowItemClickLisenter) {
        this.mOnFollowItemClickLisenter = mOnFollowItemClickLisenter;
    }
}
