/*
 * Shows the agent application screen: a title bar whose left button closes it, the agreement text,
 * a checkbox image and a next button. Tapping the checkbox flips isCheck and swaps its image. The
 * next button opens AgentSubmitInfoActivity only while isCheck is true; otherwise it shows a long
 * toast. initObject writes into tv_agent, so initView must have bound that view before initObject
 * runs.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

/**
 * 申请加入
 */

public class ApplyJoinActivity extends BaseActivity {
    private TextView btn_next;
    private ImageView iv_check;
    private TextView tv_agent;
    /**
     * Starts false, so the next button stays blocked until the user taps the checkbox once.
     */
    private boolean isCheck = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_join;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("口碑经纪人申请");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_next = (TextView) findViewById(R.id.btn_next);
        iv_check = (ImageView) findViewById(R.id.iv_check);
        tv_agent = (TextView) findViewById(R.id.tv_agent);
    }

    @Override
    public void initEvents() {
        // Both views use this activity as their listener, and onClickEvent tells them apart by
        // comparing references.
        btn_next.setOnClickListener(this);
        iv_check.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_next) {
            if (isCheck) {
                startActivity(AgentSubmitInfoActivity.class);
            } else {
                ToastUtils.show(mContext, "请先阅读并勾选协议", Toast.LENGTH_LONG);
            }
        } else if (v == iv_check) {
            // Each tap toggles the flag and sets the matching image, so the image always shows the
            // current value of isCheck.
            if (isCheck) {
                isCheck = false;
                iv_check.setImageResource(R.mipmap.gouxuan_zc_nor);
            } else {
                isCheck = true;
                iv_check.setImageResource(R.mipmap.gouxuan_zc_cli);
            }
        }
    }

    @Override
    public void initObject() {
        ActivityManager.getInstance().pushOneActivity(this);
        // The agreement text is read from the raw agent resource each time the screen is set up.
        String str = StringUtil.readRawTxt(mContext, R.raw.agent);
        tv_agent.setText(StringUtil.ToDBC(str));
    }
}
