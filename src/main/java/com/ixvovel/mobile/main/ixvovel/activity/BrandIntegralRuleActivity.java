/*
 * Shows the points and level rules as static text. initObject reads the raw resource integral,
 * passes it through StringUtil.ToDBC and puts the result into the single TextView bound in
 * initView, while the title bar's left button closes the screen.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.view.TitleBar;

public class BrandIntegralRuleActivity extends BaseActivity {
    private TextView tv_agreement;

    @Override
    public int getLayoutId() {

        return R.layout.activity_agreement_info;
    }

    @Override
    public void initView() {
        mTitleBar=(TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("积分与等级规则");
        tv_agreement=findViewById(R.id.tv_agreement);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // The text comes from a resource packed with the app, so no presenter or request is
        // involved.
        String content=StringUtil.readRawTxt(mContext,R.raw.integral);
        tv_agreement.setText(StringUtil.ToDBC(content));
    }
}
