/*
 * Lists scan options by title and colors the option whose title equals the selected title in a
 * highlight color, with all others in the normal color. Calling setSelectTitle stores the title
 * and redraws every row, so that convert reads the new value when each row is rebound.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUserScan;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandUserPopAdapter extends CommonRecyclerViewAdapter<BrandUserScan> {

    private String selectTitle;

    public BrandUserPopAdapter(Context context, int layoutId, List<BrandUserScan> mdatas) {
        super(context, layoutId, mdatas);
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
        // This is needed because convert reads selectTitle only when a row is bound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandUserScan s) {

        TextView tv_item = helper.getView(R.id.tv_item);
        tv_item.setText(s.getTitle());

        // A null or empty selection leaves every row in the normal color; matching uses the exact
        // title text, so options with duplicate titles are all highlighted.
        if (!TextUtils.isEmpty(selectTitle)) {
            if (selectTitle.equals(s.getTitle())) {
                tv_item.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            } else {
                tv_item.setTextColor(mContext.getResources().getColor(R.color.c0E050A));
            }
        } else {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.c0E050A));
        }
    }
}
