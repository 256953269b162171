/*
 * Lists classification names and marks one row, picked by position, by disabling its name view;
 * the disabled state is what sets that row apart visually.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandClassify2Adapter extends CommonRecyclerViewAdapter<BrandClassifyItemBean> {

    private int mDefPosition;

    public BrandClassify2Adapter(Context context, int layoutId, List<BrandClassifyItemBean> mdatas, int defPosition) {
        super(context, layoutId, mdatas);
        mDefPosition = defPosition;
    }

    /**
     * Moves the marked row and rebinds the whole list; a position outside the list leaves every
     * row enabled.
     */
    public void setDefSelect(int posiiton) {
        this.mDefPosition = posiiton;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandClassifyItemBean categroyBean) {
        LinearLayout view = helper.getView(R.id.ll_item);
        helper.setText(R.id.tv_class_name, categroyBean.getName());
        // Enabled is set in both branches, so a recycled view does not stay disabled.
        if (getPosition(helper) == mDefPosition) {
            helper.getView(R.id.tv_class_name).setEnabled(false);
        }else
            helper.getView(R.id.tv_class_name).setEnabled(true);
    }
}
