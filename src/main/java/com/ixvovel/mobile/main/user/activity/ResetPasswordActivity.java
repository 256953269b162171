/*
 * Collects an account, an old password and a new password, and sends a password change through the
 * presenter. One shared TextWatcher keeps the submit button disabled until all three fields hold
 * text. While the screen is started it listens on the default EventBus. A CLEAR_INFO message wipes
 * the cached user info and closes every activity registered with ActivityManager, including this
 * one, which registers itself when its layout is requested.
 */
package com.ixvovel.mobile.main.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.bean.EditPwdRequestBean;
import com.ixvovel.mobile.main.user.contract.ResetPwdContract;
import com.ixvovel.mobile.main.user.model.ResetPwdModel;
import com.ixvovel.mobile.main.user.presenter.ResetPwdPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordActivity extends BaseActivity<ResetPwdPresenter,ResetPwdModel> implements ResetPwdContract.View {


    private EditText et_account,et_old_pwd,et_new_pwd;
    private Button btn_submit;
    /**
     * Shared by all three fields; any change re-checks all of them, so clearing one field disables
     * submit again.
     */
    private TextWatcher textChangeListener=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(et_account.getText().length()>0 && et_old_pwd.getText().length()>0 && et_new_pwd.getText().length()>0){
                btn_submit.setEnabled(true);
            }else {
                btn_submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    @Override
    public int getLayoutId() {
        // Registers this screen with ActivityManager so finishAllActivity in onClearInfoEvent also
        // closes it.
        ActivityManager.getInstance().pushOneActivity(this);
        return R.layout.reset_password_activity;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.rest_pwd);
        et_account= (EditText) findViewById(R.id.et_account);
        et_old_pwd= (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd= (EditText) findViewById(R.id.et_new_pwd);
        btn_submit= (Button) findViewById(R.id.btn_submit);
        // Disabled until the watcher sees all three fields filled.
        btn_submit.setEnabled(false);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_account.addTextChangedListener(textChangeListener);
        et_old_pwd.addTextChangedListener(textChangeListener);
        et_new_pwd.addTextChangedListener(textChangeListener);
        // Clicks go through the activity's listener; onClickEvent then matches the submit button.
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if(v==btn_submit){
            // Only the old and new passwords are sent; the account field serves solely to gate the
            // button.
            EditPwdRequestBean bean=new EditPwdRequestBean();
            bean.setOldpassword(et_old_pwd.getText().toString());
            bean.setNewpassword(et_new_pwd.getText().toString());
            mPresenter.editPassword(bean);
        }
    }

    @Override
    public void initObject() {
        setMVP();
    }

    @Override
    public void restPwdOk() {
        
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering twice, since EventBus rejects a second registration of the
        // same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //取消interested事件的订阅
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onClearInfoEvent(EventMessage msg){
        // Other message kinds are ignored.
        if(msg.msg.equals(EventMessage.CLEAR_INFO)){
            CacheConfig.getInst().clearInfoCach();
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
