/*
 * Shows a pull-to-refresh list of quiz questions and a button that requests a link to the user's
 * quiz and opens a share dialog for it. initObject builds the quiz parameters from the cached
 * account and name, shows the loading overlay, prepares the share dialog and adapter, then calls
 * question. A refresh calls question again. question parses the response text by hand and branches
 * on its code. QA1 posts qaMap and, when the message it gets carries code 100, stores the link and
 * shows the dialog. The share buttons read shareUrl and shareTitle from fields, so they depend on
 * QA1 having filled shareUrl first.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.institute.adapter.QuestionAdapter;
import com.ixvovel.mobile.main.institute.bean.QaBean;
import com.ixvovel.mobile.main.institute.bean.QuestionBean;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class QuestionActivity extends BaseActivity implements OnRefreshListener{

    private IRecyclerView rv;
    private QuestionAdapter mAdapter;
    /**
     * Given to the adapter when it is built. Refreshed rows are parsed into a separate local list
     * and passed to replaceAll.
     */
    private List<QuestionBean.DataBean> dataBeans=new ArrayList<>();
    private EmptyLayout emptyLayout;
    private TextView btn_in;
    private SharBoxDialog mSharBoxDialog;
    private ShareUtils shareUtils;
    private String shareUrl;
    private String shareTitle;
    /**
     * Filled once in initObject and reused by every QA1 call, so later changes to the cached
     * account or name are not reflected here.
     */
    private Map<String, String> qaMap = new HashMap<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        mTitleBar =  (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品味之王");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setRefreshEnabled(true);
        emptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        btn_in = (TextView) findViewById(R.id.btn_in);
    }

    @Override
    public void initEvents() {
        btn_in.setOnClickListener(this);
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Matched by reference against the stored button; any other click does nothing.
        if(v == btn_in){
          QA1();
        }
    }

    @Override
    public void initObject() {
        qaMap.put("accountid",CacheConfig.getInst().getAccount());
        qaMap.put("nickname",CacheConfig.getInst().getUserName());
        // Stays visible until question's callback switches the overlay to NO_DATA, HIDE_LAYOUT or
        // NETWORK_ERROR.
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        shareUtils = new ShareUtils(this);
        mSharBoxDialog = new SharBoxDialog(mContext,false);
        mSharBoxDialog.hideQandW();
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
        mAdapter = new QuestionAdapter(mContext,R.layout.question_list_item,dataBeans);
        rv.setAdapter(mAdapter);
        question();
        // Built after question() has started, but only the share buttons read it, and they can be
        // reached only after QA1 has stored a link.
        shareTitle = "@"+ CacheConfig.getInst().getUserName()+"正在参加品牌之王答题，不服来战";
    }

    private void question() {
        Map<String ,String> map = new HashMap<>();
        map.put("accountid", CacheConfig.getInst().getAccount());
        Api.getDefault().question(CacheConfig.getInst().getToken(),map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<String>(mContext,String.class, true, true) {
                    @Override
                    protected void _onNext(String s) {
                       // The spinner is stopped on success and in _onError.
                       rv.setRefreshing(false);
                        // 902: no data, 100: success
                        QuestionBean questionBean = QuestionBean.objectFromData(s);
                        // For 902, only the overlay changes and the current rows stay. For any
                        // code other than 902 or 100, neither the overlay nor the rows change,
                        // although the spinner has already stopped.
                        if(questionBean.getCode() == 902){
                            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
                        }else if(questionBean.getCode() == 100){
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            // getData is turned back into JSON text and then parsed with a
                            // TypeToken, which gives the adapter typed DataBean elements. The
                            // local dataBeans hides the field of the same name.
                            String data = new Gson().toJson(questionBean.getData());
                            LogUtil.showLog("msg-data:"+data);
                            List<QuestionBean.DataBean> dataBeans= new Gson().fromJson(data,new TypeToken<List<QuestionBean.DataBean>>() { }.getType());
                            mAdapter.replaceAll(dataBeans);
                        }
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        rv.setRefreshing(false);
                        // Besides stopping the spinner, the load-more footer is hidden and the
                        // overlay shows the network-error state.
                        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    private void QA1(){
        Api.getDefault().getQa1(CacheConfig.getInst().getToken(),qaMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class, true) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The message is parsed as a QaBean. A null result or any code other than
                        // 100 does nothing. Code 100 stores the data string as the share link and
                        // opens the dialog.
                        QaBean qaBean = QaBean.objectFromData(message);
                        LogUtil.showLog("qaBean:"+qaBean);
                        if(qaBean != null){
                            if(qaBean.getCode() ==100 ){
                                shareUrl = qaBean.getData();
                                mSharBoxDialog.show();
                            }
                        }
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }


    /**
     * All buttons use shareTitle and the link stored by QA1. The QQ and Weibo buttons add a fixed
     * logo URL, while both WeChat buttons pass no picture.
     */
    SharBoxDialog.ShareItemClickListener shareItemClickListener = new SharBoxDialog.ShareItemClickListener() {
        @Override
        public void weChat(View v) {
            // weChat and weChatFriend differ in the third argument, 1 or 2. weChatFriend also
            // sends an empty description instead of the fixed text.
            shareUtils.ShareWX(QuestionActivity.this, 5
                    , 1, shareUrl, "示例-用口碑创造价值", shareTitle, null);
        }

        @Override
        public void qq(View v) {
            shareUtils.shareQQ(1, shareTitle
                    , shareUrl, "示例-用口碑创造价值", null, "http://www.site.example/Public/img/logo.png");
        }

        @Override
        public void weiBo(View v) {
            shareUtils.shareWeiBo(shareUrl, shareTitle, "http://www.site.example/Public/img/logo.png");
        }

        @Override
        public void weChatFriend(View v) {
            shareUtils.ShareWX(QuestionActivity.this, 5
                    , 2, shareUrl, "", shareTitle, null);
        }

        @Override
        public void qZone(View v) {
            // qq and qZone call the same method and differ only in the first argument, 1 or 2.
            shareUtils.shareQQ(2, shareTitle
                    , shareUrl, "示例-用口碑创造价值", null, "http://www.site.example/Public/img/logo.png");
        }
    };

    @Override
    public void onRefresh() {
        // The overlay is not reset to loading first, so the current rows or state stay visible
        // until question's response replaces them.
        question();
    }
}
