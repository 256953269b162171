/*
 * Confirms payment of the coupon order named by the voucher_order_id extra. initObject asks the
 * presenter for the order's details, which getDetails displays. The confirm button sends
 * CouponConfirm for the same order and the cached account. The presenter then answers with payOk,
 * which closes the screen, or with payFaild, which leaves it open.
 */
package com.ixvovel.mobile.main.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.ixvovel.mobile.main.user.contract.CouponConfirmContract;
import com.ixvovel.mobile.main.user.model.CouponConfirmModel;
import com.ixvovel.mobile.main.user.presenter.CouponConfirmPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

public class VoucherEnterPayAciivity extends BaseActivity<CouponConfirmPresenter, CouponConfirmModel> implements CouponConfirmContract.View {
    private String pay_id;
    private SimpleDraweeView brand_logo;
    private TextView brand_name, tv_money, btn_cancle, btn_enter;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pay_id = bundle.getString("voucher_order_id");
        }
        return R.layout.activity_voucher_enter_pay;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("确认支付");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        brand_name = (TextView) findViewById(R.id.brand_name);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_cancle = (TextView) findViewById(R.id.btn_cancle);
        btn_enter = (TextView) findViewById(R.id.btn_enter);

        brand_logo = (SimpleDraweeView) findViewById(R.id.brand_logo);
    }

    @Override
    public void initEvents() {
        // The activity itself is the listener; onClickEvent tells the two buttons apart by
        // identity.
        btn_enter.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v==btn_enter) {
            // Each tap sends a new confirm request; the already-paid message in payFaild covers a
            // repeated one.
            mPresenter.CouponConfirm(CacheConfig.getInst().getAccount(),pay_id);
        } else if (v==btn_cancle) {
            finish();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        mPresenter.CouponWriteOffShow(CacheConfig.getInst().getAccount(),pay_id);
    }

    @Override
    public void payOk() {
        ToastUtils.show(mContext,"支付成功", Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void getDetails(VoucherDetails voucherDetails) {
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://images.voucher-app.example/" + voucherDetails.getLogo()), 75, 75);
        // The display name is built from both the local and English brand names.
        String  brandName = ContentUtils.getBrandName(voucherDetails.getName(), voucherDetails.getEnglishname());
        brand_name.setText("由"+brandName+"公司提供");
        tv_money.setText("消费金额:"+voucherDetails.getMoney()+"元");
    }

    @Override
    public void payFaild() {
        // The screen stays open after this message, so the user leaves through cancel or back.
        ToastUtils.show(mContext,"该订单已支付，不能重复支付", Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
