/*
 * Shows a small notification menu with two buttons, using the activity itself as their click
 * listener. Only the system notification button leads anywhere, opening UserSystemNotiActivity;
 * the other has no handling in onClickEvent.
 */
package com.ixvovel.mobile.main.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.view.TitleBar;

public class UserNotiActivity extends BaseActivity{

    private LinearLayout btn_sys_noti, btn_koubei_noti;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_noti;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.noti));

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_sys_noti = (LinearLayout) findViewById(R.id.btn_sys_noti);
        btn_koubei_noti = (LinearLayout) findViewById(R.id.btn_sys_noti);
    }

    @Override
    public void initEvents() {
        // Both buttons share this activity as their listener, and onClickEvent tells them apart by
        // identity.
        btn_sys_noti.setOnClickListener(this);
        btn_koubei_noti.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Only this button starts a screen; any other view passed in does nothing.
        if (v == btn_sys_noti) {
            startActivity(UserSystemNotiActivity.class);
        }
    }

    @Override
    public void initObject() {

    }
}
