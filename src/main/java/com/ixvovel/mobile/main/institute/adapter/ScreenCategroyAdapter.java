/*
 * Shows category entries, each with a name and a 48 by 48 image, and highlights the entry whose
 * name matches the stored selection. Callers change the highlight through setSelect, or swap the
 * data and the highlight together through refreshItem. Both trigger a full redraw, and convert
 * compares names on every bind.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

public class ScreenCategroyAdapter extends CommonRecyclerViewAdapter<ScreenClassifyBean> {
    /**
     * Holds a category name, not an index, despite the parameter names used to set it; convert
     * compares it with each entry's name.
     */
    private String selectTitle = "";

    public ScreenCategroyAdapter(Context context, int layoutId, List<ScreenClassifyBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * 刷新item,重新定位选中的item项
     */
    public void refreshItem(List<ScreenClassifyBean> list, String selectPosition) {
        // The list reference is replaced rather than copied, so later changes the caller makes to
        // that list appear on the next redraw.
        mDatas = list;
        selectTitle = selectPosition;
        LogUtil.showLog("tag---选中：" + selectTitle);
        notifyDataSetChanged();
    }

    public void setSelect(String selectPosition) {
        selectTitle = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, ScreenClassifyBean screenClassifyBean) {
        SimpleDraweeView img = helper.getView(R.id.iv_img);
        TextView tv = helper.getView(R.id.tv_name);
        LinearLayout ll_view = helper.getView(R.id.ll_view);

        tv.setText(screenClassifyBean.getName());
        // Image paths are relative, so they are joined to a fixed host and then requested at 48 by
        // 48.
        ContentUtils.loadImage(mContext, img, Uri.parse("http://img-admin.example/" + screenClassifyBean
                .getImg()), 48, 48);
        // Matching is by exact name, so two entries that share the selected name are both
        // highlighted, and when no name matches nothing is highlighted.
        if (selectTitle.equals(screenClassifyBean.getName())) {
            LogUtil.showLog("tag---选中Name：" + screenClassifyBean.getName());
            ll_view.setBackgroundResource(R.drawable.categroy_screen_selector);
        } else {
            ll_view.setBackgroundResource(R.drawable.categroy_screen_select_nor);
        }


    }
}
