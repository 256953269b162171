/*
 * Lists one brand's coupons and lets the user claim one, using the brand id, logo and article id
 * passed as extras. The list request and the claim request both carry the account id from the
 * shared cache. After a successful claim the list is requested again so it reflects the claim. The
 * title bar's right button opens the user's own coupons for the same brand.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.BrandVoucherRequest;
import com.ixvovel.mobile.http.request.GiveVoucherRequest;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandVoucherAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandVoucher;
import com.ixvovel.mobile.main.ixvovel.contract.BrandVoucherContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandVoucherModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandVoucherPresenter;
import com.ixvovel.mobile.main.user.activity.MyVoucherActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BrandVoucherActivity extends BaseActivity<BrandVoucherPresenter, BrandVoucherModel> implements BrandVoucherContract.View {

    private ImageButton btn_back;
    private SimpleDraweeView brand_logo;
    private TextView title_name;
    private IRecyclerView rv;
    private EmptyLayout mEmptyLayout;
    private BrandVoucherAdapter mBrandVoucherAdapter;
    private String brand_id = null;
    private String brandLogo;
    private String aid;
    private List<BrandVoucher> mBrandVouchers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Extras are read before the layout id is returned; a missing bundle or key leaves that
        // field null, and the null is passed on into the requests as it stands.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brand_id = bundle.getString("brandid");
            brandLogo = bundle.getString("brandLogo");
            aid = bundle.getString("aid");
        }
        return R.layout.activity_my_voucher;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle("优惠券");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTv("我的优惠券");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the brand id and logo this screen received, so MyVoucherActivity opens
                // on the same brand.
                Bundle bundle = new Bundle();
                bundle.putString("brandid", brand_id);
                bundle.putString("brandLogo", brandLogo);
                startActivity(MyVoucherActivity.class, bundle);
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        title_name = (TextView) findViewById(R.id.title_name);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_back) {
            finish();
        }
    }

    @Override
    public void initObject() {
        // The recycler and its adapter are set up before the first request, so setVoucher has an
        // adapter to fill.
        setMVP();
        setRv();
        getBrandVoucher();
    }

    private void getBrandVoucher() {
        BrandVoucherRequest brandVoucherRequest = new BrandVoucherRequest();
        brandVoucherRequest.setAccount_id(CacheConfig.getInst().getAccount());
        brandVoucherRequest.setBrand_id(brand_id);
        mPresenter.getBrandVoucherList(brandVoucherRequest);
    }

    private void setRv() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBrandVoucherAdapter = new BrandVoucherAdapter(mContext, R.layout.brand_voucher_list_item, mBrandVouchers);
        rv.setAdapter(mBrandVoucherAdapter);
        mBrandVoucherAdapter.setmOnGiveVoucherClickLisenter(new BrandVoucherAdapter.OnGiveVoucherClickLisenter() {
            @Override
            public void onGiveVuocher(BrandVoucher mBrandVoucher) {
                // A claim names the account, the tapped coupon's id, and the article id from the
                // extras as brandarticle_id.
                GiveVoucherRequest request = new GiveVoucherRequest();
                request.setAccount_id(CacheConfig.getInst().getAccount());
                request.setCoupon_id(mBrandVoucher.get_id());
                request.setBrandarticle_id(aid);
                mPresenter.onGiveVoucher(request);
            }
        });
    }

    @Override
    public void setVoucher(List<BrandVoucher> mBrandVouchers) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Hides the empty view and replaces the adapter's whole list with the result.
        mBrandVoucherAdapter.replaceAll(mBrandVouchers);
    }

    @Override
    public void setNoData() {
        // Only the no-data view is switched on; the adapter's items are not touched here.
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void onGiveSuccess() {
        ToastUtils.show(mContext, "领取成功", Toast.LENGTH_LONG);
        // Reloads the list after the success toast so it reflects the coupon just claimed.
        getBrandVoucher();
    }
}
