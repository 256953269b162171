/*
 * Shows a score ranking list for the current account, with pull-to-refresh, one action button and
 * a share dialog. getLayoutId reads the "type" and "isMy" extras before any view is built, and
 * initView, onClickEvent, getShareUrl and the share listener all branch on them later. initObject
 * sets up the presenter and adapter and starts the first load, and onRefresh repeats that same
 * request. The presenter reports back through setUnderstandTestList, noData or setError, which
 * switch the empty layout between hidden, no-data and network-error. The title bar's share button
 * first fetches a share URL into shareUrl and only then opens the dialog whose items use it.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.GameMsgBean;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.institute.adapter.ScoreRankingAdapter;
import com.ixvovel.mobile.main.institute.bean.FriendScore;
import com.ixvovel.mobile.main.institute.bean.ScoreBean;
import com.ixvovel.mobile.main.institute.contract.UnderstandTestListContract;
import com.ixvovel.mobile.main.institute.model.UnderstandTestListModel;
import com.ixvovel.mobile.main.institute.presenter.UnderstandTestListPresenter;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankingAcitivity extends BaseActivity<UnderstandTestListPresenter, UnderstandTestListModel> implements UnderstandTestListContract.View, OnRefreshListener {

    private IRecyclerView rv;
    private List<ScoreBean> scoreBeanList = new ArrayList<>();
    private ScoreRankingAdapter mAdapter;
    /**
     * Compared as "1" or "0"; any other value follows the non-"1" branches. It must be present in
     * the extras, because initView calls type.equals without a null check.
     */
    private String type;
    /**
     * Defaults to false when the extras are missing. It only changes behaviour together with type:
     * it controls the title and the button row for "1", and the button action for "0".
     */
    private boolean isMy;
    private TextView btn_in;
    private LinearLayout button_view;

    private SharBoxDialog mSharBoxDialog;//分享对话框
    private ShareUtils shareUtils;//分享工具类

    private EmptyLayout mEmpeyLayout;//空布局

    /**
     * Set only by a successful response in getShareUrl, just before the dialog is shown, so every
     * share item reads the URL from the latest request.
     */
    String shareUrl;

    @Override
    public int getLayoutId() {
        // Reading the extras here rather than in initView means type and isMy are already set when
        // the views are configured.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getString("type");
            isMy = bundle.getBoolean("isMy");
        }
        return R.layout.activity_score_ranking;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreRankingAcitivity.this.finish();
            }
        });

        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setRefreshEnabled(true);
        rv.setLoadMoreEnabled(false);

        button_view = (LinearLayout) findViewById(R.id.button_view);
        btn_in = (TextView) findViewById(R.id.btn_in);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        // For type "1", isMy chooses the title and whether button_view is visible. For every other
        // type the title is fixed and button_view keeps whatever visibility the layout gives it.
        if(type.equals("1")){
            if(isMy){
                mTitleBar.setTitle("平均分数排行");
                button_view.setVisibility(View.VISIBLE);
            }else{
                mTitleBar.setTitle("分数排名列表");
                button_view.setVisibility(View.GONE);
            }
            btn_in.setText("进入测试");
        }else{
            mTitleBar.setTitle("平均分数排行");
            btn_in.setText("邀请测试");
        }
        shareUtils = new ShareUtils(this);

        mSharBoxDialog = new SharBoxDialog(mContext, false);
        mTitleBar.setRightButtonImage(R.mipmap.dingbufenxiang_xq);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareUrl();
            }
        });
    }

    @Override
    public void initEvents() {
        btn_in.setOnClickListener(this);
        rv.setOnRefreshListener(this);
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
    }

    @Override
    public void onClickEvent(View v) {
        // Example: type "0" with isMy true sends a game invitation through setBrandMsg. Type "1",
        // or type "0" with isMy false, opens UnderstandingGameListActivity instead.
        if(v == btn_in){
            if(type.equals("0") && isMy){
                setBrandMsg();
            }else{
                startActivity(UnderstandingGameListActivity.class);
            }

        }
    }

    @Override
    public void initObject() {
        // setMVP has to run before the understandTestList call below, which uses mPresenter.
        setMVP();
        // The adapter is built around scoreBeanList, and later results reach it only through
        // replaceAll.
        mAdapter = new ScoreRankingAdapter(mContext, R.layout.score_list_item, scoreBeanList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);

        // Both this first load and onRefresh send the cached account together with the same type.
        mPresenter.understandTestList(CacheConfig.getInst().getAccount(), type);
    }

    @Override
    public void setUnderstandTestList(List<ScoreBean> understandTestList) {
        // Every load result stops the refresh spinner: this one, noData and setError.
        rv.setRefreshing(false);
        // A successful load hides the empty layout, undoing a NO_DATA or NETWORK_ERROR state left
        // by an earlier load.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(understandTestList);
    }

    @Override
    public void setFriendScoreList(List<FriendScore> friendScoreList) {

    }

    @Override
    public void noData() {
        rv.setRefreshing(false);
        // The adapter is not cleared here, so rows from an earlier successful load stay behind the
        // no-data layout.
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void setError() {
        rv.setRefreshing(false);
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Builds a game message from the cached account and passes it to UserFriendsActivity in a
     * Bundle, with msgType and sendType both set to 4.
     */
    private void setBrandMsg(){
        Bundle bundle = new Bundle();
        GameMsgBean gameMsgBean = new GameMsgBean();
        gameMsgBean.setGameTitle("游戏");
        gameMsgBean.setUserid(CacheConfig.getInst().getAccount());
        gameMsgBean.setGameContent("快来参加《谁最了解你》的游戏吧");
        bundle.putSerializable("gameMsgBean", gameMsgBean);
        bundle.putInt("msgType", 4);
        bundle.putInt("sendType", 4);
        startActivity(UserFriendsActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        mPresenter.understandTestList(CacheConfig.getInst().getAccount(), type);
    }

    private void getShareUrl(){
        String typeStr;
        // The share request type comes from the screen type: for example, type "1" sends "3",
        // while "0" or anything else sends "4".
        if(type.equals("1")){
            typeStr = "3";
        }else{
            typeStr = "4";
        }
        // The last three arguments of shareH5 are null; only the type and the account are passed.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.shareH5(typeStr, CacheConfig.getInst().getAccount(),null,null,null))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean shareBean) {
                        // Only this callback shows the dialog. Empty or failed responses leave it
                        // closed and keep the previous shareUrl.
                        shareUrl = shareBean.getUrl();
                        mSharBoxDialog.show();
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    //分享对话框点击事件监听
    SharBoxDialog.ShareItemClickListener shareItemClickListener = new SharBoxDialog.ShareItemClickListener() {
        // Every item picks one of two text sets according to whether type is "1". WeChat friend
        // and moments differ only in ShareWX's third argument (1 or 2) and in the text arguments,
        // and QQ and QZone differ in shareQQ's first argument (1 or 2).
        @Override
        public void weChat(View view) { //微信好友
            if(type.equals("1")){
                shareUtils.ShareWX(ScoreRankingAcitivity.this, 5, 1, shareUrl,
                        "想知道你对我有多重要？先看看我有多了解你...", "想知道谁对我最重要吗？", null);
            }else{
                shareUtils.ShareWX(ScoreRankingAcitivity.this, 5, 1, shareUrl,
                        "你敢说你了解我吗？", "最懂我的人居然是他...", null);
            }
        }
        @Override
        public void qq(View view) { //QQ好友
            if(type.equals("1")){
                shareUtils.shareQQ(1, "想知道你对我有多重要？先看看我有多了解你...", shareUrl, "想知道谁对我最重要吗？", null, "http://www.share-logo.example/Public/img/logo.png");
            }else{
                shareUtils.shareQQ(1, "最懂我的人居然是他...", shareUrl, "你敢说你了解我吗？", null, "http://www.share-logo.example/Public/img/logo.png");
            }

        }
        @Override
        public void weiBo(View view) { //微博
            if(type.equals("1")){
                shareUtils.shareWeiBo(shareUrl, "想知道你对我有多重要？先看看我有多了解你...", "http://www.share-logo.example/Public/img/logo.png");
            }else{
                shareUtils.shareWeiBo(shareUrl, "最懂我的人居然是他...", "http://www.share-logo.example/Public/img/logo.png");
            }
        }
        @Override
        public void weChatFriend(View view) { //微信朋友圈
            if(type.equals("1")){
                // For moments the first text argument is an empty string, and the single text is
                // passed in the position that the friend share uses for its second text.
                shareUtils.ShareWX(ScoreRankingAcitivity.this, 5, 2, shareUrl, "", "想知道你对我有多重要？先看看我有多了解你...", null);
            }else{
                shareUtils.ShareWX(ScoreRankingAcitivity.this, 5, 2, shareUrl, "", "最懂我的人居然是他...", null);
            }

        }
        @Override
        public void qZone(View view) { //QQ空间
            if(type.equals("1")){
                shareUtils.shareQQ(2, "想知道谁对我最重要吗？", shareUrl, "想知道你对我有多重要？先看看我有多了解你...", null, "http://www.share-logo.example/Public/img/logo.png");
            }else{
                shareUtils.shareQQ(2, "最懂我的人居然是他...", shareUrl, "你敢说你了解我吗？", null, "http://www.share-logo.example/Public/img/logo.png");
            }

        }
    };
}
