/*
 * Binds stranger profile entries to list rows: nickname, avatar, signature, sex-and-age badge,
 * distance, follow state, three status badges and a likes marker. A tap on the follow button
 * passes the row's bean to a listener set through setmOnFollowItemClickLisenter. The adapter
 * changes no state itself. For the row to show a new follow state, the listener's owner has to
 * update the bean and refresh the list.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

public class StrangerAdapter extends CommonRecyclerViewAdapter<StrangerBean> {
    /**
     * Null until a listener is set; until then, follow clicks are ignored.
     */
    private OnFollowItemClickLisenter mOnFollowItemClickLisenter;
    public boolean isShowLocal=false;

    public StrangerAdapter(Context context, int layoutId, List<StrangerBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final StrangerBean strangerBean) {
        LinearLayout sex_age_layout = helper.getView(R.id.sex_age_layout);
        ImageView iv = helper.getView(R.id.iv_sex);
        TextView iv_age = helper.getView(R.id.iv_age);
        helper.setText(R.id.user_name, strangerBean.getNickname());
        TextView user_sign = helper.getView(R.id.user_sign);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);

        ImageView iv_islikes = helper.getView(R.id.iv_islikes);
        ImageView iv_is_follow = helper.getView(R.id.iv_is_follow);
        TextView tv_is_follow = helper.getView(R.id.tv_is_follow);

        LinearLayout ll_local_box = helper.getView(R.id.ll_local_box);
        TextView tv_local_num = helper.getView(R.id.tv_local_num);
        ll_local_box.setVisibility(isShowLocal ? View.VISIBLE : View.GONE);
        // The distance decides the box's final visibility. A distance of 0 hides it, and any other
        // value shows it with text such as 距您150m for a distance of 150.
        if(strangerBean.getDistance() == 0){
            ll_local_box.setVisibility(View.GONE);
        }else{
            LogUtil.showLog("msg--->" + strangerBean.getDistance());
            ll_local_box.setVisibility(View.VISIBLE);
            tv_local_num.setText("距您" + strangerBean.getDistance() + "m");
        }

        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        LinearLayout btn_follow = helper.getView(R.id.btn_follow);
        // The avatar URI is the fixed host followed by the bean's portrait_url exactly as given.
        user_head.setImageURI(Uri.parse("http://avatar-host.example/" + strangerBean.getPortrait_url()));
        // A null or empty signature shows the placeholder text, so a recycled row never keeps
        // another user's signature.
        if (strangerBean.getSign() != null && !strangerBean.getSign().equals("")) {
            user_sign.setText(strangerBean.getSign());
        } else {
            user_sign.setText("暂无签名");
        }
        // Sex 1 picks the male icon and background; every other value, including 0, picks the
        // female ones.
        iv.setImageResource(strangerBean.getSex() == 1 ? R.mipmap.nan_ppyh : R.mipmap.nv_ppyh);
        sex_age_layout.setBackgroundResource(strangerBean.getSex() == 1 ? R.drawable.sex_man_bg : R.drawable.sex_women_bg);
        // A missing or empty birthday clears the age text, so a recycled row does not keep the
        // previous row's age.
        if (strangerBean.getBirthday() != null && strangerBean.getBirthday().getBirthday() != null
                && !"".equals(strangerBean.getBirthday().getBirthday())) {
            iv_age.setText("" + DateTimeUtils.getAgeByBirth(strangerBean.getBirthday().getBirthday()));
        } else {
            iv_age.setText("");
        }
        // Follow states are 1 followed, 0 not followed and 2 mutual. Any other value sets nothing,
        // so a recycled row keeps the previous row's follow icon and text.
        if (strangerBean.getIsfollow() == 1) {
            iv_is_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            tv_is_follow.setText("已关注");
        } else if (strangerBean.getIsfollow() == 0) {
            iv_is_follow.setImageResource(R.mipmap.guanzhu_grzy);
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.c70000000));
            tv_is_follow.setText("加关注");
        } else if (strangerBean.getIsfollow() == 2) {
            iv_is_follow.setImageResource(R.mipmap.icon_huxiangguanzhu_sjtxl);
            tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            tv_is_follow.setText("互相关注");
        }
        // Each of the three badges shows its _cli image when its flag is exactly 1 and its _nor
        // image otherwise.
        if (strangerBean.getIsbroker() == 1) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (strangerBean.getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (strangerBean.getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }

        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between liked and unliked users.
        iv_islikes.setVisibility(strangerBean.getIslikes()== 1? View.VISIBLE : View.INVISIBLE);


        // The listener is read at click time, so one set after binding still gets the tap. The
        // bean captured is the one bound to this row.
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnFollowItemClickLisenter != null){
                    mOnFollowItemClickLisenter.setFollow(strangerBean);
                }

            }
        });

    }

    /**
     * Replaces any earlier listener; passing null turns follow clicks off.
     */
    public void setmOnFollowItemClickLisenter(OnFollowItemClickLisenter mOnFollowItemClickLisenter) {
        this.mOnFollowItemClickLisenter = mOnFollowItemClickLisenter;
    }

    /**
     * Receives the bean of the row whose follow button was tapped.
     */
    public interface OnFollowItemClickLisenter {
        void setFollow(StrangerBean b);
    }




}
