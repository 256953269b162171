/*
 * Paged list of coupon gift records. The "recordType" extra sets the title and is also sent to the
 * server as the record type, so "1" shows records given and any other value shows records
 * received. Every request goes through getCouponGivelog with the cached account, the type, and the
 * start and limit offsets that live in BaseActivity. Refresh resets the offset and sets isRefresh
 * so the callbacks replace the rows, while load-more clears isRefresh so new pages are appended.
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
import com.ixvovel.mobile.main.user.adapter.VoucherRecordGiftAdapter;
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
 * 品牌券赠送明细（recordType 为 "1"）或受赠明细
 */

public class VoucherRecordGiftActivity extends BaseActivity<VoucherRecordExchangePresenter,VoucherRecordExchangeModel> implements VoucherRecordExchangeContract.View ,OnRefreshListener, OnLoadMoreListener {

	/**
	 * Taken from the "recordType" extra and used without a null check in initView, so the extra
	 * must be present.
	 */
	private String type;
	private EmptyLayout emptyLayout;
	private IRecyclerView rv;
	private VoucherRecordGiftAdapter adapter;
	private List<GiftRecordBean> mGiftRecordBeans = new ArrayList<>();

	@Override
	public int getLayoutId() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("recordType");
		}
		return R.layout.activity_voucher_record;
	}

	@Override
	public void initView() {

		mTitleBar = (TitleBar)findViewById(R.id.title_bar);
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VoucherRecordGiftActivity.this.finish();
			}
		});
		if (type.equals("1")){
			mTitleBar.setTitle("赠送明细");
		}else {
			mTitleBar.setTitle("受赠明细");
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
		setMVP();
		adapter = new VoucherRecordGiftAdapter(mContext,R.layout.voucher_record_gift_list_item,mGiftRecordBeans);
		rv.setAdapter(adapter);
		// The loading view stays until setVoucherGiftlog or setNoData replaces it.
		emptyLayout.setErrorType(EmptyLayout.LOADING_);
		mPresenter.getCouponGivelog(CacheConfig.getInst().getAccount(),type,""+start,""+limit);
	}

	/**
	 * Required by the shared contract view. This screen only calls getCouponGivelog, so this body
	 * and setVoucherWrite are empty.
	 */
	@Override
	public void setVoucherExchangelog(List<VoucherRecordExchange> mVoucherRecordExchanges) {


	}

	@Override
	public void setVoucherGiftlog(List<GiftRecordBean> giftRecordBeans) {

		emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		if (isRefresh) {
			rv.setRefreshing(false);
			adapter.replaceAll(giftRecordBeans);
			rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		} else {
			// During paging an empty page appends nothing; reaching the end is signalled through
			// setNoData instead.
			if (giftRecordBeans.size() > 0) {
				rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
				adapter.addAll(giftRecordBeans);
			}
		}
	}

	@Override
	public void setVoucherWrite(List<VoucherWrite> voucherWrites) {

	}

	@Override
	public void setNoData() {

		if (isRefresh) {
			// On refresh the adapter is reset with this activity's own list field before the
			// NO_DATA view shows. During paging only the footer switches to THE_END.
			adapter.replaceAll(mGiftRecordBeans);
			rv.setRefreshing(false);
			emptyLayout.setErrorType(EmptyLayout.NO_DATA);
		} else {
			rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
		}
	}

	@Override
	public void onRefresh() {

		start = 0;
		isRefresh = true;
		mPresenter.getCouponGivelog(CacheConfig.getInst().getAccount(),type,""+start,""+limit);
	}

	@Override
	public void onLoadMore(View loadMoreView) {

		isRefresh = false;
		// The offset grows by a fixed 20 per pull, not by limit, and type is resent unchanged with
		// every request.
		start = start + 20;
		mPresenter.getCouponGivelog(CacheConfig.getInst().getAccount(),type,""+start,""+limit);
	}
}
