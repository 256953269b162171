/*
 * Shows friendship comparison rows for the cached user account and lets the user share a link
 * about them. getLayoutId stores the account in friend_id. initObject binds the adapter, asks the
 * presenter for rows only when friend_id is non-empty, and prepares the picture URL and text used
 * for sharing. The title bar's right button asks the server for a share link and opens the share
 * dialog only when the link arrives. Every dialog button reads shareUrl, shareContent and userPic
 * from fields, so these must be filled before a button is pressed.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.institute.adapter.FriendshipAdapter;
import com.ixvovel.mobile.main.institute.bean.BiyibiBean;
import com.ixvovel.mobile.main.institute.bean.FriendshipListBean;
import com.ixvovel.mobile.main.institute.contract.InstituteContract;
import com.ixvovel.mobile.main.institute.model.InstituteModel;
import com.ixvovel.mobile.main.institute.presenter.InstitutePresenter;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StatusBarUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FriendshipActivity extends BaseActivity<InstitutePresenter, InstituteModel>
        implements InstituteContract.View {
    private BaseRecyclerview rv;
    private FriendshipAdapter adapter;
    private List mList = new ArrayList<>();
    /**
     * Starts empty so that, if no account is cached, the check in initObject skips the friendship
     * request.
     */
    private String friend_id = "";
    private SharBoxDialog mSharBoxDialog;
    private ShareUtils shareUtils;
    private String shareContent;
    private String userPic;
    private String tasingNumber;

    @Override
    public int getLayoutId() {
        // Set here, so both the presenter request in initObject and the share-link request in
        // getShareUrl use this value.
        friend_id = CacheConfig.getInst().getUserAccount();
        return R.layout.activity_friendship;
    }

    @Override
    public void initView() {
        setStatusBar(false);
        // The status bar and the title bar below get the same colour resource, so the header reads
        // as one block.
        StatusBarUtil.setStatusBarColor(this, R.color.cff3a49);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setBackground(R.color.cff3a49);
        mTitleBar.setTitle("巩固友谊");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftButtonImage(R.drawable.btn_back_fff);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButtonImage(R.mipmap.fenxiang_grzy);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                getShareUrl();
            }
        });
        rv = (BaseRecyclerview) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        shareUtils = new ShareUtils(this);
        mSharBoxDialog = new SharBoxDialog(mContext, false);
    }

    /**
     * Written only by getShareUrl's success callback, which opens the dialog right after. The
     * dialog buttons therefore send the link fetched for that tap.
     */
    String shareUrl;

    @Override
    public void initEvents() {
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
    }

    SharBoxDialog.ShareItemClickListener shareItemClickListener = new SharBoxDialog.ShareItemClickListener() {
        @Override
        public void weChat(View v) {
            // weChat and weChatFriend call the same method and differ only in the third argument,
            // 1 or 2. qq and qZone likewise differ only in their first argument.
            shareUtils.ShareWX(FriendshipActivity.this, 5
                    , 1, shareUrl, shareContent, "难怪我和" + CacheConfig.getInst().getUserName() + "品味相投...", userPic);
        }

        @Override
        public void qq(View v) {
            shareUtils.shareQQ(1, "难怪我和" + CacheConfig.getInst().getUserName() + "品味相投..."
                    , shareUrl, shareContent, null, userPic);
        }

        @Override
        public void weiBo(View v) {
            shareUtils.shareWeiBo(shareUrl, shareContent, userPic);
        }

        @Override
        public void weChatFriend(View v) {
            shareUtils.ShareWX(FriendshipActivity.this, 5
                    , 2, shareUrl, shareContent, "难怪我和" + CacheConfig.getInst().getUserName() + "品味相投...", userPic);
        }

        @Override
        public void qZone(View v) {
            shareUtils.shareQQ(2, "难怪我和" + CacheConfig.getInst().getUserName() + "品味相投..."
                    , shareUrl, shareContent, null, userPic);
        }
    };

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // The adapter is attached before the request is made, so setFriendShip can hand rows
        // straight to it.
        adapter = new FriendshipAdapter(mContext, R.layout.layout_friendship_item, mList);
        rv.setAdapter(adapter);
        setMVP();
        // With an empty friend_id no request is made and the list stays empty.
        if(!TextUtils.isEmpty(friend_id)) {
            mPresenter.getFriendShip(friend_id);
        }
        // The cached picture path is joined to a fixed host to form the image URL sent with every
        // share button.
        userPic = "http://admin.example/" + CacheConfig.getInst().getUserPic();
        LogUtil.showLog("msg---user_pic:"+userPic);
        // shareContent and userPic are set after the friendship request starts, but they are read
        // only when a share button is pressed.
        shareContent = " 原来我们之间有这么多相似之处，难怪我们这么聊得来";
    }

    @Override
    public void setBiyibiData(List<BiyibiBean> biyibiData) {

    }

    @Override
    public void setFriendShip(List<FriendshipListBean> shipList) {
        tasingNumber = shipList.get(0).getTasingNumber();
        adapter.replaceAll(shipList);
    }

    /**
     * 分享
     */
    private void getShareUrl() {
        // Sends the token, type "2", the cached account and friend_id. On success the returned URL
        // is stored and the dialog opened. The no-data and error callbacks are empty, so if the
        // request fails the dialog simply stays closed.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.shareH5("2", CacheConfig.getInst().getAccount(), friend_id,null,null))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean s) {
                        shareUrl = s.getUrl();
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
}
