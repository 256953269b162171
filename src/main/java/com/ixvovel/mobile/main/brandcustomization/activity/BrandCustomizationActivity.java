/*
 * Shows brand-customization tabs, one fragment per entry from ContentUtils.getPwdz(). It also
 * offers a title-bar dropdown for filtering by brand category. initObject asks the presenter for
 * the category list. When it arrives, a popup is built with an extra "全部" entry at the front.
 * Choosing an item stores it in the static classifyItemBean, updates the right-hand title text and
 * posts the item on the default EventBus. The back key closes an open popup before it finishes the
 * activity.
 */
package com.ixvovel.mobile.main.brandcustomization.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.brandclassify.contract.BrandClassifyContract;
import com.ixvovel.mobile.main.brandclassify.model.BrandClassifyModel;
import com.ixvovel.mobile.main.brandclassify.presenter.BrandClassifyPresenter;
import com.ixvovel.mobile.main.brandcustomization.bean.PwdzTabBean;
import com.ixvovel.mobile.main.brandcustomization.fragment.BrandCustomizationFragment;
import com.ixvovel.mobile.main.brandcustomization.view.BrandCustiomizationPopwindow;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 品味定制
 */

public class BrandCustomizationActivity extends BaseActivity<BrandClassifyPresenter, BrandClassifyModel> implements BrandClassifyContract.View {
	private BaseFragmentAdapter mFrgamentAdapter;
	private TabLayout tabs;
	private ViewPager mViewPager;
	/**
	 * This is the page the pager opens on, taken from the TAB_INDEX extra. It stays 0 when no
	 * extras are present.
	 */
	private int tabIndex = 0;
	private List<BrandClassifyItemBean> datas = new ArrayList<>();
	private Toolbar mToolbar;
	private BrandCustiomizationPopwindow popwindow;
	private TextView title_right;
	/**
	 * This is the label of the current filter, mirrored on the title bar. It is passed to the
	 * popup each time it opens so the matching entry can be marked.
	 */
	private String selectStr = "全部";

	@Override
	public int getLayoutId() {
		return R.layout.activity_brand_customization;
	}

	@Override
	public void initView() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			tabIndex = b.getInt(AppConstant.TAB_INDEX);
		}
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitle("品味定制");
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		mTitleBar.setTitleLineHide();
		mTitleBar.setRightTv("全部");
		mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				canclePopupWindow1();
			}
		});
		tabs = (TabLayout) findViewById(R.id.tabs);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
	}

	@Override
	public void initEvents() {
	}

	@Override
	public void onClickEvent(View v) {
	}

	@Override
	public void initObject() {
		setMVP();
		// The category request runs asynchronously. Until setBrandClassifyList runs, popwindow is
		// null and tapping the right-hand text does nothing.
		mPresenter.getBrandClassifyList("0");
		setTabLayout();
	}

	private void setTabLayout() {
		List<String> tabNames = new ArrayList<>();
		List<Fragment> mTabFragment = new ArrayList<>();
		List<PwdzTabBean> mTabTitle = ContentUtils.getPwdz();
		// The tab titles and fragments are built in the same loop, so index i of each list refers
		// to the same PwdzTabBean.
		for (int i = 0; i < mTabTitle.size(); i++) {
			tabNames.add(mTabTitle.get(i).getTitle());
			mTabFragment.add(createListFragments(mTabTitle.get(i)));
		}
		mFrgamentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTabFragment, tabNames);
		mViewPager.setAdapter(mFrgamentAdapter);
		// The current item is chosen before setupWithViewPager so the TabLayout starts on the same
		// tab as the pager.
		mViewPager.setCurrentItem(tabIndex);
		tabs.setupWithViewPager(mViewPager);
	}

	private BrandCustomizationFragment createListFragments(PwdzTabBean type) {
		BrandCustomizationFragment f = new BrandCustomizationFragment();
		Bundle b = new Bundle();
		// Each fragment receives its whole tab bean under BRAND_TYPE, which requires PwdzTabBean
		// to be Serializable.
		b.putSerializable(AppConstant.BRAND_TYPE, type);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onBackPressed() {
		// While the popup is visible, back only dismisses it. Otherwise, or before any popup
		// exists, the activity finishes.
		if (popwindow != null) {
			if (popwindow.isShowing()) {
				popwindow.outPopupWindow();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}


	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showErrorTip(String msg) {
	}

	@Override
	public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {
		BrandClassifyItemBean classifyItemBean = new BrandClassifyItemBean();
		classifyItemBean.setName("全部");
		// The "全部" placeholder is inserted into the list received from the presenter, so the
		// popup's first row is the unfiltered choice.
		datas.add(0, classifyItemBean);
		popwindow = new BrandCustiomizationPopwindow(this, datas, true);
		popwindow.setOnPopupWindowItemClick(onPopupWindowItemClick);

	}

	@Override
	public void setBrandClassifyDetailList(List<BrandClassifyItemDetailBean> datas) {

	}

	@Override
	public void setBrandClassNoData() {

	}

	@Override
	public void setError() {

	}

	/**
	 * This is static, so the last chosen category outlives this activity instance and stays
	 * readable through getClassifyItemBean until something calls setClassifyItemBean.
	 */
	public static BrandClassifyItemBean classifyItemBean;
	BrandCustiomizationPopwindow.onPopupWindowItemClick onPopupWindowItemClick = new BrandCustiomizationPopwindow.onPopupWindowItemClick() {
		@Override
		public void setOnItemClcik(BrandClassifyItemBean itemBean) {
			classifyItemBean = itemBean;
			selectStr = itemBean.getName();
			mTitleBar.setRightTv(selectStr);
			canclePopupWindow1();
			// The chosen bean goes to every EventBus subscriber of BrandClassifyItemBean after the
			// popup has been toggled closed.
			EventBus.getDefault().post(itemBean);
		}
	};


	/**
	 * This toggles the dropdown: an open popup is dismissed, and a closed one is opened below the
	 * title bar with the current selection marked.
	 */
	private void canclePopupWindow1() {
		if (popwindow == null) return;
		if (popwindow.isShowing()) {
			popwindow.outPopupWindow();
		} else {
			popwindow.setSelectTitle(selectStr);
			popwindow.showAsDropDown(mTitleBar);
		}
	}

	public static BrandClassifyItemBean getClassifyItemBean() {
		return classifyItemBean;
	}

	public static void setClassifyItemBean(BrandClassifyItemBean classifyItemBean1) {
		classifyItemBean = classifyItemBean1;
	}
}
