/*
 * Renders a ranked list of question entries, where each row shows its rank, an avatar loaded from
 * the entry's picture address, a name and a count.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.QuestionBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class QuestionAdapter extends CommonRecyclerViewAdapter<QuestionBean.DataBean> {
    public QuestionAdapter(Context context, int layoutId, List<QuestionBean.DataBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, QuestionBean.DataBean dataBean) {
        // Rank is the row's position plus one, so the first row reads 1. It reflects list order
        // only, not any field of the entry.
        helper.setText(R.id.tv_ranking, (helper.getmPosition() + 1) + "");
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        user_head.setImageURI(Uri.parse(dataBean.getPic()));
        helper.setText(R.id.user_name,dataBean.getName());
        // The count gets the suffix 次 appended, so a count of 12 shows as 12次.
        helper.setText(R.id.tv_score,dataBean.getCount()+"次");
    }
}
