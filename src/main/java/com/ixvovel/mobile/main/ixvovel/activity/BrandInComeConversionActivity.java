/*
 * Lets the user exchange brand points for money or for vouchers. initObject shows each exchange
 * rate from the cached BrandInfo, or a paused notice with its button disabled when CacheConfig
 * says that kind of exchange is stopped, and shows the cached point balance. Both buttons open
 * BrandExchangeMoneyActivity with request code 100 and a "type" of money or coupon. On a
 * successful result the amount entered there is taken off the displayed balance. The title bar's
 * right text opens the exchange details screen.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.view.TitleBar;

/**
 * 收益兑换
 */

public class BrandInComeConversionActivity extends BaseActivity {
    private TextView brand_profit_info1, brand_profit_info2, tv_income_num;
    private LinearLayout btn_money, btn_voucher;

    @Override
    public int getLayoutId() {
        // Registers this activity with ActivityManager as soon as the layout is requested.
        ActivityManager.getInstance().pushOneActivity(this);
        return R.layout.activity_income_conversion;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌收益兑换");
        mTitleBar.setRightTv("兑换明细");
        brand_profit_info1 = (TextView) findViewById(R.id.brand_profit_info1);
        brand_profit_info2 = (TextView) findViewById(R.id.brand_profit_info2);
        tv_income_num = (TextView) findViewById(R.id.tv_income_num);
        btn_money = (LinearLayout) findViewById(R.id.btn_money);
        btn_voucher = (LinearLayout) findViewById(R.id.btn_voucher);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Type 2 tells BrandIntegralInfoActivity which kind of details to show.
                bundle.putInt(AppConstant.INTEGRAL_TYPE, 2);
                startActivity(BrandIntegralInfoActivity.class, bundle);
            }
        });
        // The activity itself is the listener; onClickEvent tells the two buttons apart by
        // comparing view identity.
        btn_money.setOnClickListener(this);
        btn_voucher.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        Bundle bundle = new Bundle();
        if (view == btn_money) {
            bundle.putString("type", "money");
            // Money and voucher share one exchange screen and one request code; only the "type"
            // extra differs.
            startActivityForResult(BrandExchangeMoneyActivity.class, bundle, 100);
        } else if (view == btn_voucher) {
            bundle.putString("type", "coupon");
            startActivityForResult(BrandExchangeMoneyActivity.class, bundle, 100);
        }
    }

    @Override
    public void initObject() {
        BrandInfo brandInfo = (BrandInfo) CacheConfig.getInst().getBrandInfo();
        if (CacheConfig.getInst().getIsexchangemoney()) {
            // Rates are shown as "1:" plus the brand's value, so a rate of 10 reads "1:10".
            brand_profit_info1.setText("1:" + brandInfo.getExchangemony());
            btn_money.setEnabled(true);
        } else {
            brand_profit_info1.setText("商家暂停兑换");
            btn_money.setEnabled(false);
        }
        if (CacheConfig.getInst().getIsexchangevoucher()) {
            brand_profit_info2.setText("1:" + brandInfo.getExchangevoucher());
            btn_voucher.setEnabled(true);
        } else {
            brand_profit_info2.setText("商家暂停兑换");
            btn_voucher.setEnabled(false);
        }
        tv_income_num.setText(CacheConfig.getInst().getUserIntegral());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for an OK result on request code 100; a cancelled exchange leaves the balance
        // as shown.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Both the cached balance and the returned "et_value" must be integer strings for this
            // subtraction.
            int integral = Integer.valueOf(CacheConfig.getInst().getUserIntegral());
            int inputIntegral = Integer.valueOf(data.getStringExtra("et_value"));
            int integralData = integral - inputIntegral;
            // Only the label changes, and it never goes below zero: balance 500 with 120 spent
            // shows 380, while 500 with 600 spent shows 0.
            if (integralData >= 0) {
                tv_income_num.setText("" + integralData);
            } else {
                tv_income_num.setText("0");
            }
        }
    }
}
