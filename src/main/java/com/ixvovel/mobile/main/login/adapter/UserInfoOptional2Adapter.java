/*
 * Binds the rows of a profile form where the row position, not the item, picks the layout. Row 0
 * shows an avatar from the item's value, row 1 an editable nickname field, and row 5 no arrow plus
 * a nested three-column grid of chosen brands; every other row shows a description text. The brand
 * list arrives separately through addBrandItem, and taps in the nested grid are relayed outward
 * through this adapter's own onCancleBrandLisenter. Text typed in row 1 is written back into its
 * item and into the public nickName field.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 功能描述 :设置 标签，地址，品牌 有 recycleView 的item
 */

public class UserInfoOptional2Adapter extends CommonRecyclerViewAdapter<UserInfoFillIn> {

    /**
     * Chosen brands for the nested grid; null or empty hides the grid.
     */
    private List<BrandBean> mBrandList;

    private onCancleBrandLisenter onCancleBrandLisenter;
    /**
     * Latest text typed in the nickname row; it stays empty until the user edits that field.
     */
    public String nickName = "";

    /**
     * Starts without rows; refreshItem supplies them later.
     */
    public UserInfoOptional2Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Swaps the row list by reference and rebinds every row, brand grid included.
     */
    public void refreshItem(List<UserInfoFillIn> userInfoFillIns) {
        this.mDatas = userInfoFillIns;
        notifyDataSetChanged();
    }

    /**
     * Storing the brands and rebinding makes selectBrand rebuild the grid shown in row 5.
     */
    public void addBrandItem(List<BrandBean> brandBeen) {
        this.mBrandList = brandBeen;
        notifyDataSetChanged();
    }

    public UserInfoOptional2Adapter(Context context, int layoutId, List<UserInfoFillIn> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final UserInfoFillIn infoFillIn) {
        int position = getPosition(helper);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        EditText et_content = helper.getView(R.id.et_content);
        TextView tv = helper.getView(R.id.title);
        ImageView iv = helper.getView(R.id.arrow);
        LinearLayout view = helper.getView(R.id.layout);
        TextView tv_des = helper.getView(R.id.tv_des);
        View line = helper.getView(R.id.view);
        line.setVisibility(View.GONE);
        View v_line = helper.getView(R.id.v_line);
        // Runs for every row, so each bind decides for itself whether its brand area is shown.
        selectBrand(helper);
        if (position == 0) {
            user_head.setImageURI(Uri.parse("http://images.example/" +infoFillIn.getValue()));
            user_head.setVisibility(View.VISIBLE);
        } else {
            user_head.setVisibility(View.GONE);
        }
        if (position == 1) {
            tv_des.setVisibility(View.GONE);
            et_content.setVisibility(View.VISIBLE);
            // An empty value leaves whatever text the field already holds.
            if (!TextUtils.isEmpty(infoFillIn.getValue())) {
                et_content.setText(infoFillIn.getValue());
            }
            et_content.clearFocus();
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit goes both to nickName and into the bound item, so the row list
                    // carries the typed nickname.
                    nickName = s.toString();
                    infoFillIn.setValue(s.toString());
                }
            });
        } else {
            tv_des.setVisibility(View.VISIBLE);
            et_content.setVisibility(View.GONE);
        }
        if (position == 5) {//选择品牌
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        tv.setText(infoFillIn.getTitle());
        tv_des.setText(infoFillIn.getDes());
    }

    /**
     * Shows the brand area only on row 5 with a non-empty list. Whenever the list is non-empty,
     * though, it builds a fresh grid adapter for whichever row is being bound, hidden or not. The
     * grid's two callbacks map onto this adapter's listener: a delete tap passes on the brand's
     * index in mBrandList, and a tap on the add cell becomes setBrandClick.
     */
    private void selectBrand(ViewHolderHelper helper) {
        LinearLayout brand_layout = helper.getView(R.id.brand_layout);
        RecyclerView rv =helper.getView(R.id.select_brand_rv);
        if (getPosition(helper) == 5 && mBrandList != null && mBrandList.size() > 0) {
            brand_layout.setVisibility(View.VISIBLE);
        } else {
            brand_layout.setVisibility(View.GONE);
        }
        if (mBrandList != null && mBrandList.size() > 0) {
            SubmitUserInfoSelect2BrandAdapter brandAdapter = new SubmitUserInfoSelect2BrandAdapter(mContext, R.layout.user_info_select2_brand_list_item, mBrandList);
            // Three columns, so a list of five entries fills two rows, three then two.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv.setAdapter(brandAdapter);
            brandAdapter.setOnCancleBrandLisenter(new SubmitUserInfoSelect2BrandAdapter.onCancleBrandLisenter() {
                @Override
                public void setOnCancleBrand(int position) {
                    if (onCancleBrandLisenter != null) {
                        // This position indexes the nested brand list, not this adapter's rows.
                        onCancleBrandLisenter.setCancleBrand(position);
                    }
                }

                @Override
                public void setSelectBrand() {
                    if(onCancleBrandLisenter!=null){

                        onCancleBrandLisenter.setBrandClick();
                    }
                }
            });

        }
    }

    /**
     * Outward callbacks: setBrandClick to open brand picking, and setCancleBrand with the index of
     * the brand to drop.
     */
    public interface onCancleBrandLisenter {
        void setBrandClick();

        void setCancleBrand(int position);


    }

    public void setOnCancleBrandLisenter(UserInfoOptional2Adapter.onCancleBrandLisenter onCancleBrandLisenter) {
        this.onCancleBrandLisenter = onCancleBrandLisenter;
    }
}
