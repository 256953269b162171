/*
 * Binds the user's basic-information rows, each with a title and, depending on type, an avatar, a
 * text value or nothing. Row position also decides two things: position 4 trims long text, and
 * positions 5, 9 and 18 show the v_space spacer. refreshList swaps in a new list and redraws.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.presenter.UserInfoPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

/**
 * 基本信息
 */

public class PersonalDetailsAdapter extends CommonRecyclerViewAdapter<UserInfoFillIn> {
    public PersonalDetailsAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }
    public UserInfoPresenter presenter;
    @Override
    protected void convert(ViewHolderHelper helper, final UserInfoFillIn bean) {


        // Position drives the trimming and spacer rules below, so those rules depend on the order
        // of items in the list.
        final int position = getPosition(helper);
        LogUtil.showLog("msg---position:" + position+"===="+bean.getTitle());
        LinearLayout view = helper.getView(R.id.ll_item);

        SimpleDraweeView sdv = helper.getView(R.id.user_head);
        TextView tv_tip = helper.getView(R.id.tv_tip);

        helper.setText(R.id.tv_name, bean.getTitle());
        // Type 1 is an avatar whose path, held in des, is appended to a fixed image host; types 3
        // and 4 hide both avatar and tip; any other type leaves both as the recycled view had
        // them.
        if(bean.getType()==1){
            sdv.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            sdv.setImageURI(Uri.parse("http://images.example/" + bean.getDes()));
        }else if(bean.getType()==4) {
            sdv.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        }else if(bean.getType()==2) {
            tv_tip.setVisibility(View.VISIBLE);
            sdv.setVisibility(View.GONE);
            String des = bean.getDes();
            // At position 4, a value longer than 25 characters is cut to its first 10 plus "...":
            // a 30-character value shows as 13 characters, while exactly 25 characters show in
            // full.
            if(position==4){
                if(!TextUtils.isEmpty(des) && des.length()>25){
                    String s = des.substring(0, 10);
                    helper.setText(R.id.tv_tip,s+"...");
                }else{
                    helper.setText(R.id.tv_tip, bean.getDes());
                }
            }else{
                tv_tip.setText(bean.getDes());
            }
        }else if(bean.getType()==3) {
            sdv.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        }
        if (position == 5|| position == 9 || position==18) {
            helper.getView(R.id.v_space).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_space).setVisibility(View.GONE);
        }

    }

    /**
     * Points the base class's data field at the given list instead of copying it, then redraws
     * every row.
     */
    public void refreshList(List<UserInfoFillIn> userInfoFillIns) {
        this.mDatas= userInfoFillIns;
        notifyDataSetChanged();
    }
}
