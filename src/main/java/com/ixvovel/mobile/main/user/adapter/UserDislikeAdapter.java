/*
 * Shows disliked entries as swipeable rows that are either brands or people, chosen by the from
 * field. Brand rows show the name and a logo loaded at 30x30; other rows show a nickname and a
 * portrait sized to 30dp. In edit mode a row's check icon flips that bean's flag, moves
 * selectCount by one and tells the listener whether every row is checked. checkAll and delItem
 * make bulk changes and reset selectCount to match. The swipe-revealed right menu passes its row
 * and bean to the listener.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.user.bean.DisLikeResponseBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.SwipeItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDislikeAdapter extends CommonRecyclerViewAdapter<DisLikeResponseBean> {

    public interface ItemTouchListener {
        void onRightMenuClick(int position, DisLikeResponseBean bean);
        void onItemSelectAll(boolean isAllSelect);
    }

    public ItemTouchListener mItemTouchListener;
    public boolean isEdit = false;
    /**
     * Set by the caller before binding; only AppConstant.USER_DISLIKE_FROM_BRAND gives brand rows,
     * and any other value, including the default -1, gives person rows.
     */
    public int from = -1;
    /**
     * Running count of checked rows, kept in step by row taps, checkAll and delItem.
     */
    public int selectCount = 0;

    public UserDislikeAdapter(Context context, int layoutId, List<DisLikeResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final DisLikeResponseBean bean) {
        // Captured at bind time for the menu click, so it is only as current as the last bind of
        // this holder.
        final int position = getPosition(helper);
        final SwipeItemLayout mSwipeItemLayout = (SwipeItemLayout) helper.getView(R.id.swipe_layout);
        View mRightMenu = helper.getView(R.id.right_menu);
        final SimpleDraweeView iv_brand_icon = helper.getView(R.id.iv_brand_icon);
        final ImageView iv_isCheck = helper.getView(R.id.iv_isCheck);
        final TextView tv_brand_name = helper.getView(R.id.tv_brand_name);

        if (!isEdit) {
            iv_isCheck.setVisibility(View.GONE);
        } else {
            iv_isCheck.setVisibility(View.VISIBLE);
            if (bean.isCheck()){
                iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            }else {
                iv_isCheck.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }

            // The tap changes only this row's flag, icon and count, without notifying the adapter.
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

                    LogUtil.showLog("TAG","v_isCheck.setOnClickListener-->");
                    if (mItemTouchListener != null) {
                        LogUtil.showLog("TAG","mItemTouchListener-->"+mDatas.size());
                        // Example: with 4 rows and 3 checked, checking the last row brings
                        // selectCount to 4 and reports true; unchecking one brings it to 3 and
                        // reports false.
                        mItemTouchListener.onItemSelectAll(!(selectCount != mDatas.size()));
                    }
                }
            });
        }
        
        // Brand rows read name and logo, other rows read nickname and portrait_url, so each mode
        // relies on its own bean fields.
        tv_brand_name.setText(from == AppConstant.USER_DISLIKE_FROM_BRAND ? bean.getName(): bean.getNickname());
        if (from == AppConstant.USER_DISLIKE_FROM_BRAND){
            ContentUtils.loadImage(mContext, iv_brand_icon, Uri.parse("http://images.example/" + bean.getLogo()), 30,30);
        }else {
            // The portrait is set straight from its URI, and the view is forced to a 30dp square
            // through Dp2Px; the brand branch passes its 30x30 size to ContentUtils instead.
            ViewGroup.LayoutParams layoutParams = iv_brand_icon.getLayoutParams();
            iv_brand_icon.setImageURI(Uri.parse("http://images.example/" + bean.getPortrait_url()));
            layoutParams.height = Dp2Px.Dp2Px(mContext, 30);
            layoutParams.width = Dp2Px.Dp2Px(mContext, 30);
            iv_brand_icon.setLayoutParams(layoutParams);
        }


        if(mRightMenu != null) {
            mRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setmItemTouchListener must
                    // run before any menu tap.
                    mItemTouchListener.onRightMenuClick(position, bean);
                    mSwipeItemLayout.close();
                }
            });
        }
    }

    public void clickEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Returns every item when isAll is true and null when false; selectCount becomes the item
     * count or 0 to match the flags just set.
     */
    public List<DisLikeResponseBean> checkAll(boolean isAll){
        List<DisLikeResponseBean> tem = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(isAll);
            tem.add(mDatas.get(i));
        }
        replaceAll(tem);
        selectCount = isAll ? tem.size() : 0;
        return isAll?tem:null;
    }

    /**
     * Returns the checked items after handing them to removeAll, or an empty list if none were
     * checked; selectCount resets to 0 because every checked item was passed for removal.
     */
    public List<DisLikeResponseBean> delItem(){
        List<DisLikeResponseBean> tem = new ArrayList<>();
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
