/*
 * Second step of a registration flow: it takes identity data passed in by the previous screen and
 * asks the user to type a password twice. When both entries match, it forwards the password with
 * that data to RegisterInputActivity. Extras are copied into fields inside getLayoutId, and enter
 * later reads those fields to build the outgoing bundle.
 */
package com.ixvovel.mobile.main.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.utils.ToastUtils;

public class RegisterPwdActivity extends BaseActivity {
    /**
     * The two password inputs; only their equality is checked, so empty or short passwords go
     * through as long as both entries match.
     */
    private EditText input_pwd, input_pwd1;
    private TextView btn_enter;
    private String account;
    private String authcode;
    private String authtype;
    private String nickname;
    private String portrait_url;
    private String pwd;
    private DefRegister mDefRegister;
    private RegisterBean registerBean;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset()//重置所有，确保一个页面
                .navigationBarColor(R.color.white).keyboardEnable(true)
                .init();
    }
    @Override
    public int getLayoutId() {


        // Extras are read here rather than in initView; with no extras bundle every field stays
        // null, and those nulls are what enter forwards.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            account = bundle.getString(AppConstant.ACCOUNT);
            authcode = bundle.getString(AppConstant.AUTHCODE);
            authtype = bundle.getString(AppConstant.AUTH_TYPE);
            nickname = bundle.getString(AppConstant.NICK_NAME);
            portrait_url = bundle.getString(AppConstant.PORTRAIT_URL);
            // The DefRegister object is passed through unchanged under the literal key
            // defRegister, which enter reuses when building the next bundle.
            mDefRegister = (DefRegister) bundle.getSerializable("defRegister");
        }


        return R.layout.activity_register_pwd;
    }

    @Override
    public void initView() {
        input_pwd = (EditText) findViewById(R.id.input_pwd);
        input_pwd1 = (EditText) findViewById(R.id.input_pwd1);
        btn_enter = (TextView)findViewById(R.id.btn_enter);

    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v==btn_enter){
            enter();
        }
    }

    @Override
    public void initObject() {

    }

    private void enter() {
        String pwd = input_pwd.getText().toString();
        String pwd1 = input_pwd1.getText().toString();

        // Exact string comparison: a difference in case or trailing spaces counts as a mismatch,
        // and the user stays on this screen.
        if (!pwd.equals(pwd1)){
            //两次密码输入不一致
            ToastUtils.show(mContext,"密码输入不一致，请重新输入", Toast.LENGTH_LONG);
        }else {


            Bundle bundle = new Bundle();
            // The second entry is sent, which equals the first at this point.
            bundle.putString(AppConstant.PASSWORD, pwd1);
            bundle.putString(AppConstant.ACCOUNT, account);
            // Auth code and auth type are both forwarded only when the incoming intent has a
            // non-empty auth code extra; the check reads the intent, not the stored field.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))) {
                bundle.putString(AppConstant.AUTHCODE, authcode);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.AUTHCODE))) {
                bundle.putString(AppConstant.AUTH_TYPE, authtype);
            }
            // Nickname and portrait URL are both forwarded only when the incoming intent carries a
            // non-empty nickname extra.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))) {
                bundle.putString(AppConstant.NICK_NAME, nickname);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppConstant.NICK_NAME))) {
                bundle.putString(AppConstant.PORTRAIT_URL, portrait_url);
            }

            bundle.putSerializable("defRegister", mDefRegister);


            // No finish() is called here after starting the next screen.
            startActivity(RegisterInputActivity.class, bundle);
        }


    }
}
