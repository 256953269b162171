/*
 * Loads the user's question list from the server into a pull-to-refresh list, and lets the user
 * fetch a share link and send it through a share dialog. initObject builds the request map,
 * adapter and share helpers, then starts the first load; onRefresh repeats the same load. Tapping
 * btn_in calls QA2, which stores the returned link in shareUrl and opens the share dialog. Every
 * share button reads shareTitle and shareUrl, and the dialog is shown only after QA2 has set
 * shareUrl.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.institute.adapter.QuestionAdapter;
import com.ixvovel.mobile.main.institute.bean.QaBean;
import com.ixvovel.mobile.main.institute.bean.QuestionBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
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

public class UnderstandActivity extends BaseActivity implements OnRefreshListener {
    private IRecyclerView rv;
    private TextView btn_in;
    private QuestionAdapter mAdapter;
    private EmptyLayout emptyLayout;
    private ShareUtils shareUtils;
    private SharBoxDialog mSharBoxDialog;
    /**
     * Backing list given to the adapter at construction; the parsed list in understand() is a
     * separate local with the same name and reaches the adapter only through replaceAll.
     */
    private List<QuestionBean.DataBean> dataBeans = new ArrayList<>();
    private String shareTitle, shareHead, shareUrl;
    /**
     * Request body for getQa2; filled once in initObject with the cached account id and nickname
     * and reused on every tap of btn_in.
     */
    private Map<String, String> qaMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_understand;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("谁最了解我");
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
        this.btn_in.setOnClickListener(this);
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_in) {
            QA2();
        }
    }

    @Override
    public void initObject() {
        qaMap.put("accountid", CacheConfig.getInst().getAccount());
        qaMap.put("nickname", CacheConfig.getInst().getUserName());
        // The loading state stays visible until the first response or error changes it.
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        shareUtils = new ShareUtils(this);
        mSharBoxDialog = new SharBoxDialog(mContext, false);
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
        mAdapter = new QuestionAdapter(mContext, R.layout.question_list_item, dataBeans);
        rv.setAdapter(mAdapter);
        understand();
        // Built from the cached user name; every share target sends this text as its title.
        shareTitle = "@" + CacheConfig.getInst().getUserName() + "刚刚发布了一条关于他品味的问答，如果你懂他，快来证明给他看";
        PersonalBean personalBean = (PersonalBean) CacheConfig.getInst().getUserInfo();
        shareHead = "http://admin.brand-app.example/" + personalBean.getPortrait_url();
    }

    /**
     * Posts the cached account id with the token and shows the result. Each callback first stops
     * the refresh indicator, so a pull-to-refresh spinner ends on both success and failure.
     */
    private void understand() {
        Map<String, String> map = new HashMap<>();
        map.put("accountid", CacheConfig.getInst().getAccount());
        Api.getDefault()
                .understand(CacheConfig.getInst().getToken(), map)
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new RxSubscriber<String>(mContext, String.class, true,
                        true) {
                    @Override
                    protected void _onNext(String s) {
                        rv.setRefreshing(false);
                        QuestionBean questionBean = QuestionBean.objectFromData(s);
                        // Only codes 902 and 100 change the screen: 902 shows the empty state and
                        // 100 hides it and fills the list. Any other code leaves the layout as it
                        // was, for example still showing loading on the first load.
                        if (questionBean.getCode() == 902) {
                            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
                        } else if (questionBean.getCode() == 100) {
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            // The data is serialized back to JSON and parsed with a TypeToken, so
                            // whatever type getData returns ends up as a typed
                            // List<QuestionBean.DataBean>.
                            String data = new Gson().toJson(questionBean.getData());
                            LogUtil.showLog("msg-data:" + data);
                            List<QuestionBean.DataBean> dataBeans = new Gson().fromJson(data, new TypeToken<List<QuestionBean.DataBean>>() {
                            }.getType());
                            // The adapter's replaceAll receives the whole parsed list on every
                            // successful load, including each refresh.
                            mAdapter.replaceAll(dataBeans);
                        }
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        rv.setRefreshing(false);
                        // A failed request shows the network error state, even if the list already
                        // holds rows from an earlier load.
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    /**
     * Sends qaMap with the token to getQa2. The share link is taken only from the string passed to
     * _onError; _onNext ignores the response body.
     */
    private void QA2() {
        Api.getDefault().getQa2(CacheConfig.getInst().getToken(), qaMap)
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class, true) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String s) {
                        QaBean qaBean = QaBean.objectFromData(s);
                        LogUtil.showLog("qaBean:" + qaBean);
                        // The dialog opens only when the string parses to a non-null QaBean with
                        // code 100. In that case its data becomes shareUrl before show(), so the
                        // share buttons never run with an unset link.
                        if (qaBean != null && qaBean.getCode() == 100) {
                            shareUrl = qaBean.getData();
                            mSharBoxDialog.show();
                        }
                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    @Override
    public void onRefresh() {
        understand();
    }

    /**
     * Each callback passes the same shareTitle, shareUrl and logo image. The two WeChat calls
     * differ in their third argument (1 or 2) and their description text. The two QQ calls differ
     * only in their first argument (1 or 2).
     */
    SharBoxDialog.ShareItemClickListener shareItemClickListener = new SharBoxDialog.ShareItemClickListener() {
        @Override
        public void weChat(View view) {
            shareUtils.ShareWX(UnderstandActivity.this, 5, 1, shareUrl, "示例-用口碑创造价值", shareTitle, "http://www.brand-app.example/Public/img/logo.png");
        }

        @Override
        public void qq(View view) {
            shareUtils.shareQQ(1, shareTitle, shareUrl, "示例-用口碑创造价值", null, "http://www.brand-app.example/Public/img/logo.png");
        }

        @Override
        public void weiBo(View view) {
            shareUtils.shareWeiBo(shareUrl, shareTitle, "http://www.brand-app.example/Public/img/logo.png");
        }

        @Override
        public void weChatFriend(View view) {
            shareUtils.ShareWX(UnderstandActivity.this, 5, 2, shareUrl, "", shareTitle, "http://www.brand-app.example/Public/img/logo.png");
        }

        @Override
        public void qZone(View view) {
            shareUtils.shareQQ(2, shareTitle, shareUrl, "示例-用口碑创造价值", null, "http://www.brand-app.example/Public/img/logo.png");
        }
    };

}
