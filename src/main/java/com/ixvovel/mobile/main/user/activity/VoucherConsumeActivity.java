/*
 * Shows a coupon's QR code and bar code for consumption and waits for the payment outcome.
 * initObject requests both the code and the user's payment. Each code response redraws the images
 * and starts a countdown, and when the countdown ends it requests a fresh code, so the code keeps
 * renewing until the screen closes. A payment response opens the pay-ok screen, and an
 * EventMessage push opens the confirm-payment screen; both paths finish this one. The couponBean
 * extra must be present, because initObject dereferences it.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.jp.JPushJson;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.ixvovel.mobile.main.user.bean.VoucherCode;
import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.ixvovel.mobile.main.user.contract.VoucherConsumeContract;
import com.ixvovel.mobile.main.user.model.VoucherConsumeModel;
import com.ixvovel.mobile.main.user.presenter.VoucherConsumePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoucherConsumeActivity extends BaseActivity<VoucherConsumePresenter, VoucherConsumeModel> implements VoucherConsumeContract.View {
    private SimpleDraweeView brand_logo;
    private SimpleDraweeView qr_code;
    private SimpleDraweeView iv_bar_code;
    private TextView tv_bar_code;
    private CouponBean mCouponBean;
    /**
     * Holds the latest countdown so that onDestroy can cancel it and stop the refresh chain.
     */
    private CountDownTimer timer;
    /**
     * Set by netWorkError and cleared when the timer re-sends the payment request.
     */
    private boolean retryPayment;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCouponBean = bundle.getParcelable("couponBean");
        }
        EventBus.getDefault().register(this);
        return R.layout.activity_voucher_consume;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("消费操作");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        brand_logo = (SimpleDraweeView) findViewById(R.id.brand_logo);
        qr_code = (SimpleDraweeView) findViewById(R.id.qr_code);
        iv_bar_code = (SimpleDraweeView) findViewById(R.id.iv_bar_code);
        tv_bar_code = (TextView) findViewById(R.id.tv_bar_code);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        // Image URLs are formed by appending the server's relative path to a fixed host.
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://images.voucher-app.example/" + mCouponBean.getLogo()), 75, 75);
        mPresenter.getVoucherCode(mCouponBean.getBrand_id());
        mPresenter.getUserPayment(CacheConfig.getInst().getAccount(), mCouponBean.getBrand_id());

    }

    @Override
    public void getVoucherCode(VoucherCode voucherCode) {
        Uri qrUrl = Uri.parse("http://images.voucher-app.example/" + voucherCode.getUrlqrcode());
        Uri barUrl = Uri.parse("http://images.voucher-app.example/" + voucherCode.getUrlBcode());

        // Evicting these URIs from both caches makes Fresco fetch the images again instead of
        // reusing cached ones at the same addresses.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(qrUrl);
        imagePipeline.evictFromMemoryCache(barUrl);
        imagePipeline.evictFromDiskCache(qrUrl);
        imagePipeline.evictFromDiskCache(barUrl);
        imagePipeline.evictFromCache(barUrl);
        imagePipeline.evictFromCache(qrUrl);

        iv_bar_code.setImageURI(barUrl);
        qr_code.setImageURI(qrUrl);
        tv_bar_code.setText(voucherCode.getCode());

        // The server gives the lifetime in seconds; for example, 60 becomes 60000 ms. onTick does
        // nothing, so only the end of the countdown matters.
        long time = voucherCode.getTime() * 1000;

        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The answer to this request comes back through getVoucherCode, which starts the
                // next timer.
                mPresenter.getVoucherCode(mCouponBean.getBrand_id());
                // A payment request that failed on the network is retried once per code refresh.
                if (retryPayment) {
                    retryPayment = false;
                    mPresenter.getUserPayment(CacheConfig.getInst().getAccount(), mCouponBean.getBrand_id());
                }
                LogUtil.showLog("msg---message:刷新二维码");
            }
        }.start();

    }

    @Override
    public void getUserPayment(VoucherDetails voucherDetails) {
        // The payment details are passed to the pay-ok screen, and this screen closes so the old
        // code is no longer shown.
        Bundle bundle = new Bundle();
        bundle.putSerializable("voucherInfo", voucherDetails);

        startActivity(VoucherPayOkActivity.class, bundle);
        finish();
    }

    @Override
    public void netWorkError() {
        // A network error makes getUserPayment run again at the next code refresh.
        retryPayment = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from calling the presenter after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvents(EventMessage msg) {
        // Only messages with this code are handled. Their data is a JPushJson whose id becomes the
        // order id for the confirm screen.
        if (msg != null && msg.code == 2929) {
            JPushJson jPushJson = (JPushJson) msg.data;
            String pay_id = jPushJson.getId();

            Intent intent = new Intent(mContext, VoucherEnterPayAciivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("voucher_order_id", pay_id);
            // The intent is started through mContext and is given a new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            finish();
        }
    }
}
