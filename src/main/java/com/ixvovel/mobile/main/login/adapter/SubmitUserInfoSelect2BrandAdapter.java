/*
 * Shows the brands a user has picked as grid cells, each with a logo, a name and a delete button,
 * plus an add cell at the end. A cell whose logo is null gets no delete button, and a tap on its
 * logo asks the listener to open brand picking. Any other cell loads its logo from the image host,
 * and a tap on its delete button passes the cell's position. addBrandItem swaps in a new list and
 * rebinds every cell.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * msg :已选品牌适配器
 */

public class SubmitUserInfoSelect2BrandAdapter extends CommonRecyclerViewAdapter<BrandBean> {
    private String select_des;
    private onCancleBrandLisenter onCancleBrandLisenter;

    public void setSelectDes(String select_des) {
        this.select_des = select_des;
        notifyDataSetChanged();
    }
    /**
     * Replaces the backing list by reference, so the adapter then reads the caller's own list on
     * each rebind.
     */
    public void  addBrandItem(List<BrandBean> mBrandBeans){
        this.mDatas=mBrandBeans;
        notifyDataSetChanged();
    }
    public SubmitUserInfoSelect2BrandAdapter(Context context, int layoutId, List<BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final BrandBean brandBean) {
        TextView tv = helper.getView(R.id.title);
        ImageView view = helper.getView(R.id.iv_select);

        //加号对图片加载
        SimpleDraweeView logo = helper.getView(R.id.brand_logo);
        ImageButton btn_del = helper.getView(R.id.btn_del);
        logo.setVisibility(View.VISIBLE);
        // Only the last item with a null logo gets the local add image; an item in any other
        // position takes the image-loading branch.
        if (brandBean.getLogo() == null && getPosition(helper) == mDatas.size() - 1) {
            logo.setImageResource(R.mipmap.brand_add);
            btn_del.setVisibility(View.GONE);
        } else {
            btn_del.setVisibility(View.VISIBLE);
            // The logo field is appended to a fixed host prefix and handed to
            // ContentUtils.loadImage together with 75 and 75.
            ContentUtils.loadImage(mContext, logo, Uri.parse("http://images.example/" +brandBean.getLogo()), 75, 75);
        }
        // A null or empty name shows the label 选择 (select), which is what the add cell displays.
        if (TextUtils.isEmpty(brandBean.getName())) {
            tv.setText("选择");
        } else {
            tv.setText(brandBean.getName());
        }

        // This check runs after the one above, so it has the final say on the delete button: any
        // null-logo item hides it, whatever its position.
        if (brandBean.getLogo() == null) {
            btn_del.setVisibility(View.GONE);
            logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancleBrandLisenter != null) {
                        onCancleBrandLisenter.setSelectBrand();
                    }
                }
            });
        } else {
            btn_del.setVisibility(View.VISIBLE);
            btn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancleBrandLisenter != null) {
                        // The position is looked up when the tap happens, so it reflects where the
                        // cell sits at that moment.
                        onCancleBrandLisenter.setOnCancleBrand(getPosition(helper));
                    }
                }
            });

        }
    }

    /**
     * Callbacks to the owner: a position to remove, or a request to pick another brand.
     */
    public interface onCancleBrandLisenter {
        void setOnCancleBrand(int position);

        void setSelectBrand();
    }

    public void setOnCancleBrandLisenter(SubmitUserInfoSelect2BrandAdapter.onCancleBrandLisenter onCancleBrandLisenter) {
        this.onCancleBrandLisenter = onCancleBrandLisenter;
    }
}
