/*
 * Lets the user exchange brand income for cash or, when started with type "coupon", for a voucher.
 * The mode is fixed in getLayoutId and then chooses the title and which presenter call each button
 * makes. onClickEvent sends the code request or the exchange with the cached account and brand id.
 * setExchangeCode only confirms that a code was sent. setExchangeMoeny returns the typed amount to
 * the caller and closes the screen.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.contract.BrandExchangeContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandExchangeModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandExchangePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

/**
 * 收益兑换现金 / 代金券: the amount of income and the code sent to the user; on success the amount
 * goes back to the caller as "et_value".
 */
public class BrandExchangeMoneyActivity extends BaseActivity<BrandExchangePresenter, BrandExchangeModel> implements BrandExchangeContract.View {
    private TextView tv_income_num;
    private EditText et_value, et_code;
    private Button btn_code, btn_submit;
    /**
     * True for the cash exchange and false for vouchers. It is set once and read by the title and
     * by both button branches.
     */
    private boolean isMoney;

    @Override
    public int getLayoutId() {
        // Cash is the default: no extras, a missing type or any type other than "coupon" selects
        // cash. It must be set before initView reads it for the title.
        isMoney = getIntent().getExtras() == null || !"coupon".equals(getIntent().getExtras().getString("type"));
        return R.layout.activity_brand_exchange_money;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(isMoney ? "兑换现金" : "兑换代金券");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_income_num = (TextView) findViewById(R.id.tv_income_num);
        et_value = (EditText) findViewById(R.id.et_value);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_code = (Button) findViewById(R.id.btn_code);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initEvents() {
        // Both buttons share the activity as their listener, and onClickEvent tells them apart by
        // object identity.
        btn_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // The account is read from the cache on every click, for both the code request and the
        // exchange.
        String account = CacheConfig.getInst().getAccount();
        if (v == btn_code) {
            if (isMoney) {
                mPresenter.getExchangeCode(account);
            } else {
                mPresenter.getCouponExchangeCode(account);
            }
        } else if (v == btn_submit) {
            String value = et_value.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            // The checks run in order, so an empty amount is reported before an empty code. No
            // request is sent until both fields are non-empty after trimming; an amount of "   "
            // counts as empty.
            if (TextUtils.isEmpty(value)) {
                ToastUtils.show(mContext, "请输入兑换数量", Toast.LENGTH_LONG);
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show(mContext, "请输入验证码", Toast.LENGTH_LONG);
            } else if (isMoney) {
                mPresenter.getExchangeMoney(account, value, code, CacheConfig.getInst().getBrandId());
            } else {
                mPresenter.getCouponExchange(account, value, code, CacheConfig.getInst().getBrandId());
            }
        }
    }

    @Override
    public void initObject() {
        setMVP();
        // Shows the cached integral as the available income. It is read only once, when the screen
        // is set up.
        tv_income_num.setText(CacheConfig.getInst().getUserIntegral());
    }

    @Override
    public void setExchangeCode() {
        ToastUtils.show(mContext, "验证码已发送", Toast.LENGTH_LONG);
    }

    @Override
    public void setExchangeMoeny() {
        ToastUtils.show(mContext, "兑换成功", Toast.LENGTH_LONG);
        Intent intent = new Intent();
        // The amount is read again from the field when the exchange succeeds, trimmed, so typing "
        // 50 " gives the caller "50".
        intent.putExtra("et_value", et_value.getText().toString().trim());
        setResult(RESULT_OK, intent);
        // setResult comes before finish so the caller receives RESULT_OK together with the amount.
        finish();
    }
}
