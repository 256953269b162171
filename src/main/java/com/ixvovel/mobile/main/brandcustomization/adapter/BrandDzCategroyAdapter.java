/*
 * Shows each brand class name in a row and disables the row whose name equals the selected title,
 * so the chosen class is drawn in its disabled state.
 */
package com.ixvovel.mobile.main.brandcustomization.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

/**
 * 品牌定制分类适配器
 */
public class BrandDzCategroyAdapter extends CommonRecyclerViewAdapter<BrandClassifyItemBean> {

    /**
     * Matched against item names, not ids; null or empty means no row is selected.
     */
    private String selectTitle;
    public BrandDzCategroyAdapter(Context context, int layoutId, List<BrandClassifyItemBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    /**
     * Rebinds every row so the previous selection is enabled again and the new one is disabled.
     */
    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
        LogUtil.showLog("msg---selectTitle:"+selectTitle);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandClassifyItemBean brandClassifyItemBean) {
        TextView tv_item = (TextView) helper.getView(R.id.tv_class_name);
        tv_item.setText(brandClassifyItemBean.getName());
        // Names are compared exactly, so duplicate names are all disabled together.
        if (!TextUtils.isEmpty(selectTitle) && selectTitle.equals(brandClassifyItemBean.getName())){

            tv_item.setEnabled(false);
        }else{
            tv_item.setEnabled(true);
        }
    }
}
