/*
 * Hub screen whose six buttons each open one other activity. initObject fills qaMap with the
 * cached account id and nickname and creates the share dialog with its listener attached. QA1 and
 * QA2 send qaMap to two different endpoints. Both read the reply in _onError, and a parsed code of
 * 100 stores the returned data as shareUrl and shows the dialog. The share items then send that
 * URL with fixed texts.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.institute.bean.QaBean;
import com.ixvovel.mobile.main.user.activity.UserFriendListActivity;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ToolActivity extends BaseActivity{

    private LinearLayout buttom_4;
    private LinearLayout buttom_3;
    private LinearLayout buttom_2;
    private LinearLayout buttom_1;
    private LinearLayout buttom_6;
    private LinearLayout buttom_5;
    private SharBoxDialog mSharBoxDialog;//分享对话框
    private ShareUtils shareUtils;//分享工具类
    String shareUrl;
    /**
     * Request parameters for QA1 and QA2. The values are copied from CacheConfig once in
     * initObject, so an account or name change afterwards is not reflected.
     */
    private Map<String, String> qaMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("星图研究所");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ToolActivity.this.finish();
            }
        });
        buttom_4 = (LinearLayout) findViewById(R.id.buttom_4);
        buttom_3 = (LinearLayout) findViewById(R.id.buttom_3);
        buttom_2 = (LinearLayout) findViewById(R.id.buttom_2);
        buttom_1 = (LinearLayout) findViewById(R.id.buttom_1);
        buttom_6 = (LinearLayout) findViewById(R.id.buttom_6);
        buttom_5 = (LinearLayout) findViewById(R.id.buttom_5);
    }

    @Override
    public void initEvents() {
        buttom_4.setOnClickListener(this);
        buttom_3.setOnClickListener(this);
        buttom_2.setOnClickListener(this);
        buttom_1.setOnClickListener(this);
        buttom_5.setOnClickListener(this);
        buttom_6.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Each of the six buttons maps to exactly one screen. buttom_3 builds an explicit Intent,
        // while the others go through the BaseActivity helpers.
        if(v == buttom_3){
            startActivity(new Intent(mContext, BiyibiActivity.class));
        }else if(v == buttom_2){
            startActivity(BrandTopTenAreaAcitvity.class);
        }else if(v == buttom_1){
            // The friend list is opened with AppConstant.FRIEND_LIST_FROM set to 2 in its extras.
            Bundle bundle = new Bundle();
            bundle.putInt(AppConstant.FRIEND_LIST_FROM, 2);
            startActivity(UserFriendListActivity.class, bundle);
        }else if(v == buttom_4){
            startActivity(UnderstandingGameActivity.class);
        }else if(v == buttom_5){
            startActivity(UnderstandActivity.class);
        }else if(v == buttom_6){
            startActivity(QuestionActivity.class);
        }
    }

    @Override
    public void initObject() {
        qaMap.put("accountid", CacheConfig.getInst().getAccount());
        qaMap.put("nickname", CacheConfig.getInst().getUserName());
        shareUtils = new ShareUtils(this);

        // The dialog and its listener are set up here rather than in initEvents, so they exist
        // before any QA request can show the dialog.
        mSharBoxDialog = new SharBoxDialog(mContext, false);
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
    }

    /**
     * Posts qaMap to the getQa1 endpoint. The body handed to _onNext is ignored, and the outcome
     * is handled only in _onError.
     */
    private void QA1(){
        Api.getDefault().getQa1(CacheConfig.getInst().getToken(), qaMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class, true) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The message is parsed as a QaBean. A null result, or any code other than
                        // 100, is only logged, leaving shareUrl unchanged and the dialog closed.
                        // With code 100, getData becomes the share URL.
                        QaBean qaBean = QaBean.objectFromData(message);
                        LogUtil.showLog("qaBean:"+qaBean);
                        if(qaBean != null && qaBean.getCode() == 100){
                            shareUrl = qaBean.getData();
                            mSharBoxDialog.show();
                        }
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    /**
     * Same flow as QA1, but through the getQa2 endpoint.
     */
    private void QA2(){
        Api.getDefault().getQa2(CacheConfig.getInst().getToken(), qaMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class, true) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The result is handled the same way as in QA1: only a non-null QaBean
                        // with code 100 sets shareUrl and opens the dialog.
                        QaBean qaBean = QaBean.objectFromData(message);
                        LogUtil.showLog("qaBean:"+qaBean);
                        if(qaBean != null && qaBean.getCode() == 100){
                            shareUrl = qaBean.getData();
                            mSharBoxDialog.show();
                        }
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }


    //分享对话框点击事件监听
    SharBoxDialog.ShareItemClickListener shareItemClickListener = new SharBoxDialog.ShareItemClickListener() {
        // Unlike the ranking screen, nothing here branches on a type. WeChat friend and QQ share
        // one text set, while Weibo, moments and QZone use the other.
        @Override
        public void weChat(View view) { //微信好友
            shareUtils.ShareWX(ToolActivity.this, 5, 1, shareUrl, "想知道你对我有多重要？先看看我有多了解你...", "想知道谁对我最重要吗？", null);
        }
        @Override
        public void qq(View view) { //QQ好友
            shareUtils.shareQQ(1, "想知道你对我有多重要？先看看我有多了解你...", shareUrl, "想知道谁对我最重要吗？", null, "http://www.share-logo.example/Public/img/logo.png");
        }
        @Override
        public void weiBo(View view) { //微博
            shareUtils.shareWeiBo(shareUrl, "最懂我的人居然是他...", "http://www.share-logo.example/Public/img/logo.png");
        }
        @Override
        public void weChatFriend(View view) { //微信朋友圈
            // Moments passes an empty first text and puts its only text in the second position,
            // like the ranking screen does.
            shareUtils.ShareWX(ToolActivity.this, 5, 2, shareUrl, "", "最懂我的人居然是他...", null);
        }
        @Override
        public void qZone(View view) { //QQ空间
            shareUtils.shareQQ(2, "最懂我的人居然是他...", shareUrl, "你敢说你了解我吗？", null, "http://www.share-logo.example/Public/img/logo.png");
        }
    };


}
