/*
 * Lists brands vertically, one row per BrandBean, with its logo loaded from the image host, its
 * name, and a delete button whose tap reports the row position through onCancleBrandLisenter. The
 * divider is hidden on the last row only. setSelectDes stores a brand name and rebinds, and any
 * row whose name equals it shows a check mark while the others hide theirs.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * msg :选择品牌的适配器
 */

public class SubmitUserInfoSelectBrandAdapter extends CommonRecyclerViewAdapter<BrandBean> {
    private String select_des;
    private onCancleBrandLisenter onCancleBrandLisenter;
    public void  setSelectDes(String select_des){
        this.select_des=select_des;
        notifyDataSetChanged();
    }
    public SubmitUserInfoSelectBrandAdapter(Context context, int layoutId, List<BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final BrandBean brandBean) {
        final TextView tv = helper.getView(R.id.title);
        ImageView iv_select = helper.getView(R.id.iv_select);
        SimpleDraweeView logo = helper.getView(R.id.brand_logo);
        logo.setVisibility(View.VISIBLE);
        // The logo is set directly on the view as a URI made of the host prefix plus the logo
        // field, with no size arguments.
        logo.setImageURI(Uri.parse("http://images.example/" +brandBean.getLogo()));
        tv.setText(brandBean.getName());
        ImageButton btn_del= helper.getView(R.id.btn_del);
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancleBrandLisenter!=null){
                    // The position is read at tap time, not captured when the row was bound.
                    onCancleBrandLisenter.setOnCancleBrand(getPosition(helper));
                }
            }
        });
        View v_line= helper.getView(R.id.v_line);
        // Each bind sets the divider both ways, so a reused row never keeps the last-row state.
        if(getPosition(helper)==mDatas.size()-1){
            v_line.setVisibility(View.GONE);
        }else{
            v_line.setVisibility(View.VISIBLE);
        }
        LinearLayout view = helper.getView(R.id.layout);
        // While no name has been chosen, the check mark keeps whatever visibility the row had.
        // When a name is set, INVISIBLE rather than GONE keeps the same layout space whether or
        // not a row is checked.
        if (!TextUtils.isEmpty(select_des)) {
            if (select_des.equals(brandBean.getName())) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface  onCancleBrandLisenter{
        void setOnCancleBrand(int position);
    }

    public void setOnCancleBrandLisenter(SubmitUserInfoSelectBrandAdapter.onCancleBrandLisenter onCancleBrandLisenter){
        this.onCancleBrandLisenter=onCancleBrandLisenter;
    }
}
