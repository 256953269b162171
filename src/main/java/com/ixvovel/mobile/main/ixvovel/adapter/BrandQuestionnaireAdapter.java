/*
 * Binds each questionnaire row's name and its answer count.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaire;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandQuestionnaireAdapter extends CommonRecyclerViewAdapter<BrandQuestionNaire> {
    public BrandQuestionnaireAdapter(Context context, int layoutId, List<BrandQuestionNaire> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandQuestionNaire mBrandQuestionNaire) {
        helper.setText(R.id.tv_title, mBrandQuestionNaire.getName());
        // The count is joined straight to the suffix "个回答", so 5 shows as "5个回答".
        helper.setText(R.id.answer_num, mBrandQuestionNaire.getCount() + "个回答");
    }
}
