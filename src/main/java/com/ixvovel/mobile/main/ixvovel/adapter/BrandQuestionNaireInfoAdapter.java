/*
 * Binds questionnaire rows, each numbered from 1 and holding its answer choices in a vertical
 * inner RecyclerView. For answer type "2" the choices are replaced by one placeholder entry built
 * from -1 and "-1", so the inner adapter renders a single item.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandQuestionNaireInfoAdapter extends CommonRecyclerViewAdapter<BrandQuestionNaireInfo.ItemBean> {

    public BrandQuestionNaireInfoAnswerAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Replaced on every bind, so the getter returns the inner adapter of the row bound most
     * recently.
     */
    private BrandQuestionNaireInfoAnswerAdapter mAdapter;

    public BrandQuestionNaireInfoAdapter(Context mContext, int layoutId, List mdatas) {
        super(mContext, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandQuestionNaireInfo.ItemBean itemBean) {
        helper.setText(R.id.tv_title, helper.getmPosition()+1+"."+itemBean.getQuestion());
        RecyclerView rv = helper.getView(R.id.rv_answer);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (itemBean.getAnswer_type().equals("2")) {
            List<BrandQuestionNaireInfo.ItemBean.SelectsBean> selectsBeen = new ArrayList<BrandQuestionNaireInfo.ItemBean.SelectsBean>();
            // This overwrites the bean's selects, so a later bind of the same row sees the
            // placeholder rather than the original choices.
            selectsBeen.add(new BrandQuestionNaireInfo.ItemBean.SelectsBean(-1, "-1"));
            itemBean.setSelects(selectsBeen);
        }
        mAdapter = new BrandQuestionNaireInfoAnswerAdapter(mContext, R.layout.question_naire_info_answer_list_item, itemBean.getSelects(), itemBean.getAnswer_type());
        rv.setAdapter(mAdapter);
    }
}
