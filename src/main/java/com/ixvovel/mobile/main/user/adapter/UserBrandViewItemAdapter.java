/*
 * Lists viewed brands by name and logo and supports bulk selection. checkAll sets every item's
 * check flag to one value, hands the adapter a new list of the same items and refreshes. delItem
 * gathers the checked items, removes them from the adapter and returns them to the caller.
 * clickEdit stores an edit flag and rebinds every row.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserBrandViewItemAdapter extends CommonRecyclerViewAdapter<BrandViewResponseBean.BrandViewBean> {

    private boolean isEdit = false;
    private boolean isAll = false;


    public UserBrandViewItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public UserBrandViewItemAdapter(Context context, int layoutId, List<BrandViewResponseBean.BrandViewBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandViewResponseBean.BrandViewBean brandViewBean) {
        helper.getmPosition();
        helper.setText(R.id.tv_name, brandViewBean.getName());
        SimpleDraweeView iv_brand_icon = helper.getView(R.id.brand_logo);
        // The logo is set straight from its URI, without the 60x60 ContentUtils load the sibling
        // adapters use.
        iv_brand_icon.setImageURI(Uri.parse("http://images.example/"+brandViewBean.getLogo()));
    }

    public void clickEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Returns every item when isAll is true (an empty list if the adapter is empty) and null when
     * false, so callers must check for null after clearing.
     */
    public List<BrandViewResponseBean.BrandViewBean> checkAll(boolean isAll){
        this.isAll = isAll;
        List<BrandViewResponseBean.BrandViewBean>  tem = new ArrayList<>();
        for (int i = 0; i <mDatas.size() ; i++) {
            mDatas.get(i).setCheck(isAll);
            tem.add(mDatas.get(i));
            LogUtil.showLog("TAG","tem.add(==>" + (isAll));
        }
        // replaceAll receives a new list holding the same item objects in the same order, now with
        // updated check flags.
        replaceAll(tem);
        notifyDataSetChanged();
        return isAll?tem:null;
    }

    /**
     * Returns the removed items in list order, or an empty list if none were checked; collecting
     * first and removing afterwards keeps mDatas unchanged while the index loop runs.
     */
    public List<BrandViewResponseBean.BrandViewBean> delItem(){
        //已选数据
        List<BrandViewResponseBean.BrandViewBean>  tem = new ArrayList<>();

        for (int i = 0; i <mDatas.size() ; i++) {
            if(mDatas.get(i).isCheck()){
                tem.add(mDatas.get(i));
            }
        }
        removeAll(tem);
        return tem;
    }


}
