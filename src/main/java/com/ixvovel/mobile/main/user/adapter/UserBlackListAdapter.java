/*
 * Shows the blocked brand list with an edit mode in which each row gets a checkbox icon. The
 * checked state lives on each bean. selectCount tracks how many rows are checked, so a tap can
 * tell the listener whether every row is now selected. clickEdit switches the mode and redraws,
 * checkAll sets every bean at once, and delItem removes the checked beans and returns them for the
 * caller to act on.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.DisLikeResponseBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserBlackListAdapter extends CommonRecyclerViewAdapter<DisLikeResponseBean> {
    public UserBlackListAdapter(Context ct, int itemLayoutId, List<DisLikeResponseBean> mdatas) {
        super(ct, itemLayoutId, mdatas);

    }

    /**
     * Read by convert on each bind; change it through clickEdit so the rows redraw.
     */
    public boolean isEdit = false;
    public int from = -1;
    /**
     * Changed by checkbox taps, and set again by checkAll and delItem.
     */
    public int selectCount = 0;


    @Override
    protected void convert(ViewHolderHelper helper, DisLikeResponseBean bean) {
        getPosition(helper);
        SimpleDraweeView iv_brand_icon = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        final ImageView iv_isCheck = (ImageView) helper.getView(R.id.iv_isCheck);
        TextView tv_brand_name = (TextView) helper.getView(R.id.tv_name);
        // Outside edit mode no click handler is attached, so the checkbox cannot change
        // selectCount.
        if (!isEdit) {
            iv_isCheck.setVisibility(View.GONE);
        } else {
            iv_isCheck.setVisibility(View.VISIBLE);
            if (bean.isCheck()) {
                iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            } else {
                iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }
            iv_isCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The icon is set directly so this row updates without a full redraw; the bean
                    // flag keeps it correct when the row binds again.
                    if (bean.isCheck()) {
                        bean.setCheck(false);
                        iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                        selectCount--;
                    } else {
                        iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                        bean.setCheck(true);
                        selectCount++;
                    }
                    LogUtil.showLog("TAG", "v_isCheck.setOnClickListener-->");
                    if (mItemTouchListener != null) {
                        LogUtil.showLog("TAG", "mItemTouchListener-->" + mDatas.size());
                        // Reports true only when the count equals the row count, for example 3
                        // checked of 3 rows; the count is not checked again against the bean
                        // flags.
                        mItemTouchListener.onItemSelectAll(selectCount == mDatas.size() ? true : false);

                    }
                }
            });
        }
        tv_brand_name.setText(bean.getName());
        // The logo field is appended to a fixed image host prefix to form the load address.
        iv_brand_icon.setImageURI(Uri.parse("http://images.example/" + bean.getLogo()));

    }

    public void clickEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();

    }


    /**
     * Sets every bean to falg and redraws through replaceAll with a new list holding the same
     * beans. When selecting all it returns that list and sets selectCount to the row count. When
     * clearing it returns null and sets selectCount to 0.
     */
    public List<DisLikeResponseBean> checkAll(boolean falg) {
        List<DisLikeResponseBean> tem = new ArrayList();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(falg);
            tem.add(mDatas.get(i));
        }
        replaceAll(tem);
        selectCount = falg ? tem.size() : 0;
        if (!falg) {
            tem = null;
        }
        return tem;
    }

    /**
     * Collects the checked beans in list order, removes them from the adapter and resets
     * selectCount; returns an empty list when nothing is checked.
     */
    public List<DisLikeResponseBean> delItem() {
        List<DisLikeResponseBean> tem = new ArrayList();
        for (int i = 0; i < mDatas.size(); i++) {
            if(mDatas.get(i).isCheck()){
                tem.add(mDatas.get(i));
            }
        }
        removeAll(tem);
        selectCount = 0;
        return tem;
    }

    public void setmItemTouchListener(ItemTouchListener mItemTouchListener) {
        this.mItemTouchListener = mItemTouchListener;
    }

    /**
     * Optional; set through setmItemTouchListener and notified from checkbox taps.
     */
    public ItemTouchListener mItemTouchListener;


    public interface ItemTouchListener {
        void onItemSelectAll(boolean flag);

        void onRightMenuClick(int position, DisLikeResponseBean moduleListBean);
    }
}
