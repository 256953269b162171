/*
 * Shows a brand's profit and points summary as a list and routes taps on fixed rows to conversion
 * and rule screens. getLayoutId registers the activity on the default EventBus and reads the
 * BrandInfo extra, initView sets up the title bar whose right text opens
 * BrandInregralInfoActivity1, and initObject asks the presenter for profit data using the cached
 * account and brand id. The presenter answers through setProfit, which builds the list, and
 * setProfitData, which caches the exchange flags. A REFRESH_PROFIT string event repeats the
 * request, and the bus registration is dropped in onDestroy.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandProfitAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitDataBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandProfitContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandProfitModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandProfitPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandProfitActivity extends BaseActivity<BrandProfitPresenter, BrandProfitModel> implements BrandProfitContract.View {

    private BrandProfitAdapter mAdapter;

    private RecyclerView brand_profit_rv;

    private BrandInfo mBrandInfo;

    @Override
    public int getLayoutId() {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The extra is looked up under the key "mBrandInfo"; without extras mBrandInfo stays
            // null and is passed to the presenter as null.
            mBrandInfo = (BrandInfo) bundle.getSerializable("mBrandInfo");
        }
        return R.layout.activity_brand_profit;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        mTitleBar.setTitle(getString(R.string.brand_profit));

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        mTitleBar.setRightTv(getString(R.string.point_details));

        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt(AppConstant.INTEGRAL_TYPE, 1);

                startActivity(BrandInregralInfoActivity1.class, bundle);
            }
        });

        brand_profit_rv = (RecyclerView) findViewById(R.id.brand_profit_rv);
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

        mPresenter.getProfit(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), mBrandInfo);

    }

    @Override
    public void setProfit(List<BrandProfitBean> beanList) {

        // A new adapter and layout manager are created on every call, so a refresh from onEvent
        // rebuilds the whole list instead of updating the old adapter.
        mAdapter = new BrandProfitAdapter(mContext, R.layout.brand_profit_list_item, beanList);
        brand_profit_rv.setLayoutManager(new LinearLayoutManager(mContext));
        brand_profit_rv.setAdapter(mAdapter);

        // Row index 11 is fixed by position: its description is cached as the user's points, which
        // needs the list to hold at least twelve rows.
        CacheConfig.getInst().saveUserIntegral(beanList.get(11).getDes());

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {

                BrandProfitBean brandProfitBean = (BrandProfitBean) o;

                // Rows are identified by index only: 11 opens conversion with the tapped bean, 12
                // and 13 open the two rule screens, and any other row does nothing.
                if (position == 11) {

                    // Conversion is skipped while the row's description reads "商家暂停兑换" (the
                    // merchant has paused exchange); getDes must not return null here.
                    if (!brandProfitBean.getDes().equals("商家暂停兑换")) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BrandProfitBean", brandProfitBean);
                        startActivity(BrandInComeConversionActivity.class, bundle);

                    }

                } else if (position == 12) {

                    startActivity(BrandIntegralRuleActivity.class);

                } else if (position == 13) {

                    startActivity(BrandIntegralRuleActivity1.class);
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void setProfitData(BrandProfitDataBean profitData) {


        CacheConfig.getInst().cacheIsexchangemoney(profitData.getIsexchangemoney());//是否积分兑换现金
        CacheConfig.getInst().cacheIsexchangevoucher(profitData.getIsexchangevoucher());//是否兑换优惠券
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String msg) {

        // Only the REFRESH_PROFIT string triggers a reload; other strings posted to the bus are
        // ignored, and the reload ends in setProfit rebuilding the list.
        if (AppConstant.REFRESH_PROFIT.equals(msg)) {

            mPresenter.getProfit(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), mBrandInfo);
        }


    }
}
