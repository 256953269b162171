/*
 * Loads the page named by the "URL" extra into a WebView with JavaScript enabled, and shows each
 * page title it receives in the title bar. Back, whether from the bar's left button or the system
 * key, first steps back through the WebView history and finishes only when no history is left.
 * When "isStart" was true, finishing first starts MainActivity if a token and an account are
 * cached, and LoginActivity1 otherwise. initView must run before initObject, because initObject
 * uses the views that initView sets.
 */
package com.ixvovel.mobile.main.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.view.TitleBar;

/**
 * Shows the web page of the "URL" extra under the page's title. Opened from the start ad
 * ("isStart" true), leaving it goes on into the app.
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;
    private boolean isStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // Sending the left button through onBackPressed gives it the same history-first behaviour
        // as the system back key.
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    public void initObject() {
        Bundle bundle = getIntent().getExtras();
        String url = bundle == null ? null : bundle.getString("URL");
        // Missing extras and a missing flag both give false, so back then only closes this screen.
        isStart = bundle != null && bundle.getBoolean("isStart");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitleBar.setTitle(title);
            }
        });
        // A null or empty URL leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        if (isStart) {
            // Both cached values must be non-empty, so a token without an account still counts as
            // logged out and leads to LoginActivity1.
            boolean logined = !TextUtils.isEmpty(CacheConfig.getInst().getToken()) && !TextUtils.isEmpty(CacheConfig.getInst().getAccount());
            startActivity(logined ? MainActivity.class : LoginActivity1.class);
        }
        // Reached once the history is used up, so this screen closes whether or not another one
        // was started.
        finish();
    }
}
