/*
 * Binds the rows of a profile form grouped under two header rows titled 必选 (required) and 可选
 * (optional). Header rows are drawn red, without an arrow and with their layout disabled; other
 * rows are dark, show an arrow and stay enabled. Row 4 shows the full-width line instead of the
 * inner divider. When addBrandItem has supplied brands, row 4 also shows a vertical list of them,
 * whose delete taps are relayed through onCancleBrandLisenter.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoOptionalAdapter extends CommonRecyclerViewAdapter<UserInfoFillIn> {

    /**
     * Brands shown under row 4; null or empty hides that area.
     */
    private List<BrandBean> mBrandList;
    private onCancleBrandLisenter onCancleBrandLisenter;

    public UserInfoOptionalAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Replaces the rows by reference and rebinds them.
     */
    public void refreshItem(List<UserInfoFillIn> userInfoFillIns) {
        this.mDatas=userInfoFillIns;
        notifyDataSetChanged();
    }

    /**
     * Storing the brands and rebinding makes selectBrand rebuild the list under row 4.
     */
    public void  addBrandItem(List<BrandBean> brandBeen){
        this.mBrandList=brandBeen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, final UserInfoFillIn infoFillIn) {
        int position=getPosition(helper);
        TextView tv = helper.getView(R.id.title);
        ImageView iv = helper.getView(R.id.arrow);
        LinearLayout layout= helper.getView(R.id.layout);
        TextView tv_des = helper.getView(R.id.tv_des);
        View line = helper.getView(R.id.view);
        View v_line= helper.getView(R.id.v_line);
        selectBrand(helper);
        // Row 4 swaps which divider shows; every other row gets the inner one.
        if(position==4){
            line.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.GONE);
            v_line.setVisibility(View.VISIBLE);
        }
        
        tv.setText(infoFillIn.getTitle());
        // getTitle must not return null, since the header check below calls equals on it. Any
        // title other than the two header names takes the else branch.
        tv_des.setText(infoFillIn.getDes());
        // 分组标题行：红字、无箭头、不可点击
        if(infoFillIn.getTitle().equals("必选")||infoFillIn.getTitle().equals("可选")){
            tv.setTextColor(Color.parseColor("#ff3342"));
            iv.setVisibility(View.GONE);
            layout.setEnabled(false);
        }else{
            tv.setTextColor(Color.parseColor("#0E050A"));
            iv.setVisibility(View.VISIBLE);
            layout.setEnabled(true);
        }
    }
    /**
     * Shows the brand area only on row 4, but builds a new single-column list adapter on every
     * bind while brands exist. A delete tap passes the brand's index in mBrandList on to
     * setCancleBrand.
     */
    private void selectBrand(ViewHolderHelper helper) {
        LinearLayout brand_layout = helper.getView(R.id.brand_layout);
        RecyclerView rv= helper.getView(R.id.select_brand_rv);
        if (getPosition(helper) == 4&&mBrandList!=null&&mBrandList.size()>0) {
            brand_layout.setVisibility(View.VISIBLE);
        } else {
            brand_layout.setVisibility(View.GONE);
        }
        if(mBrandList!=null&&mBrandList.size()>0){
            SubmitUserInfoSelectBrandAdapter brandAdapter=new SubmitUserInfoSelectBrandAdapter(mContext,R.layout.user_info_select_brand_list_item,mBrandList);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(brandAdapter);

            brandAdapter.setOnCancleBrandLisenter(new SubmitUserInfoSelectBrandAdapter.onCancleBrandLisenter() {
                @Override
                public void setOnCancleBrand(int position) {
                    if(onCancleBrandLisenter!=null){
                        onCancleBrandLisenter.setCancleBrand(position);
                    }
                }
            });

        }
    }


    /**
     * Single callback carrying the index of the brand to remove.
     */
    public interface onCancleBrandLisenter{
        void setCancleBrand(int position);
    }

    public void setOnCancleBrandLisenter(UserInfoOptionalAdapter.onCancleBrandLisenter onCancleBrandLisenter){
        this.onCancleBrandLisenter=onCancleBrandLisenter;
    }
}
