/*
 * Binds each privacy setting to a row whose controls depend on its type: 1 shows a switch, 2 an
 * arrow, and 3 a tip text with an arrow.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.PrivacySetBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class PrivacySetAdapter extends CommonRecyclerViewAdapter<PrivacySetBean> {
    public PrivacySetAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, PrivacySetBean bean) {
        int position = getPosition(helper);
        helper.setText(R.id.tv_name, bean.getName());
        SwitchCompat btn_switch = helper.getView(R.id.btn_switch);
        ImageView iv_jiantou = helper.getView(R.id.iv_jiantou);
        TextView tv_tip = helper.getView(R.id.tv_tip);
        if(bean.getType()==1) {
            btn_switch.setVisibility(View.VISIBLE);
            // Any non-zero istrue turns the switch on.
            btn_switch.setChecked(bean.getIstrue() == 0 ? false : true);
        }else{
            btn_switch.setVisibility(View.GONE);
        }
        // The type-3 check has to come after this one, because this branch hides the arrow for
        // every type but 2 and the type-3 branch shows it again.
        if(bean.getType()==2) {
            iv_jiantou.setVisibility(View.VISIBLE);
        }else{
            iv_jiantou.setVisibility(View.GONE);
        }
        if(bean.getType()==3) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(bean.getTip());
            iv_jiantou.setVisibility(View.VISIBLE);
        }else {
            tv_tip.setVisibility(View.GONE);
        }

        // The spacer shows at positions 0, 2, 4, 5 and 9 and on the last row; with 8 items, that
        // adds position 7.
        if (position == 0|| position == 2 || position==4 || position== 5|| position== 9||position==mDatas.size()-1) {
            helper.getView(R.id.v_space).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_space).setVisibility(View.GONE);
        }
    }
}
