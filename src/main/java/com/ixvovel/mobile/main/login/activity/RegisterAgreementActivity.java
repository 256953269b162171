/*
 * Shows the registration agreement: text read from a raw resource is passed through
 * StringUtil.ToDBC and displayed, and the title bar's left button closes the screen.
 */
package com.ixvovel.mobile.main.login.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.view.TitleBar;

public class RegisterAgreementActivity extends BaseActivity {
    private TextView tv_agreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_info;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("用户注册与服务协议");
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // initView must run first, because tv_agreement is assigned there.
        String str = StringUtil.readRawTxt(mContext, R.raw.register);
        tv_agreement.setText(StringUtil.ToDBC(str));
    }

}
