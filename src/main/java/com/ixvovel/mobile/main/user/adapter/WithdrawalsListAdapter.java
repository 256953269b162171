/*
 * Lists withdrawal records with amount, time, type name and an optional note. The note's colour
 * depends on the record's status.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.WithdrawalsBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class WithdrawalsListAdapter extends CommonRecyclerViewAdapter<WithdrawalsBean> {

    public WithdrawalsListAdapter(Context context, int layoutId, List<WithdrawalsBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, WithdrawalsBean withdrawalsBean) {
        TextView integral_score = (TextView)helper.getView(R.id.integral_score);
        TextView integral_time = (TextView)helper.getView(R.id.integral_time);
        TextView integral_type = (TextView)helper.getView(R.id.integral_type);
        TextView integral_num = (TextView)helper.getView(R.id.integral_num);
        // A space separates the currency sign from the amount here, unlike the voucher lists.
        integral_score.setText("¥ "+withdrawalsBean.getMoney());
        integral_time.setText(withdrawalsBean.getCreatetime());
        integral_type.setText(withdrawalsBean.getTypename());
        // An empty or null note hides its view. Otherwise the view is shown again, since a reused
        // row may have hidden it.
        if (TextUtils.isEmpty(withdrawalsBean.getNote())){
            integral_num.setVisibility(View.GONE);
        }else {
            integral_num.setText(withdrawalsBean.getNote());
            // Status 0 uses the daylog colour and status 1 uses cea2533. Any other status sets no
            // colour, so the view keeps the colour it already had.
            if (withdrawalsBean.getTypestatus() == 0){
                integral_num.setTextColor(mContext.getResources().getColor(R.color.daylog));
            }else if (withdrawalsBean.getTypestatus() == 1){
                integral_num.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            }

            integral_num.setVisibility(View.VISIBLE);
            integral_num.setText(withdrawalsBean.getNote());
        }

    }

}
