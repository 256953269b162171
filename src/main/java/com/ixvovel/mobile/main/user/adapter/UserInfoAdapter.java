/*
 * Binds "my info" settings rows, and each row shows one control chosen by its type: an avatar
 * image, a QR icon, a text value or an on/off switch. Some behaviour depends on the row's fixed
 * position: one text row is shortened, three switch rows send edits through the presenter, and
 * three rows get a spacer. The presenter field must be set before a switch is toggled. refreshList
 * swaps in a new list and redraws.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.presenter.UserInfoPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 我的信息adapter
 */

public class UserInfoAdapter extends CommonRecyclerViewAdapter<UserInfoFillIn> {

    /**
     * Receives editInfo calls from the switch rows; the owner assigns it after construction.
     */
    public UserInfoPresenter presenter;

    public UserInfoAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final UserInfoFillIn bean) {
        // The position is read once at bind time and captured by the switch listener below.
        final int position = getPosition(helper);
        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_item);
        SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.user_head);
        ImageView iv_qr = (ImageView) helper.getView(R.id.iv_qr);
        TextView tv_tip = (TextView) helper.getView(R.id.tv_tip);
        SwitchCompat sw = (SwitchCompat) helper.getView(R.id.btn_switch);
        ImageView iv = (ImageView) helper.getView(R.id.iv_jiantou);
        helper.setText(R.id.tv_name, bean.getTitle());
        // Type 1 is the avatar, 4 the QR icon, 2 a text value and 3 a switch; each branch shows
        // its own views and hides the others.
        if (bean.getType() == 1) { // 头像
            sdv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            iv_qr.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            sw.setVisibility(View.GONE);
            sdv.setImageURI(Uri.parse("http://media.example/" + bean.getDes()));
        }else if (bean.getType() == 4){
            iv_qr.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            sdv.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            sw.setVisibility(View.GONE);
        }  else if (bean.getType() == 2 ) { // 文本展示
            tv_tip.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            sdv.setVisibility(View.GONE);
            iv_qr.setVisibility(View.GONE);
            sw.setVisibility(View.GONE);
            String des = bean.getDes();
            // Row 4 caps its text: a description longer than 25 characters shows only its first 10
            // plus "...", so a 30-character value shows as 13 characters, and 25 or fewer show in
            // full.
            if (position == 4){
                if (!TextUtils.isEmpty(des) && des.length() > 25){
                    String s = des.substring(0, 10);
                    helper.setText(R.id.tv_tip,s+"...");
                }else {
                    helper.setText(R.id.tv_tip, bean.getDes());
                }
            }else {
                tv_tip.setText(bean.getDes());
            }
        } else if (bean.getType() == 3) { //开关
            sw.setVisibility(View.VISIBLE);
            sdv.setVisibility(View.GONE);
            iv_qr.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            sw.setOnCheckedChangeListener(null);
            // Any value other than "0" turns the switch on.
            if (bean.getDes().equals("0")) {
                sw.setChecked(false);
            } else {
                sw.setChecked(true);
            }
            // The listener is replaced on each bind; the old one is cleared before setChecked above,
            // so binding does not fire editInfo from the old listener of this view.
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The key depends on the row: row 5 sends the title, row 7 the title plus "1",
                    // and row 12 the title plus "2". The value is "1" when on and "0" when off,
                    // and other switch rows send nothing.
                    if (position == 5){
                        presenter.editInfo(bean.getTitle(),isChecked?"1":"0");
                    }else if (position == 7){
                        presenter.editInfo(bean.getTitle()+"1",isChecked?"1":"0");
                    }else if (position == 12){
                        presenter.editInfo(bean.getTitle()+"2",isChecked?"1":"0");
                    }
                }
            });

        }
        // A spacer shows below rows 6, 11 and 21, and it is hidden explicitly on every other row
        // because views are reused.
        if (position == 6 || position == 11 || position == 21){
            helper.getView(R.id.v_space).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.v_space).setVisibility(View.GONE);
        }
    }

    public void refreshList(List<UserInfoFillIn> userInfoFillIns) {
        // Replaces the adapter's list reference rather than copying items into it.
        mDatas = userInfoFillIns;
        notifyDataSetChanged();
    }
}
