/*
 * Launch screen that shows a static logo, makes sure guide data is cached, and after a fixed delay
 * picks the next screen. initView either fetches the guide list or goes straight to setStatus, and
 * every outcome of that fetch also calls setStatus, which posts a delayed message to mHander. When
 * the message arrives, a connected device with a launch URI is routed by its scene value and a
 * connected device without one goes to the advertisement screen. An offline device goes to the
 * main or login screen depending on cached credentials, and every branch of that routing finishes
 * the splash.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppStatusManager;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandVoucherActivity;
import com.ixvovel.mobile.main.guide.GuideBean;
import com.ixvovel.mobile.main.login.bean.SchemeBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.NetWorkUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplashActivity extends BaseActivity {
    private ImageView iv_logo;

    private boolean isFirstIn = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();

        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The app status is set to 1 before the base onCreate runs.
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        iv_logo.setBackgroundResource(R.mipmap.welcome);
        // 无引导缓存时先拉取引导数据
        if (CacheConfig.getInst().getGuide() == null) {
            getGuide();
        }else {
            setStatus();
        }


    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {


    }

    /**
     * Builds a SchemeBean from the launching intent's data URI, or returns null when the intent
     * has no data.
     */
    private SchemeBean scheme() {
        SchemeBean schemeBean = null;
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            LogUtil.showLog("msg----uri:" + uri.toString());
            String id = null;
            String scene = null;
            String aid = null;
            String url = uri.toString();
            // For example, a URI ending in /scene/2/id/55/aid/9 yields scene 2, id 55 and aid 9;
            // each segment must consist of word characters only.
            Pattern p = Pattern.compile("/scene/(\\w+)/id/(\\w+)/aid/(\\w+)");
            Matcher m = p.matcher(url);
            // With several matches the last one wins; with none the bean is still created with all
            // three values null, so any URI, even one without this path, counts as a scheme
            // launch.
            while (m.find()) {
                scene = m.group(1);
                id = m.group(2);
                aid = m.group(3);
            }
            schemeBean = new SchemeBean();
            schemeBean.setAid(aid);
            schemeBean.setScene(scene);
            schemeBean.setId(id);

        }

        return schemeBean;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }





    private final int TO_GUIDE = 666;
    private final int TO_MAIN = 888;

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message code is not checked, so TO_GUIDE acts only as a trigger; routing depends
            // on connectivity, the launch URI and the login state.
            if (NetWorkUtils.isNetConnected(mContext)) {
                // scheme() runs twice here, parsing the URI again each time; both calls read the
                // same intent.
                if (scheme() != null) {
                    SchemeBean schemeBean = scheme();
                    LogUtil.showLog("msg----schemeBean:" + schemeBean.toString());
                    // Scene 1 stores the id as the brand id in CacheConfig and opens
                    // IxvoVel1Activity with a null series.
                    if ("1".equals(schemeBean.getScene())) {
                        //品牌风格
                        CacheConfig.getInst().saveBrandId(schemeBean.getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("series", null);
                        Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("2".equals(schemeBean.getScene())) {
                        //品牌投放
                        Bundle bundle = new Bundle();
                        // Scene 2 does not cache anything; it passes the id as brandid and the aid
                        // to BrandVoucherActivity.
                        bundle.putString("series",null);
                        bundle.putString("brandid",schemeBean.getId());
                        bundle.putString("aid",schemeBean.getAid());
                        Intent intent = new Intent(mContext, BrandVoucherActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    // Any other scene value, including null, starts nothing and just closes the
                    // splash.
                    finish();


                }else {
                    //跳转广告页面
                    LogUtil.showLog("msg-----SplashActivity:AdvertisementActivity");
                    Intent intent = new Intent(SplashActivity.this, AdvertisementActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {

                // Offline launches ignore the URI and skip the advertisement screen.
                if (isLogined()) {
                    LogUtil.showLog("msg-----SplashActivity:MainActivity");
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    LogUtil.showLog("msg-----SplashActivity:LoginActivity1");
                    Intent intent = new Intent(SplashActivity.this, LoginActivity1.class);
                    startActivity(intent);
                }
                finish();
            }
        }

    };


    private boolean isLogined() {
        // Logged in means both the cached token and the cached account are non-empty.
        return !TextUtils.isEmpty(CacheConfig.getInst().getToken()) && !TextUtils.isEmpty(CacheConfig.getInst().getAccount());
    }


    /**
     * Each call posts one message to mHander after 3000 ms, so the routing runs once per call.
     */
    private void setStatus() {
        // 延时后根据网络与登录状态决定跳转页面
        mHander.sendEmptyMessageDelayed(TO_GUIDE, 3000);

    }

    private void getGuide() {
        Api.getDefault().getApi(HttpParms.getGuide())
                .compose(RxSchedulers.<List<GuideBean>>io_main())
                .subscribe(new RxSubscriber<List<GuideBean>>(mContext, false,
                        new TypeToken<List<GuideBean>>() {
                        }.getType(), false) {
                    @Override
                    protected void _onNext(List<GuideBean> guideBeans) {
                        LogUtil.showLog("msg---幻灯:" + guideBeans.toString());
                        // A successful list is cached before navigation continues.
                        CacheConfig.getInst().saveGuide(guideBeans, 86400);

                        setStatus();


                    }

                    @Override
                    protected void _onNextNoData() {
                        // Empty data, an error or a no-data response code still starts the delay,
                        // so a failed fetch does not stop the app from leaving the splash.
                        setStatus();
                    }

                    @Override
                    protected void _onError(String message) {
                        setStatus();
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        setStatus();
                    }


                });
    }

}
