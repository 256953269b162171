/*
 * Shows the brands of one series in a three-column grid and lets the user pick one. The series
 * comes from the launching intent's extras under SERIES_ID. initObject attaches an adapter over an
 * empty list and asks the presenter for that series' brands by its brandclass_id.
 * setBrandListBySecondClass loads the result, then wires item clicks and live search filtering;
 * noData and onError switch the EmptyLayout instead. Picking a brand caches its id and opens
 * BrandTag2Activity for a result with request code 100.
 */
package com.ixvovel.mobile.main.user.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTag2Activity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.login.Presenter.BrandSelectPresenter;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.main.login.contract.BrandSelectContract;
import com.ixvovel.mobile.main.login.model.BrandSelectModel;
import com.ixvovel.mobile.main.user.adapter.BrandSelect3Adapter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandSelect3Activity extends BaseActivity<BrandSelectPresenter, BrandSelectModel> implements BrandSelectContract.View {
    private RecyclerView rv;
    private EmptyLayout mEmpeyLayout;
    private EditText et_search;
    private BrandSelect3Adapter mBrandAdapter;
    /**
     * Series passed in by the caller. It supplies the brandclass_id for the query and is forwarded
     * to the next screen.
     */
    private BrandInfo.SeriesBean classId = null;
    private List<BrandBean> brandbean = new ArrayList<>();

    public static final String SERIES_ID = "series_id";

    @Override
    public int getLayoutId() {
        // Adds this activity to the shared ActivityManager stack, then reads the series from the
        // extras; initObject needs classId set by then.
        ActivityManager.getInstance().pushOneActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = (BrandInfo.SeriesBean) bundle.getSerializable(SERIES_ID);
        }
        return R.layout.activity_brand_select;
    }


    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌选择");
        rv = (RecyclerView) findViewById(R.id.brand_rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        et_search = (EditText) findViewById(R.id.et_search);


    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        mBrandAdapter = new BrandSelect3Adapter(mContext, brandbean);
        rv.setAdapter(mBrandAdapter);
        // Requires a SeriesBean under SERIES_ID in the extras, since classId is read here.
        mPresenter.getBrandListBySecondClass(classId.getBrandclass_id());
    }


    @Override
    public void setBrandClass(List<CategroyBean> brandClass) {

    }

    @Override
    public void setBrandByClass(List<BrandBean> brandbean) {

    }

    @Override
    public void setBrandListBySecondClass(List<BrandBean> brandbean) {
        // Hides any no-data or network-error state left by an earlier noData or onError before the
        // results are shown.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mBrandAdapter.copyData(brandbean);
        mBrandAdapter.setOnItemCliclListener(new BrandSelect3Adapter.OnItemCliclListener() {
            @Override
            public void setOnItemClick(BrandBean brandbean) {
                // Wraps the single current series in a list, because the BRAND_SERIES extra is
                // sent as a list of series.
                List<BrandInfo.SeriesBean> seriesBeen=new ArrayList<>();
                seriesBeen.add(classId);
                // Stores the chosen brand id in CacheConfig in addition to passing it in the
                // bundle.
                CacheConfig.getInst().saveBrandId(brandbean.getBrand_id());
                LogUtil.showLog("msg----点击的品牌id:" + brandbean.getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstant.BRAND_SERIES, (Serializable) seriesBeen);
                bundle.putInt("from", 1);
                bundle.putInt("from", 1);
                bundle.putString(SERIES_ID, classId.getBrandclass_id());
                bundle.putString(AppConstant.BRAND_ID, brandbean.getBrand_id());
                bundle.putSerializable(AppConstant.BRAND_INFO, brandbean);
                // Opens BrandTag2Activity for a result with request code 100. It carries the
                // series list, the series id, the brand id and the whole brand bean.
                startActivityForResult(BrandTag2Activity.class, bundle, 100);

            }

            @Override
            public void setRfreshList(List<BrandBean> brandbean) {

            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change passes the whole current text to the adapter's Filter, which
                // runs the filtering asynchronously.
                mBrandAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setSearchBrand(List<BrandBean> brandbeen) {

    }

    @Override
    public void noData() {
        // Switches the EmptyLayout to its no-data state.
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void onError() {
        // Switches the EmptyLayout to its network-error state.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
