/*
 * Binds one row per recommended contact, showing the nested user's nickname, avatar, optional
 * display-name flag, tick state, age, sex, signature and badges. While binding, it also records
 * each shown user's tick state in a map keyed by account id, which callers read through
 * getSelectMap. Every field is read through getUsers(), so each ContactBean must carry a non-null
 * user.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendUserAdapter extends CommonRecyclerViewAdapter<ContactBean> {
    /**
     * Filled only inside convert, so it holds entries just for rows bound so far; a later bind of
     * the same account overwrites its value.
     */
    private Map<String, Boolean> selectMap = new HashMap<>();

    public RecommendUserAdapter(Context context, int layoutId, List<ContactBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * Returns the map object itself, so changes made by the caller and by later binds are seen on
     * both sides.
     */
    public Map<String, Boolean> getSelectMap() {
        return selectMap;
    }

    @Override
    protected void convert(ViewHolderHelper helper, ContactBean userBean) {
        TextView userName = helper.getView(R.id.user_name);
        TextView ivAge = helper.getView(R.id.iv_age);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        ImageView iv_agent = helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = helper.getView(R.id.iv_renzheng);

        TextView tv_flag = helper.getView(R.id.tv_flag);

        TextView user_sign = helper.getView(R.id.user_sign);

        ImageView iv_isCheck = helper.getView(R.id.iv_isCheck);
        ImageView iv_sex = helper.getView(R.id.iv_sex);

        LinearLayout sex_age_layout=helper.getView(R.id.sex_age_layout);

        userName.setText(userBean.getUsers().getNickname());

        Uri uri = Uri.parse("http://media.example/" + userBean.getUsers().getPortrait_url());
        user_head.setImageURI(uri);

        // Only null hides the flag; an empty display name still leaves the flag visible with no
        // text.
        if (userBean.getDesplayName() !=null){
            tv_flag.setText(userBean.getDesplayName());
            tv_flag.setVisibility(View.VISIBLE);
        }else {
            tv_flag.setVisibility(View.GONE);
        }

        // The tick is drawn as the view background, and the map entry is written in both branches,
        // so it mirrors isSelect as of the latest bind.
        if (userBean.getUsers().isSelect()) {
            iv_isCheck.setBackgroundResource(R.mipmap.gouxuan_wdsc_cli);
            selectMap.put(userBean.getUsers().getAccount_id(), true);
        } else {
            iv_isCheck.setBackgroundResource(R.mipmap.gouxuan_wdsc_nor);
            selectMap.put(userBean.getUsers().getAccount_id(), false);
        }

        if (userBean.getUsers().getBirthday() != null && !userBean.getUsers().getBirthday().equals("")) {
            ivAge.setText(DateTimeUtils.getAgeByBirth(userBean.getUsers().getBirthday()) + "");
        } else {
            // A missing birthday shows 0 here rather than blank text.
            ivAge.setText("0");
        }
        // Sex 1 selects the male icon and background; every other value selects the female ones.
        if (userBean.getUsers().getSex() == 1) {
            iv_sex.setImageResource(R.mipmap.nan_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_man_bg);
        } else {
            iv_sex.setImageResource(R.mipmap.nv_ppyh);
            sex_age_layout.setBackgroundResource(R.drawable.sex_women_bg);
        }
        if (userBean.getUsers().getSign() == null || userBean.getUsers().getSign().equals("")) {
            user_sign.setText("暂无签名");
        } else {
            user_sign.setText(userBean.getUsers().getSign());
        }

        if (userBean.getUsers().getIsbroker() == 1) {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }

        if (userBean.getUsers().getIsexpert() == 1) {
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (userBean.getUsers().getIsauth() == 1) {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }

    }
}
