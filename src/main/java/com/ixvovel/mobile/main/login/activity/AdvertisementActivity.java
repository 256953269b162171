/*
 * Splash advertisement screen. initObject loads the cached guide entries, shows one chosen at
 * random, and starts a six-second countdown on the skip label. When the countdown ends or the
 * label is tapped, toMain reads the first-run flag and posts a message to the handler. The handler
 * opens the guide on first run; otherwise it opens the main screen if a token and account are
 * cached, or the login screen if not, and then closes this screen. Tapping the image opens that
 * entry's URL in WebViewActivity instead.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.guide.GuideActivity;
import com.ixvovel.mobile.main.guide.GuideBean;
import com.ixvovel.mobile.main.home.activity.WebViewActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.bumptech.glide.Glide;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

public class AdvertisementActivity extends BaseActivity {

    private ImageView iv;
    private TextView coun_down;
    /**
     * Index of the entry on display. The image click reuses it to pick the URL, and it stays 0
     * when there are no entries.
     */
    int random = 0;
    private List<GuideBean> guideBeans;
    private MyCounDoun myCounDoun;
    /**
     * Message codes for the handler; their values are only compared with msg.what.
     */
    private final int TO_GUIDE = 666;
    private final int TO_MAIN = 888;
    private boolean isFirstIn = false;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == TO_GUIDE){
                LogUtil.showLog("msg-----SplashActivity:GuideActivity");
                Intent intent = new Intent(AdvertisementActivity.this, GuideActivity.class);
                startActivity(intent);
            } else if(msg.what == TO_MAIN){
                if(isLogined()){
                    LogUtil.showLog("msg-----AdvertisementActivity:MainActivity");
                    Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
                    startActivity(intent);
                }else {
                    LogUtil.showLog("msg-----AdvertisementActivity:LoginActivity1");
                    Intent intent = new Intent(AdvertisementActivity.this, LoginActivity1.class);
                    startActivity(intent);
                }
            }
            // Runs for any message, so this screen closes after whichever target was started.
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertis;
    }

    @Override
    public void initView() {
        iv = (ImageView) findViewById(R.id.iv);
        coun_down = (TextView) findViewById(R.id.coun_down);
    }

    @Override
    public void initEvents() {
        coun_down.setOnClickListener(this);
        iv.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if(v == coun_down){
            toMain();
        }else if (v == iv && guideBeans != null && guideBeans.size() > 0){
            Intent intent = new Intent(mContext,WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL",guideBeans.get(random).getUrl());
            bundle.putBoolean("isStart",true);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    class MyCounDoun extends CountDownTimer{

        public MyCounDoun(long millisInFuture,long countDownInterval){
            super(millisInFuture,countDownInterval);
        }
        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds, and integer division drops the fraction:
            // 5400 shows "跳过5".
            coun_down.setText("跳过" + l/1000);
        }
        //倒计时结束后跳转
        @Override
        public void onFinish() {
            coun_down.setText("跳过0");
            toMain();
        }
    }


    @Override
    public void initObject() {
        // Runs for 6000 ms in total and ticks every 1000 ms.
        myCounDoun = new MyCounDoun(6000,1000);
        // This is an unchecked cast from the cache; a null result is handled in randomNum, which
        // then shows no image.
        guideBeans = (List<GuideBean>) CacheConfig.getInst().getGuide();
        randomNum();
        myCounDoun.start();
    }

    private void randomNum() {
        if(guideBeans == null)return;
        if(guideBeans.size()>0){
            // Math.random() is in [0,1), so the index falls in 0..size-1: with three entries, 0.7
            // gives index 2.
            random = (int) (Math.random()*guideBeans.size());
            // The entry's image path is appended to a fixed media host.
            Glide.with((Context) mContext)
                    .load("http://media-admin.example/"+guideBeans.get(random).getImg())
                    .into(iv);
        }

    }

    private boolean isLogined(){
        // Counts as logged in only when both the cached token and the cached account are
        // non-empty.
        return (!TextUtils.isEmpty(CacheConfig.getInst().getToken()) && !TextUtils.isEmpty(CacheConfig.getInst().getAccount()));
    }

    private void toMain(){

        // The flag defaults to true when it is missing, so a fresh install goes to the guide. This
        // class only reads the flag and never writes it.
        isFirstIn = getSharedPreferences("isFirst",MODE_PRIVATE).getBoolean("isFirstIn",true);
        //判断程序与第几次运行，如果是第一次运行则跳转到引导界面，否则跳转到主界面
        if (!isFirstIn) {
            handler.sendEmptyMessage(TO_MAIN);
        } else {
            handler.sendEmptyMessage(TO_GUIDE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling toMain after this screen is gone.
        myCounDoun.cancel();
    }
}
