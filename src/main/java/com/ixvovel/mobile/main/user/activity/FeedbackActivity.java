/*
 * Collects feedback text and a contact phone number, checks that both are filled in, and posts
 * them to the feedback API together with the cached token and account, a device description and
 * the constant "2". The device string is built once in initObject and reused for each submit. Only
 * the _onNextNoData callback acts: it thanks the user and closes the screen, while the other
 * outcomes leave the form open with its input intact.
 */
package com.ixvovel.mobile.main.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import okhttp3.ResponseBody;

public class FeedbackActivity extends BaseActivity {

    private EditText et_phone;
    private EditText et_content;
    private TextView btn_enter;
    /**
     * Phone model, system version and app version joined with Chinese labels, read from BaseInfo
     * in initObject.
     */
    private String device;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("意见反馈");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_phone = findViewById(R.id.et_phone);
        et_content = findViewById(R.id.et_content);
        btn_enter = findViewById(R.id.btn_enter);
    }

    @Override
    public void initEvents() {

        // Clicks arrive in onClickEvent, which matches the view against btn_enter.
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {

        if (v == btn_enter) {
            sendFeedback();
        }
    }

    @Override
    public void initObject() {
        device = "手机型号:"+ BaseInfo.getPhoneModel()+",系统版本："+BaseInfo.getPhoneVersion()+",软件版本："+BaseInfo.getAppVersion();
    }


    private void sendFeedback() {
        String content = et_content.getText().toString();
        String phone = et_phone.getText().toString();
        // Content is checked first, so when both fields are empty only the content prompt shows.
        // TextUtils.isEmpty does not trim, so text made only of spaces passes either check.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "请输入反馈内容", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号码", Toast.LENGTH_LONG);

        } else {
            // The token and account are read from CacheConfig at send time rather than cached, so
            // each submit uses the current login.
            Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.feedback(content,CacheConfig.getInst().getAccount(),device,phone,"2"))
                    .compose(RxSchedulers.<ResponseBody>io_main())
                    .subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
                        @Override
                        protected void _onNext(ResponseBody responseBody) {
                        }
                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _NoData(int responseCode) {

                        }

                        // The only path that closes the screen: a success toast, then finish().
                        @Override
                        protected void _onNextNoData() {
                            ToastUtils.show(mContext, "提交成功，感谢您的反馈", Toast.LENGTH_LONG);
                            finish();
                        }
                    });
        }

    }
}
