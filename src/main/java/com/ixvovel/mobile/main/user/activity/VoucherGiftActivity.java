/*
 * Lets the user give part of a brand coupon's balance to a friend, either by opening a friend
 * picker or by sending straight to a preset friend. getLayoutId must run before initObject,
 * because it reads the coupon and the send mode from the intent extras. The amount field warns
 * live when the typed value exceeds the coupon balance. The confirm button leads through
 * chooseFriend to one of two paths. setVoucherMsg hands a VoucherMsgBean to UserFriendsActivity.
 * sendVoucher calls the server first, then posts the same bean on EventBus and closes.
 */
package com.ixvovel.mobile.main.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌专用券赠送操作
 */

public class VoucherGiftActivity extends BaseActivity{

    private SimpleDraweeView brand_logo;
    private TextView brand_name,tv_money,btn_enter;
    /**
     * Parcelable coupon from the "couponBean" extra; initObject, the text watcher and both send
     * paths use it without a null check, so the extra must be present.
     */
    private CouponBean couponBean;
    private EditText input_money;
    /**
     * friends_id comes from the "account" extra, not a key named after friends; it is only used
     * when isSend is true.
     */
    private String friends_id,friend_name;
    /**
     * Defaults to false when the extra is absent, which sends chooseFriend down the friend-picker
     * path instead of the direct server call.
     */
    private boolean isSend;

    @Override
    public int getLayoutId() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            couponBean = bundle.getParcelable("couponBean");
            isSend = bundle.getBoolean("isSend",false);
            friends_id = bundle.getString("account");
            friend_name = bundle.getString("friend_name");
        }
       // Registers this activity with the shared ActivityManager singleton before the layout id is
       // returned.
       ActivityManager.getInstance().pushOneActivity(this);

        return R.layout.activity_voucher_gift;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle("赠送操作");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoucherGiftActivity.this.finish();
            }
        });
        brand_logo = (SimpleDraweeView)findViewById(R.id.brand_logo);
        brand_name = (TextView)findViewById(R.id.brand_name);
        tv_money = (TextView)findViewById(R.id.tv_money);
        input_money = (EditText)findViewById(R.id.input_money);
        btn_enter = (TextView)findViewById(R.id.btn_enter);

    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
        input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is skipped, so clearing the field never triggers the comparison.
                if (s != null && s.length() > 0){
                  try {
                  BigDecimal input_money = new BigDecimal(s.toString());
                  BigDecimal money = new BigDecimal(couponBean.getMoney());
                  // BigDecimal.compareTo returns -1, 0 or 1. With a balance of "50", an input of
                  // "60" gives 1 and shows the toast, while "50" gives 0 and passes silently. The
                  // toast only warns: chooseFriend itself tests for empty text and nothing else.
                  if ( input_money.compareTo(money) == 1){
                      ToastUtils.show(mContext,"输入金额大于可赠送余额", Toast.LENGTH_LONG);
                  }
                  } catch (NumberFormatException e) {
                      // Partial input such as "." is not a number yet; nothing to compare.
                  }
                }
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

        if(v == btn_enter){
            chooseFriend();
        }
    }

    @Override
    public void initObject() {
        // The logo URL is the fixed image host prefix followed by the coupon's logo value, decoded
        // at 75 by 75.
        ContentUtils.loadImage(mContext,brand_logo, Uri.parse("http://images.example/" + couponBean.getLogo()), 75, 75);
        String brandName = ContentUtils.getBrandName(couponBean.getName(), couponBean.getEnglishname());
        brand_name.setText("由" + brandName + "提供");
        tv_money.setText("可赠金额:" + couponBean.getMoney() + "元");
    }

    //分享到聊天
    private void chooseFriend() {
        // The amount is passed on as the raw typed string, not as the parsed BigDecimal used by
        // the watcher.
        String money = input_money.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show(mContext, "请输入赠予金额", Toast.LENGTH_LONG);
            input_money.requestFocus();
            return;
        }
        // isSend picks between the direct server call to the preset friend and the friend picker.
        if (isSend){
            sendVoucher(friends_id,couponBean.getBrand_id(),money);
        }else {
            setVoucherMsg(money);
        }
    }

    /***
     * 赠送品牌专用券
     * @param money
     */
    private void setVoucherMsg(String money) {
        Bundle bundle = new Bundle();
        VoucherMsgBean voucherMsgBean = new VoucherMsgBean();
        voucherMsgBean.setBrandLogo(couponBean.getLogo());
        // The message text embeds the typed amount unchanged, so an input of "20" reads
        // "赠送你了20元品牌币，快去使用吧".
        voucherMsgBean.setVoucherContent("赠送你了"+money+"元品牌币，快去使用吧");
        voucherMsgBean.setBrand_id(couponBean.getBrand_id());
        String brandName = ContentUtils.getBrandName(couponBean.getName(), couponBean.getEnglishname());
        voucherMsgBean.setBrandName(brandName);
        voucherMsgBean.setMoney(money);
        bundle.putParcelable("voucherMsgBean",voucherMsgBean);
        // The picker receives the bean plus the integer 5 under both the msgType and sendType
        // keys.
        bundle.putInt("msgType",5);
        bundle.putInt("sendType",5);
        startActivity(UserFriendsActivity.class,bundle);
    }

    /****
     * 赠送品牌专用券好友聊天发起
     * @param friends_id
     * @param brand_id
     * @param money
     */
    private void sendVoucher(String friends_id, String brand_id, final String money) {
        // The request carries the cached token, plus parameters built from the sender's cached
        // account, the friend, the brand id and the amount string. money is final because the
        // anonymous subscriber below captures it.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.CouponExchangetofriends(CacheConfig.getInst().getAccount(),friends_id,brand_id,money))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // Success is signalled through _onNextNoData. It rebuilds the same bean
                        // that setVoucherMsg would pass to the picker, so subscribers to the
                        // default EventBus receive the gift message, and then the screen closes.
                        VoucherMsgBean voucherMsgBean = new VoucherMsgBean();
                        voucherMsgBean.setBrandLogo(couponBean.getLogo());
                        voucherMsgBean.setVoucherContent("赠送你了"+money+"元品牌币，快去使用吧");
                        voucherMsgBean.setBrand_id(couponBean.getBrand_id());
                        String brandName = ContentUtils.getBrandName(couponBean.getName(), couponBean.getEnglishname());
                        voucherMsgBean.setBrandName(brandName);
                        voucherMsgBean.setMoney(money);
                        EventBus.getDefault().post(voucherMsgBean);
                        ToastUtils.show(mContext,"赠送成功", Toast.LENGTH_LONG);
                        VoucherGiftActivity.this.finish();
                    }

                    // This callback and _onError have empty bodies, so on those outcomes the
                    // screen stays open and nothing is posted.
                    @Override
                    protected void _NoData(int result) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


}
