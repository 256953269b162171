/*
 * Lists brand class names in recycler rows and marks one row, chosen by index, as selected by
 * disabling its name text; the index comes from the constructor and is later moved by
 * setDefSelect.
 */
package com.ixvovel.mobile.main.brandclassify.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandClassifyAdapter extends CommonRecyclerViewAdapter<BrandClassifyItemBean> {
    private int mDefPosition;

    public BrandClassifyAdapter(Context mContext, int layoutId, List<BrandClassifyItemBean> mdatas, int defPosition) {
        super(mContext, layoutId, mdatas);
        this.mDefPosition = defPosition;
    }

    /**
     * Rebinds every row so the old selection is re-enabled and the new one is disabled.
     */
    public void setDefSelect(int posiiton){
        mDefPosition = posiiton;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandClassifyItemBean bean) {
        LinearLayout view = helper.getView(R.id.ll_item);
        helper.setText(R.id.tv_class_name, bean.getName());
        // Both branches set the flag because row views are recycled; without the else branch, a
        // reused row would stay disabled.
        if (getPosition(helper) == mDefPosition) {
            helper.getView(R.id.tv_class_name).setEnabled(false);
        }else {
            helper.getView(R.id.tv_class_name).setEnabled(true);
        }
    }
}
