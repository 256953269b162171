/*
 * Shows the user's collected brands as swipeable rows with logo and name, plus check icons in edit
 * mode. A tap on a row's check icon flips that bean's flag, moves selectCount by one and tells the
 * listener whether every row is now checked. checkAll and delItem make bulk changes and reset
 * selectCount, so that comparison stays valid. The swipe menu reports its row and bean to the
 * listener. A tap on the row body stores the brand id in CacheConfig and opens IxvoVelActivity.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.SwipeItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionAdapter extends CommonRecyclerViewAdapter<BrandBean> {

    /**
     * Host callbacks: onRightMenuClick for the swipe menu, and onItemSelectAll after each check
     * tap, passing true only when selectCount equals the item count.
     */
    public interface ItemTouchListener {
        void onRightMenuClick(int position, BrandBean brandBean);
        void onItemSelectAll(boolean isAllSelect);
    }

    public ItemTouchListener mItemTouchListener;
    /**
     * Running count of checked rows, changed by row taps and kept in step by checkAll and
     * delItem.
     */
    public int selectCount = 0;
    public boolean isEdit = false;

    public UserCollectionAdapter(Context context, int layoutId, List<BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandBean bean) {
        // Captured at bind time and used later by the menu click, so it is only as current as the
        // last bind of this holder.
        final int position = getPosition(helper);
        final SwipeItemLayout mSwipeItemLayout = helper.getView(R.id.swipe_layout);
        View mRightMenu = helper.getView(R.id.right_menu);
        final SimpleDraweeView iv_brand_icon = helper.getView(R.id.brand_logo);
        final ImageView iv_isCheck = helper.getView(R.id.iv_isCheck);
        final TextView tv_brand_name = helper.getView(R.id.tv_name);
        ContentUtils.loadImage(mContext, iv_brand_icon, Uri.parse("http://images.example/" + bean.getLogo()), 60, 60);

        // In edit mode the icon shows the bean's check state as it was at bind time; outside edit
        // mode the icon is hidden.
        if (!isEdit) {
            iv_isCheck.setVisibility(View.GONE);
        } else {
            iv_isCheck.setVisibility(View.VISIBLE);
            if (bean.isCheck()) {
                iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            } else {
                iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }

            // The tap updates the flag, icon and count in place without notifying the adapter, so
            // only this row changes.
            iv_isCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isCheck()){
                        bean.setCheck(false);
                        iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                        selectCount --;
                    }else {
                        iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                        bean.setCheck(true);
                        selectCount ++;
                    }

                    if (mItemTouchListener != null) {
                        LogUtil.showLog("TAG","mItemTouchListener-->"+mDatas.size());
                        // Example: with 3 items of which 2 are checked, checking the third raises
                        // selectCount to 3 and reports true; unchecking any row then drops it to 2
                        // and reports false.
                        mItemTouchListener.onItemSelectAll(!(selectCount != mDatas.size()));
                    }
                }
            });
        }

        tv_brand_name.setText(bean.getName());
        mSwipeItemLayout.setSwipeEnable(true);
        // The menu is wired only when the row layout contains it.
        if(mRightMenu != null) {
            mRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check here, so setmItemTouchListener
                    // must be called before any menu tap.
                    mItemTouchListener.onRightMenuClick(position, bean);
                    mSwipeItemLayout.close();
                }
            });
        }

        RelativeLayout btn_brand = helper.getView(R.id.btn_brand);
        btn_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected brand reaches IxvoVelActivity through CacheConfig; the bundle
                // itself carries only two flags, both false.
                CacheConfig.getInst().saveBrandId(bean.getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c",false);
                bundle.putBoolean("isChildBrand",false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Stores the mode and rebinds every row, so each check icon is shown or hidden to match it.
     */
    public void clickEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Sets all check flags to isAll and returns all items when selecting, null when clearing;
     * selectCount is set to match.
     */
    public List<BrandBean> checkAll(boolean isAll){
        List<BrandBean> tem = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(isAll);
            tem.add(mDatas.get(i));
        }
        replaceAll(tem);
        selectCount = isAll ? tem.size() : 0;
        return isAll?tem:null;
    }

    /**
     * Collects the checked items before removing them, so mDatas is not changed during the index
     * loop. selectCount drops to 0 because every checked item was passed to removeAll. Returns the
     * removed items, or an empty list if none were checked.
     */
    public List<BrandBean> delItem(){
        List<BrandBean> tem = new ArrayList<>();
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
}
