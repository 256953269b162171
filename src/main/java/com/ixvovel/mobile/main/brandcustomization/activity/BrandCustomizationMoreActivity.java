/*
 * Shows a fixed list of brand logos, passed in by the launching screen, in a three-column
 * staggered grid with refresh and load-more turned off. The brand list and the title come from the
 * intent extras "brandBeen" and "className". Tapping a logo saves that brand's id to CacheConfig
 * and starts IxvoVelActivity with "is3c" and "isChildBrand" both false.
 */
package com.ixvovel.mobile.main.brandcustomization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcustomization.adapter.BrandLogoAdapter;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

public class BrandCustomizationMoreActivity extends BaseActivity {
	private String title;
	private IRecyclerView rv;
	private BrandLogoAdapter mAdapter;
	private CommGridItemDecoration mCommGridItemDecoration;
	private List<BrandDzBean.BrandBean> brandBeen;

	@Override
	public int getLayoutId() {
		// The extras are read here, inside getLayoutId. Without extras, brandBeen and title stay
		// null.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// This is an unchecked cast: the extra must be a Serializable List of
			// BrandDzBean.BrandBean, or a ClassCastException follows.
			brandBeen = (List<BrandDzBean.BrandBean>) b.getSerializable("brandBeen");
			title = b.getString("className");
		}
		return R.layout.activity_recyclerview;
	}

	@Override
	public void initView() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitle(title);
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// The decoration takes a count of 2, an 8dp spacing converted to pixels, and true.
		mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext, 8), true);
		rv = (IRecyclerView) findViewById(R.id.rv);
		rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		rv.setLoadMoreEnabled(false);
		rv.setRefreshEnabled(false);
	}

	@Override
	public void initEvents() {
	}

	@Override
	public void onClickEvent(View v) {
	}

	@Override
	public void initObject() {
		mAdapter = new BrandLogoAdapter(mContext, R.layout.brand_logo_gv_list_item, brandBeen, true);
		// Removing the decoration before adding it keeps the spacing from being applied twice if
		// initObject runs again on the same view.
		rv.removeItemDecoration(mCommGridItemDecoration);
		rv.addItemDecoration(mCommGridItemDecoration);
		rv.setAdapter(mAdapter);
		mAdapter.setmOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
				// The adapter reports the clicked item as Object, so it is cast back to the bean
				// type the adapter was built with.
				BrandDzBean.BrandBean brandBean = (BrandDzBean.BrandBean) o;
				// The brand id goes into CacheConfig rather than the intent, so IxvoVelActivity
				// must read it from there.
				CacheConfig.getInst().saveBrandId(brandBean.getBrand_id());
				Bundle b = new Bundle();
				// Both flags are passed as false for every brand opened from this grid.
				b.putBoolean("is3c", false);
				b.putBoolean("isChildBrand", false);
				Intent in = new Intent(mContext, IxvoVelActivity.class);
				in.putExtras(b);
				mContext.startActivity(in);
			}

			@Override
			public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
				// Returning false leaves long presses unconsumed.
				return false;
			}
		});
	}
}
