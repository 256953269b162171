/*
 * Binds one row per monthly contribution record. The title shows the record's time formatted by
 * DateTimeUtils, the type view shows the score with a contribution-value label, and the amount
 * appears with a reached or not-reached status whose colour and wording depend on getIsReach.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.MonthlogContribution;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class ContributionTab1Adapter extends CommonRecyclerViewAdapter<MonthlogContribution> {
    public ContributionTab1Adapter(Context context, int layoutId, List<MonthlogContribution> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, MonthlogContribution daylogCotribution) {
        TextView integral_title = helper.getView(R.id.integral_title);
        TextView integral_time = helper.getView(R.id.integral_time);
        TextView integral_type = helper.getView(R.id.integral_type);
        TextView integral_num = helper.getView(R.id.integral_num);

        integral_title.setText(DateTimeUtils.dateToStrLong_short1(Long.valueOf(daylogCotribution.getTime())));
        integral_type.setText(daylogCotribution.getScore() + "贡献值");
        // Only 0 counts as not reached: the amount is shown bare in red with the not-reached
        // label. Any other value shows the amount in the daylog colour, prefixed with the yuan
        // sign and a plus, so money 12.5 becomes ￥+12.5. Here the time view carries the status
        // text, not a time.
        if (daylogCotribution.getIsReach() == 0) {
            integral_num.setText(daylogCotribution.getMoney() + "");
            integral_num.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            integral_time.setText("未达标");
            integral_time.setTextColor(mContext.getResources().getColor(R.color.cea2533));
        } else {
            integral_num.setText("￥+" + daylogCotribution.getMoney());
            integral_num.setTextColor(mContext.getResources().getColor(R.color.daylog));
            integral_time.setText("已达标");
            integral_time.setTextColor(mContext.getResources().getColor(R.color.daylog));
        }
    }

}
