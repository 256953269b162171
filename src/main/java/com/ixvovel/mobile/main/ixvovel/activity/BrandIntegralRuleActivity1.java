/*
 * Shows the earnings rules as static text, the same way as the points rules screen but with its
 * own title and the raw resource shouyi. initObject reads the text, converts it with
 * StringUtil.ToDBC and sets it on the TextView bound in initView.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.view.TitleBar;

public class BrandIntegralRuleActivity1 extends BaseActivity {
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
        mTitleBar.setTitle("收益规则");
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
        // The content is read from a bundled raw resource each time initObject runs, with no
        // request involved.
        String content=StringUtil.readRawTxt(mContext,R.raw.shouyi);
        tv_agreement.setText(StringUtil.ToDBC(content));
    }
}
