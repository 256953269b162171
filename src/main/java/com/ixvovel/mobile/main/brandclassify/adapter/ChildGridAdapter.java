/*
 * Feeds a list of brand beans to an AdapterView such as a grid, with one cell per brand showing
 * its name and logo. getView reuses recycled cells through a view holder kept in each cell's tag,
 * so the two child views are looked up only once for each inflated cell.
 */
package com.ixvovel.mobile.main.brandclassify.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChildGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<BrandClassifyItemDetailBean.BrandBean> brandBeans;
    private LayoutInflater inflate;

    public ChildGridAdapter(Context context, List<BrandClassifyItemDetailBean.BrandBean> brandBeans) {
        mContext = context;
        this.brandBeans = brandBeans;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor directly, so changes to that list show only
        // after notifyDataSetChanged.
        return brandBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return brandBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if (convertView == null){
            vh = new VH();
            // Inflating with a null parent drops the layout params of the item layout's root, and
            // the AdapterView supplies its own.
            convertView = inflate.inflate(R.layout.brand_classify_detail_group_list_item, null);
            vh.brand_logo =  convertView.findViewById(R.id.iv_img);
            vh.brand_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        }else {
            vh = (VH) convertView.getTag();
        }
        vh.brand_name.setText(brandBeans.get(position).getName());
        // The bean's logo path is appended to a fixed base address and requested at 48 by 48.
        ContentUtils.loadImage(mContext, vh.brand_logo, Uri.parse("http://media-admin.example/" + brandBeans.get(position).getLogo()), 48 , 48);
        return convertView;
    }

    private class VH{
        SimpleDraweeView brand_logo;
        TextView brand_name;
    }
}
