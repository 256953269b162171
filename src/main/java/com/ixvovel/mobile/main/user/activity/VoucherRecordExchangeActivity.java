/*
 * Paged list of a user's coupon records. The "voucherType" extra picks the dataset at startup: "1"
 * loads exchange records through getCouponExchangelog, and anything else loads offline write-off
 * records through couponWriteOfflist. Both modes share one presenter, one layout and one row
 * layout, but each has its own adapter and backing list. start, limit and isRefresh live in
 * BaseActivity. Pull-to-refresh resets them, load-more advances them, and the presenter's
 * callbacks read isRefresh to decide whether to replace the rows or append to them.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.adapter.VoucherRecordExchangeAdapter;
import com.ixvovel.mobile.main.user.adapter.VoucherWriteAdapter;
import com.ixvovel.mobile.main.user.bean.GiftRecordBean;
import com.ixvovel.mobile.main.user.bean.VoucherRecordExchange;
import com.ixvovel.mobile.main.user.bean.VoucherWrite;
import com.ixvovel.mobile.main.user.contract.VoucherRecordExchangeContract;
import com.ixvovel.mobile.main.user.model.VoucherRecordExchangeModel;
import com.ixvovel.mobile.main.user.presenter.VoucherRecordExchangePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌券兑换记录（voucherType 为 "1"）或线下消费记录
 */

public class VoucherRecordExchangeActivity extends BaseActivity<VoucherRecordExchangePresenter,VoucherRecordExchangeModel> implements VoucherRecordExchangeContract.View ,OnRefreshListener, OnLoadMoreListener {

	private EmptyLayout emptyLayout;
	private IRecyclerView rv;
	/**
	 * Read from the extras and compared with "1" in several methods without a null check, so the
	 * extra must be present.
	 */
	private String voucherType;
	private VoucherRecordExchangeAdapter adapter;
	private List<VoucherRecordExchange> mVoucherRecordExchangeList = new ArrayList<>();
	private VoucherWriteAdapter mVoucherWriteAdapter;
	/**
	 * Two adapters are kept, but only the one matching voucherType is attached to the list in
	 * initObject.
	 */
	private List<VoucherWrite> mVoucherWrites = new ArrayList<>();

	@Override
	public int getLayoutId() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			voucherType = bundle.getString("voucherType");
		}
		return R.layout.activity_voucher_record;
	}

	@Override
	public void initView() {

		mTitleBar = (TitleBar)findViewById(R.id.title_bar);
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VoucherRecordExchangeActivity.this.finish();
			}
		});
		if (voucherType.equals("1")){
			mTitleBar.setTitle("兑换记录");
		}else {
			mTitleBar.setTitle("消费记录");
		}
		emptyLayout = (EmptyLayout)findViewById(R.id.mEmpeyLayout);
		rv = (IRecyclerView)findViewById(R.id.rv);
		rv.setLoadMoreEnabled(true);
		rv.setRefreshEnabled(true);
		rv.setLayoutManager(new LinearLayoutManager(mContext));
	}

	@Override
	public void initEvents() {

		rv.setOnLoadMoreListener(this);
		rv.setOnRefreshListener(this);
	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void initObject() {

		// setMVP runs before the first presenter call, so mPresenter is ready when used below.
		setMVP();
		adapter = new VoucherRecordExchangeAdapter(mContext,R.layout.voucher_record_exchange_list_item,mVoucherRecordExchangeList);
		mVoucherWriteAdapter = new VoucherWriteAdapter(mContext,R.layout.voucher_record_exchange_list_item,mVoucherWrites);
		// The loading state stays visible until a data or no-data callback replaces it.
		emptyLayout.setErrorType(EmptyLayout.LOADING_);
		if (voucherType.equals("1")){
			rv.setAdapter(adapter);
			mPresenter.getCouponExchangelog(CacheConfig.getInst().getAccount(),""+start,""+limit);
		}else {
			rv.setAdapter(mVoucherWriteAdapter);
			mPresenter.couponWriteOfflist(CacheConfig.getInst().getAccount(),""+start,""+limit);
		}
	}

	@Override
	public void setVoucherExchangelog(List<VoucherRecordExchange> mVoucherRecordExchanges) {

		emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		// A refresh replaces the rows and hides the footer. Paging appends only when the page has
		// rows, because an empty result reaches setNoData instead.
		if (isRefresh) {
			rv.setRefreshing(false);
			adapter.replaceAll(mVoucherRecordExchanges);
			rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		} else {
			if (mVoucherRecordExchanges.size() > 0) {
				rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
				adapter.addAll(mVoucherRecordExchanges);
			}
		}
	}

	/**
	 * Required by the shared contract view. This screen never requests gift logs, so the body is
	 * empty.
	 */
	@Override
	public void setVoucherGiftlog(List<GiftRecordBean> giftRecordBeans) {

	}

	@Override
	public void setVoucherWrite(List<VoucherWrite> voucherWrites) {

		emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		if (isRefresh) {
			rv.setRefreshing(false);
			mVoucherWriteAdapter.replaceAll(voucherWrites);
			rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		} else {
			if (voucherWrites.size() > 0) {
				rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
				mVoucherWriteAdapter.addAll(voucherWrites);
			}
		}
	}

	@Override
	public void setNoData() {

		// On refresh, the active adapter is reset with this activity's own list field, the spinner
		// stops and the NO_DATA view shows. During paging only the footer changes to THE_END, and
		// earlier rows stay.
		if (isRefresh) {
			if (voucherType.equals("1")){
				adapter.replaceAll(mVoucherRecordExchangeList);
			}else {
				mVoucherWriteAdapter.replaceAll(mVoucherWrites);
			}
			rv.setRefreshing(false);
			emptyLayout.setErrorType(EmptyLayout.NO_DATA);
		} else {
			rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
		}
	}

	@Override
	public void onRefresh() {

		// Resetting start to 0 and setting isRefresh makes the next callback replace the rows
		// rather than append.
		start = 0;
		isRefresh = true;
		if (voucherType.equals("1")){
			mPresenter.getCouponExchangelog(CacheConfig.getInst().getAccount(),""+start,""+limit);
		}else {
			mPresenter.couponWriteOfflist(CacheConfig.getInst().getAccount(),""+start,""+limit);
		}
	}

	@Override
	public void onLoadMore(View loadMoreView) {

		isRefresh = false;
		// The offset grows by a fixed 20, not by limit. Starting from 0, two load-more pulls
		// request offsets 20 and then 40.
		start = start + 20;
		if (voucherType.equals("1")){
			mPresenter.getCouponExchangelog(CacheConfig.getInst().getAccount(),""+start,""+limit);
		}else {
			mPresenter.couponWriteOfflist(CacheConfig.getInst().getAccount(),""+start,""+limit);
		}
	}
}
