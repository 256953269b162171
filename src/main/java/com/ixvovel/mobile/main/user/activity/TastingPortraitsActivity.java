/*
 * Shows the current user's taste portrait as a list, loaded once through the presenter, and lets
 * it be shared to five social targets. A share goes from a dialog button to shareBrand with a
 * platform code. That fetches a share link from the server, then passes the link with a built
 * title, text and picture to the matching ShareUtils call. QQ and QQ Zone results come back
 * through getBaseUiListener as toasts.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.user.adapter.TastingPortraitsAdapter;
import com.ixvovel.mobile.main.user.bean.TastingBean;
import com.ixvovel.mobile.main.user.contract.PortraitsContract;
import com.ixvovel.mobile.main.user.model.PortraitsModel;
import com.ixvovel.mobile.main.user.presenter.PortraitsPresenter;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.StatusBarUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * 品味画像
 */
public class TastingPortraitsActivity extends BaseActivity<PortraitsPresenter, PortraitsModel> implements PortraitsContract.View {

    private BaseRecyclerview rv;

    private TastingPortraitsAdapter adapter;

    private List<TastingBean> list = new ArrayList<>();

    private ShareUtils shareUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tasting_portraits;
    }

    @Override
    public void initView() {
        // The status bar and title bar are given the same color resource.
        setStatusBar(false);
        StatusBarUtil.setStatusBarColor(this, R.color.cff3a49);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setBackground(R.color.cff3a49);
        mTitleBar.setTitle("品味画像");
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
                showShareDialog();
            }
        });
        rv = (BaseRecyclerview) findViewById(R.id.rv);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        adapter = new TastingPortraitsAdapter(mContext, R.layout.layout_tasting_portraits_item, list);
        rv.setAdapter(adapter);

        // Loads the portrait for the account stored as the user account in CacheConfig.
        mPresenter.getPortraits(CacheConfig.getInst().getUserAccount());

        // Only used inside shareBrand's response callback, so it just needs to exist before the
        // first share completes.
        shareUtils = new ShareUtils(this);
    }

    @Override
    public void setPortraits(List<TastingBean> list) {
        // Each result replaces the whole list rather than appending.
        adapter.replaceAll(list);
    }

    private void showShareDialog() {
        SharBoxDialog sharBoxDialog = new SharBoxDialog(mContext, false);
        sharBoxDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                // Platform codes follow shareBrand's doc: 1 WeChat, 2 Moments, 3 QQ, 4 QQ Zone, 5
                // Weibo.
                shareBrand("1");
            }

            @Override
            public void qq(View v) {
                shareBrand("3");
            }

            @Override
            public void weiBo(View v) {
                shareBrand("5");
            }

            @Override
            public void weChatFriend(View v) {
                shareBrand("2");
            }

            @Override
            public void qZone(View v) {
                shareBrand("4");
            }
        });
        sharBoxDialog.show();
    }

    /**
     * @param platform 1微信 2朋友圈 3qq 4qq空间 5微博
     */
    private void shareBrand(final String platform) {
        // The share link is fetched first, and nothing is shared until it arrives; error and
        // no-data responses do nothing because those callbacks are empty.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.shareH5("9", CacheConfig.getInst().getUserAccount(), null, null, platform))
                .compose(RxSchedulers.<ShareBean>io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean mShareBean) {
                        String title = "@" + CacheConfig.getInst().getUserName() + "刚刚悄悄秀了一下他的品味，快来看看跟你认识的他一样吗？";
                        String content = "原来" + CacheConfig.getInst().getUserName() + "在品味上最关注的居然是这个...";
                        // The picture address is built by putting a fixed host in front of the
                        // cached user picture path.
                        String title_pic = "http://admin.example/" + CacheConfig.getInst().getUserPic();

                        if (platform.equals("1")) {
                            // BrandCircleFragment.PWQ is set to 1 only for the two WeChat targets.
                            BrandCircleFragment.PWQ = 1;
                            // For code 1 content is passed before title; for code 2 title comes
                            // before content.
                            shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, title_pic);
                        } else if (platform.equals("2")) {
                            BrandCircleFragment.PWQ = 1;
                            shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), title, content, title_pic);
                        } else if (platform.equals("3")) {
                            // QQ uses mode 1 and QQ Zone mode 2, both with the same picture in two
                            // arguments and getBaseUiListener for the result.
                            shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content, title_pic, title_pic, getBaseUiListener);
                        } else if (platform.equals("4")) {
                            shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content, title_pic, title_pic, getBaseUiListener);
                        } else if (platform.equals("5")) {
                            // Weibo gets only the link, the content text and the picture, with no
                            // title.
                            shareUtils.shareWeiBo(mShareBean.getUrl(), content, title_pic);
                        }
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

    /**
     * Only the QQ and QQ Zone shares report through this listener; each outcome shows a long
     * toast.
     */
    IUiListener getBaseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.show(mContext, "分享失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(mContext, "取消分享", Toast.LENGTH_LONG);
        }
    };

}
