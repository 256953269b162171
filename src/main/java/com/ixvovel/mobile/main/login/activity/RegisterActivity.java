/*
 * Collects an account (phone or email), a verification code and a password for registration. The
 * get-code button validates the account format and asks the presenter for a code, and
 * getVerifiCode starts a 60-second countdown on that button. Next checks every field and the
 * agreement checkbox, then calls setRegView. When the presenter delivers a DefRegister through
 * getDefRegister, the stored account, password and any third-party login extras from the starting
 * intent are forwarded to SubmitUserInfo2Activity.
 */
package com.ixvovel.mobile.main.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.RegisterPresenter;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.contract.RegisterContract;
import com.ixvovel.mobile.main.login.model.RegisterModel;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.TimeCount;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.NoLineClickSpan;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    private TextView btn_next;
    private TextView tv_agreement;
    private TextView btn_close;
    private Button btn_getCode;
    private EditText input_account;
    private EditText input_pwd;
    private EditText input_code;
    private EditText invitation_code;
    private TimeCount mTimeCount;
    private ImageView iv_check;
    /**
     * Starts false, so Next is blocked until the agreement box is tapped once.
     */
    private boolean isChecked = false;
    /**
     * account and pwd are captured in checkInputInfo and read later in getDefRegister, so they
     * hold the values from the last Next tap.
     */
    private String account;
    private String pwd;
    private DefRegister mDefRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        btn_close = (TextView) findViewById(R.id.btn_close);
        input_account = (EditText) findViewById(R.id.input_account);
        input_pwd = (EditText) findViewById(R.id.input_pwd);
        input_code = (EditText) findViewById(R.id.input_code);
        invitation_code = (EditText) findViewById(R.id.invitation_code);
        btn_getCode = (Button) findViewById(R.id.btn_get_code);
        btn_next = (TextView) findViewById(R.id.btn_next);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        iv_check = (ImageView) findViewById(R.id.iv_check);
        // Counts 60000 ms in 1000 ms ticks on btn_getCode.
        mTimeCount = new TimeCount(60000, 1000, btn_getCode);

        // Prefills the account when the caller passes a phone extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
            input_account.setText(getIntent().getStringExtra("phone"));
        }
    }

    @Override
    public void initEvents() {
        btn_getCode.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_check.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_close) {
            finish();
        } else if (v == btn_getCode) {
            getInputInfo();
        } else if (v == btn_next) {
            checkInputInfo();
        } else if (v == iv_check) {
            checkAgreement();
        }
    }

    @Override
    public void initObject() {
        ActivityManager.getInstance().pushOneActivity(this);
        agreementEvent();
        setMVP();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Empty, so presenter errors show no message on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void register() {

    }

    /**
     * Called on success, so the countdown starts only after a code was sent.
     */
    @Override
    public void getVerifiCode() {
        mTimeCount.start();
        ToastUtils.show(mContext, getString(R.string.get_code_ok), Toast.LENGTH_LONG);
    }

    @Override
    public void getRegView() {

    }

    @Override
    public void getDefRegister(DefRegister defRegister) {
        mDefRegister = defRegister;
        Bundle bundle = new Bundle();
        bundle.putString(AppConstant.PASSWORD, pwd);
        bundle.putString(AppConstant.ACCOUNT, account);
        // AUTHCODE gates both AUTHCODE and AUTH_TYPE; NICK_NAME gates both NICK_NAME and
        // PORTRAIT_URL.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))){
            bundle.putString(AppConstant.AUTHCODE,getIntent().getStringExtra(AppConstant.AUTHCODE));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))){
            bundle.putString(AppConstant.AUTH_TYPE,getIntent().getStringExtra(AppConstant.AUTH_TYPE));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))){
            bundle.putString(AppConstant.NICK_NAME,getIntent().getStringExtra(AppConstant.NICK_NAME));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))){
            bundle.putString(AppConstant.PORTRAIT_URL,getIntent().getStringExtra(AppConstant.PORTRAIT_URL));
        }
        bundle.putSerializable("defRegister", mDefRegister);
        startActivity(SubmitUserInfo2Activity.class, bundle);
    }

    // -----------------------------private method--------------------------------------
    private void getInputInfo() {
        // This local shadows the field, so requesting a code does not change the account later
        // forwarded.
        String account = input_account.getText().toString();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.plese_input_account), Toast.LENGTH_LONG);
            input_account.requestFocus();
        } else {
            // An "@" selects the email check and anything else the phone check; e.g. "a@b" takes
            // the email path.
            if (account.indexOf("@") != -1) {
                boolean isEmail = StringUtil.checkEmailAddress(account);
                if (!isEmail) {
                    ToastUtils.show(mContext, "请输入正确的邮箱地址", Toast.LENGTH_LONG);
                    return;
                }
            } else {
                if (!StringUtil.checkPhoneNum(account)) {
                    ToastUtils.show(mContext, "请输入正确的手机号码", Toast.LENGTH_LONG);
                    return;
                }
            }

            String accountType = ContentUtils.registerAccountType(account);
            mPresenter.getVerifiCode(account, accountType);
        }
    }

    private void checkInputInfo() {
        account = input_account.getText().toString();
        String code = input_code.getText().toString();
        pwd = input_pwd.getText().toString();
        invitation_code.getText().toString();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.plese_input_account), Toast.LENGTH_LONG);
            input_account.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, getString(R.string.code), Toast.LENGTH_LONG);
            input_code.requestFocus();
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, getString(R.string.pwd), Toast.LENGTH_LONG);
            input_pwd.requestFocus();
        } else if (!isChecked) {
            ToastUtils.show(mContext, getString(R.string.check_agreement), Toast.LENGTH_LONG);
        } else {
            // Only account, type and code go to the presenter here; the password is kept for
            // forwarding.
            String accountType = ContentUtils.registerAccountType(account);
            mPresenter.setRegView(account, accountType, code);
        }
    }

    /**
     * Keeps isChecked and the checkbox image in step.
     */
    private void checkAgreement() {
        if (isChecked) {
            isChecked = false;
            iv_check.setImageResource(R.mipmap.gouxuan_zc_nor);
        } else {
            isChecked = true;
            iv_check.setImageResource(R.mipmap.gouxuan_zc_cli);
        }
    }

    private void agreementEvent() {
        tv_agreement.setText("我已阅读并接受");
        SpannableString string = new SpannableString("《WOMP用户注册与服务协议》");
        // The click span and color span both cover the whole appended text.
        string.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(RegisterAgreementActivity.class);
            }
        }, 0, "《WOMP用户注册与服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3342")), 0, "《WOMP用户注册与服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight removes the press background, and LinkMovementMethod is needed
        // for the click span to receive taps.
        tv_agreement.setHighlightColor(Color.TRANSPARENT);
        tv_agreement.append(string);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
