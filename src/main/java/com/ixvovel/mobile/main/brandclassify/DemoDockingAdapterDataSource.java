/*
 * Supplies the group and child views, counts and items for a two-level list of brand categories,
 * reading everything from a list of BrandClassifyItemDetailBean. Each group row shows a category
 * name with an up or down arrow. Each child row holds a three-column grid of that category's
 * brands. Tapping a brand stores the category id and brand id in the CacheConfig singleton and
 * then opens IxvoVel1Activity, so those ids are handed on through the cache rather than the
 * intent.
 */
package com.ixvovel.mobile.main.brandclassify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.adapter.ChildGridAdapter;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean.BrandBean;
import com.ixvovel.mobile.main.brandclassify.controller.IDockingAdapterDataSource;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.MyGridView;
import com.selredex.lcommon.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 数据源适配器
 */
public class DemoDockingAdapterDataSource implements IDockingAdapterDataSource {
	private Context mContext;
	private List<BrandClassifyItemDetailBean> mDatas = new LinkedList<BrandClassifyItemDetailBean>();
    ChildGridAdapter adatper;

	private int mCurrentGroup = -1;

	public DemoDockingAdapterDataSource(Context context, List<BrandClassifyItemDetailBean> datas) {
		mContext = context;
		// The caller's list reference is kept in place of the default LinkedList, so later changes
		// to that list show up in the next count and view calls.
		this.mDatas = datas;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, so anything the row shows must be set again on each
		// call.
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group, parent, false);
		}
		
        RelativeLayout rl=(RelativeLayout)convertView.findViewById(R.id.group_view);
        TextView tv_group_name=(TextView)convertView.findViewById(R.id.tv_group_name);
        ImageView iv_arrow=(ImageView)convertView.findViewById(R.id.iv_arrow);
        LogUtil.showLog("msg---group:"+groupPosition);
        LogUtil.showLog("msg---mdatas:"+mDatas.size());
        tv_group_name.setText(mDatas.get(groupPosition).getClassname());
        // Expanded groups get the up arrow and collapsed ones the down arrow, so the icon follows
        // the state passed in by the list.
        if (isExpand) {
        	iv_arrow.setBackgroundResource(R.mipmap.shanglajiantou_fl);
        }else {
        	iv_arrow.setBackgroundResource(R.mipmap.xialajiantou_fl);
		}
 

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		List<BrandBean> listbrands = mDatas.get(groupPosition).getBrand();
		// Returns no view when the group has no brand list, or when the position is below zero or
		// beyond the list size.
		if (listbrands == null || childPosition < 0 || childPosition > listbrands.size()) {
			return null;
		}

		if (null == convertView) {
			convertView =  LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group_list, parent, false);
		}
		MyGridView gv = (MyGridView) convertView.findViewById(R.id.gridview);
		// The grid is bound to the group's full brand list, so childPosition is used only in the
		// bounds check above; the newest adapter is also kept in the adatper field.
		adatper=new ChildGridAdapter(mContext, mDatas.get(groupPosition).getBrand());
		gv.setNumColumns(3);
		gv.setGravity(Gravity.CENTER);
		gv.setHorizontalSpacing(10);
		gv.setAdapter(adatper);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// groupPosition is final, so this listener reads the group it was built for;
				// position indexes that group's brand list, which is the same list the grid shows.
				CacheConfig.getInst().setSericeId(mDatas.get(groupPosition).getBrandclass_id());
				CacheConfig.getInst().saveBrandId(mDatas.get(groupPosition).getBrand().get(position).getBrand_id());
				   // The bundle carries no extras; the only ids handed on are the two just stored
				   // in CacheConfig.
				   Bundle bundle = new Bundle();
					Intent pIntent = new Intent(mContext, IxvoVel1Activity.class);
					pIntent.putExtras(bundle);
					mContext.startActivity(pIntent);
			}
		});

		return convertView;
	}



	@Override
	public int getGroupCount() {
		LogUtil.showLog("msg---mdatas:"+mDatas.size());
		return mDatas.size();
	}

	@Override
	public int getChildCount(int groupPosition) {
		// A null group counts as zero brands.
		return (mDatas.get(groupPosition) != null) ? mDatas.get(groupPosition).getBrand().size() : 0;
	}

	@Override
	public List<BrandBean> getGroup(int groupPosition) {
		return (mDatas.get(groupPosition) != null) ? mDatas.get(groupPosition).getBrand() : null;
	}

	@Override
	public BrandBean getChild(int groupPosition, int childPosition) {
		// Returns null for a null group or for a child index outside 0 to size minus one; with 3
		// brands, index 3 gives null.
		if (mDatas.get(groupPosition) != null) {
			List<BrandBean> listBrands = mDatas.get(groupPosition).getBrand();
			if (childPosition >= 0 && childPosition < listBrands.size()) {
				return listBrands.get(childPosition);
			}
		}
		return null;
	}


}
