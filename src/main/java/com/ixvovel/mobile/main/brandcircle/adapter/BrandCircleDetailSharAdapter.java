/*
 * Binds the list of users who shared an article: avatar, nickname, and a follow button whose
 * label, icon and colour follow the isfollow value 0, 1 or 2. Tapping the avatar saves the account
 * in CacheConfig and opens PersonalInfoActivity1. Tapping the follow button posts an EventMessage
 * of type USER_FLLOW with the current follow state and account id; the row itself is not changed
 * here. The button is hidden on the current user's own row.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandCircleDetailSharAdapter extends CommonRecyclerViewAdapter<BrandCircleSharListResponseBean> {
    public BrandCircleDetailSharAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public BrandCircleDetailSharAdapter(Context context, int layoutId, List<BrandCircleSharListResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleSharListResponseBean bean) {
        LogUtil.showLog("TAG", "convert--->" + bean.toString());
            SimpleDraweeView headView = helper.getView(R.id.user_head);
        headView.setImageURI(Uri.parse("http://img-admin.example/" + bean.getShare().getPortrait_url()));
        helper.setText(R.id.tv_name,bean.getShare().getNickname());
        //进入个人详情
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheConfig.getInst().saveUserAccount(bean.getShare().getAccount_id());
                Intent intent = new Intent(mContext,PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });

        final TextView btn_follow = helper.getView(R.id.btn_follow);
        // Visibility is set on every bind so a recycled row does not keep the previous row's
        // state.
        btn_follow.setVisibility(CacheConfig.getInst().getAccount().equals(bean.getShare().getAccount_id())?View.GONE:View.VISIBLE);
        // For 0 the icon is cleared, since a recycled button may still show one from an earlier
        // row; other values leave the button as it was.
        if(bean.getShare().getIsfollow() == 0){
            btn_follow.setText("关注他");
            btn_follow.setCompoundDrawables(null,null,null,null);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.c50000000));
        }else if(bean.getShare().getIsfollow() == 1){
            btn_follow.setText("已关注");
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.yiguanzhu_grzy);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            btn_follow.setCompoundDrawables(drawable,null,null,null);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }else if(bean.getShare().getIsfollow() == 2){
            btn_follow.setText("好友");
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_huxiangguanzhu_sjtxl);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            btn_follow.setCompoundDrawables(drawable,null,null,null);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read at click time, so the array holds the tapped row's state;
                // e.g. isfollow 1 for account "42" posts ["1", "42"].
                followArgs[0] = bean.getShare().getIsfollow()+"";
                followArgs[1] = bean.getShare().getAccount_id();
                EventBus.getDefault().post(new EventMessage(EventMessage.USER_FLLOW,EventMessage.MSG_CLICK,followArgs));
            }
        });

    }
    /**
     * One array shared by all rows and refilled on each click; every posted event carries this
     * same instance.
     */
    String[] followArgs  = new String[2];
}
