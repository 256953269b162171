/*
 * Binds point-record rows, showing a title that combines the score with one of two category
 * labels, plus the record's time, its content text and the score with a plus sign.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandIntegral;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandIntegralInfoAdapter extends CommonRecyclerViewAdapter<BrandIntegral> {

    public BrandIntegralInfoAdapter(Context context, int layoutId, List<BrandIntegral> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandIntegral brandIntegral) {
        TextView integral_title = (TextView) helper.getView(R.id.integral_title);
        TextView integral_time = (TextView) helper.getView(R.id.integral_time);
        TextView integral_type = (TextView) helper.getView(R.id.integral_type);
        TextView integral_num = (TextView) helper.getView(R.id.integral_num);
        // A getBlong value of 1 selects the first label; any other value, including 0, selects the
        // second.
        if (brandIntegral.getBlong() == 1) {
            integral_title.setText("定级积分");
        } else
            integral_title.setText("消费积分");
        // Reads back the label just set and puts the score in front of it, so a score of 10 with
        // the first label shows 10 followed by that label.
        integral_title.setText(brandIntegral.getScore()+integral_title.getText().toString());
        integral_time.setText(brandIntegral.getCreatetime());
        integral_type.setText(brandIntegral.getContent());
        integral_num.setText("+"+brandIntegral.getScore());
    }
}
