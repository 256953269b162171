/*
 * Screen that renders an HTML string received in the launching intent's extras under the key html,
 * with a title-bar back button that finishes the activity.
 */
package com.ixvovel.mobile.main.publish.evaluating;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

public class ReViewActivity extends BaseActivity {

    private WebView mWebView;
    private String html;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.webview);
        // Without extras, html stays null and both loads below receive null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            html = bundle.getString("html");
            LogUtil.showLog("TAG","html----"+html);
        }
        mWebView.loadData(html, "text/html", "UTF-8");

        // This call runs last, so its rendering, with a null base URL, is what stays shown.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * The remaining lifecycle hooks are left empty.
     */
    @Override
    public void initObject() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }
}
