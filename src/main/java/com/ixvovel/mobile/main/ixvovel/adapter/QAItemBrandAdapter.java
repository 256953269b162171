/*
 * Shows one brand question per row with its first answer beneath it, and when a question has no
 * answers, hides the answer text and its icon together with GONE.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class QAItemBrandAdapter extends CommonRecyclerViewAdapter<BrandQaBean> {


    public QAItemBrandAdapter(Context context, int layoutId, List<BrandQaBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandQaBean brandQaBean) {


        helper.setText(R.id.tv_question, brandQaBean.getQuestion());

        TextView tv_answer = helper.getView(R.id.tv_answer);
        ImageView iv_answer = helper.getView(R.id.iv_answer);
        // Both the answer text and the icon are reset in each branch because rows are reused; only
        // the first answer is shown, so a question with three answers displays the answer_content
        // of index 0.
        if (brandQaBean.getAnswers() != null && brandQaBean.getAnswers().size() > 0) {
            tv_answer.setVisibility(View.VISIBLE);
            iv_answer.setVisibility(View.VISIBLE);
            tv_answer.setText(brandQaBean.getAnswers().get(0).getAnswer_content());
        } else {
            tv_answer.setVisibility(View.GONE);
            iv_answer.setVisibility(View.GONE);
        }

    }
}
