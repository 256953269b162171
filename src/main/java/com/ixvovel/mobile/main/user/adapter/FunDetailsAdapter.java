/*
 * Fills each row of a money history list from the nested money log of a FunDetails item: the
 * amount, its creation time and its description text.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.FunDetails;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class FunDetailsAdapter extends CommonRecyclerViewAdapter<FunDetails>{
    public FunDetailsAdapter(Context context, int layoutId, List<FunDetails> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, FunDetails funDetails) {
        TextView integral_score = helper.getView(R.id.integral_score);
        TextView integral_time = helper.getView(R.id.integral_time);
        TextView integral_type = helper.getView(R.id.integral_type);
        TextView integral_num = helper.getView(R.id.integral_num);

        // The amount is prefixed with a yen sign and a space, so an amount of 12.5 shows as "¥
        // 12.5".
        integral_score.setText("¥ " + funDetails.getMoneylog().getMoney());
        integral_time.setText(funDetails.getMoneylog().getCreatetime());
        integral_type.setText(funDetails.getMoneylog().getContent());
    }
}
