/*
 * Binds one row per daily contribution entry: the entry name as the title, the score as a gain,
 * the time formatted by DateTimeUtils, and a label naming the kind of contribution.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.DaylogCotribution;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class ContributionTabAdapter extends CommonRecyclerViewAdapter<DaylogCotribution> {
    public ContributionTabAdapter(Context context, int layoutId, List<DaylogCotribution> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, DaylogCotribution daylogCotribution) {
        TextView integral_title = helper.getView(R.id.integral_title);
        TextView integral_time = helper.getView(R.id.integral_time);
        TextView integral_type = helper.getView(R.id.integral_type);
        TextView integral_num = helper.getView(R.id.integral_num);
        integral_title.setText(daylogCotribution.getName());
        // The plus sign is added in code, so a score of 5 shows as +5.
        integral_num.setText("+" + daylogCotribution.getScore());
        integral_time.setText(DateTimeUtils.dateToStrLong_short(Long.valueOf(daylogCotribution.getTime())));

        // Type 1 is labelled as a basic contribution value; every other type, including 0, is
        // labelled as a reward contribution value.
        if (daylogCotribution.getType() ==1){
            integral_type.setText("基础贡献值");
        }else{
            integral_type.setText("奖励贡献值");
        }

    }

}
