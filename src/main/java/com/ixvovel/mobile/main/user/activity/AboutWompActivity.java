/*
 * Shows a fixed about screen from its layout, titled with the about_me string; its only
 * interaction is the title bar's back button, which closes the activity.
 */
package com.ixvovel.mobile.main.user.activity;

import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.view.TitleBar;

public class AboutWompActivity extends BaseActivity {
	@Override
	public int getLayoutId() {
		return R.layout.activity_about_womp;
	}

	@Override
	public void initView() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitle(getString(R.string.about_me));
	}

	@Override
	public void initEvents() {
		// This listener needs mTitleBar, which initView looks up first.
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void initObject() {

	}
}
