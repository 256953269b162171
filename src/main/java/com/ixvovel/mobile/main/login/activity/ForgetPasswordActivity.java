/*
 * Lets a user reset a forgotten password with an account, a verification code and a new password.
 * One TextWatcher on all three fields keeps the submit button enabled only while none of them is
 * empty. The code button checks the account as an email if it contains @ and as a phone number
 * otherwise, then starts a countdown on that button and asks the presenter for a code. Submit
 * copies the fields into a reused request bean for the presenter, and findPasswordOk closes the
 * screen.
 */
package com.ixvovel.mobile.main.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.ForgetPwdPresenter;
import com.ixvovel.mobile.main.login.bean.ForgetPwdRequestBean;
import com.ixvovel.mobile.main.login.contract.ForgetPwdContract;
import com.ixvovel.mobile.main.login.model.ForgetPwdModel;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.TimeCount;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.View {
    private EditText et_account, et_code, et_new_pwd;
    private Button btn_get_code, btn_submit;
    private TimeCount mTimeCount;
    // 找回密码请求对象
    private ForgetPwdRequestBean requestBean = new ForgetPwdRequestBean();
    /**
     * Shared by all three fields, it rechecks every field on each change, not just the edited one.
     * Clearing the code therefore disables submit even when the account and password are filled.
     */
    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (et_account.getText().length() > 0 && et_code.getText().length() > 0 && et_new_pwd.getText().length() > 0) {
                btn_submit.setEnabled(true);
            } else {
                btn_submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.forget_pwd);
        et_account = findViewById(R.id.et_account);
        et_code = findViewById(R.id.et_code);
        et_new_pwd = findViewById(R.id.et_new_pwd);
        btn_get_code = findViewById(R.id.btn_get_code);
        // Counts down 60,000 ms in 1,000 ms steps and is tied to the code button.
        mTimeCount = new TimeCount(60 * 1000, 1000, btn_get_code);
        btn_submit = findViewById(R.id.btn_submit);
        // Starts disabled because the watcher only reacts to later edits.
        btn_submit.setEnabled(false);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_account.addTextChangedListener(textChangeListener);
        et_code.addTextChangedListener(textChangeListener);
        et_new_pwd.addTextChangedListener(textChangeListener);
        // Both buttons use the activity as their listener, and onClickEvent tells them apart by
        // reference.
        btn_get_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_get_code) {
            getInputInfo();
        } else if (v == btn_submit) {
            // 提交找回密码
            requestBean.setAccount(et_account.getText().toString());
            // The type is worked out from the account text on each submit, and the same bean is
            // overwritten every time.
            requestBean.setType(ContentUtils.registerAccountType(et_account.getText().toString()));
            requestBean.setCode(et_code.getText().toString());
            requestBean.setPassword(et_new_pwd.getText().toString());
            mPresenter.findPassword(requestBean);
        }
    }

    @Override
    public void initObject() {
        setMVP();
    }


    @Override
    public void codeOk() {
    }

    @Override
    public void findPasswordOk() {
        // 找回密码成功 关闭当前界面
        finish();
    }

    /**
     * 校验账号并获取验证码
     */
    private void getInputInfo() {
        String account = et_account.getText().toString();
        // With an empty account the user gets a toast and focus moves to the field. No countdown
        // starts and no request is sent.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, getString(R.string.plese_input_account), Toast.LENGTH_LONG);
            et_account.requestFocus();
        } else {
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
            // The countdown starts only after validation passes, and before the code request is
            // sent.
            mTimeCount.start();
            String accountType = ContentUtils.registerAccountType(account);
            mPresenter.getVerifiCode(account, accountType);
        }
    }
}
