/*
 * Drives the brand-circle feed through BrandCirclePresenter. Refresh and load-more build a
 * BrandCircleRequestBean from the chosen column, account, cached location and paging offset, and
 * the presenter answers through setBrandCircleResponseList, noData or setError. The isRefresh
 * flag, set before each request, decides whether a reply replaces or appends rows and how a
 * failure is shown. Notice counts are fetched at start and again when an EventBus BRAND_CIRCLE
 * message asks for them. Share results from QQ and Weibo both end in iUiListener, which reports a
 * success to the presenter.
 */
package com.ixvovel.mobile.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CircleAitMsgActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CircleCommentActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CircleCouponActivity;
import com.ixvovel.mobile.main.brandcircle.activity.CirclePraiseMsgActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleContract;
import com.ixvovel.mobile.main.brandcircle.model.BrandCircleModel;
import com.ixvovel.mobile.main.brandcircle.model.NoticesBean;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCirclePresenter;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand-circle tab: the feed filtered by the title popup, and the four notice counts that open
 * the notice screens.
 */
public class BrandCircleFragment extends BaseFragment<BrandCirclePresenter, BrandCircleModel>
        implements BrandCircleContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set to 1 by share code right before it hands a share to WeChat.
     */
    public static int PWQ;
    /**
     * Indexed by the popup position in onClickPopWindowItem: position 2 selects friend, and any
     * position past 3 would throw.
     */
    private static final String[] COLNUMS = {"all", "brand", "friend", "follow"};

    private IRecyclerView rv;
    private EmptyLayout mEmptyLayout;
    private TextView tv_ait, tv_comment, tv_praise, tv_coupon;
    private BrandCircleAdapter mAdapter;
    /**
     * Passed to BrandCircleAdapter in initView; after that, the fragment changes rows only through
     * adapter calls.
     */
    private List<BrandCircleResponseBean> mList = new ArrayList<>();
    /**
     * Last request built by getData; reloadFirstPage zeroes its start, while getData builds a new
     * one from start each time.
     */
    private BrandCircleRequestBean mRequest;
    /**
     * Stays all until the popup picks another column.
     */
    private String mColnum = COLNUMS[0];
    private ShareUtils shareUtils;

    /**
     * QQ's share listener, also reused for Weibo results; it only shows a toast on error or
     * cancel.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            // Sends the callback id most recently stored by setShare, so setShare must have run
            // for this share before it completes.
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), mAdapter.getSharId(), mAdapter.getShareCallbackId(), CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());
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

    /**
     * Weibo's share result, handed on from MainActivity's onNewIntent; it is told as QQ's is.
     */
    private WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override
        public void onWbShareSuccess() {
            // Passing null is harmless because neither onComplete nor onError reads its argument.
            iUiListener.onComplete(null);
        }

        @Override
        public void onWbShareCancel() {
            iUiListener.onCancel();
        }

        @Override
        public void onWbShareFail() {
            iUiListener.onError(null);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_brand_circle;
    }

    @Override
    protected void initView(View v) {
        // mTitleBar is inherited; it is assigned here, before initEvents attaches the filter
        // click.
        mTitleBar = (TitleBar) v.findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌圈");
        mTitleBar.setRightTv("筛选");
        rv = (IRecyclerView) v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        tv_ait = (TextView) v.findViewById(R.id.tv_ait);
        tv_comment = (TextView) v.findViewById(R.id.tv_comment);
        tv_praise = (TextView) v.findViewById(R.id.tv_praise);
        tv_coupon = (TextView) v.findViewById(R.id.tv_coupon);
        mAdapter = new BrandCircleAdapter(mContext, R.layout.brand_circle_list_item, mList, false);
        mAdapter.setShareView((RelativeLayout) v.findViewById(R.id.share_ll));
    }

    @Override
    public void initObject() {
        // Runs before anything below reads mPresenter, which the adapter setup, onRefresh and
        // getNotices all use.
        setMVP();
        // Paired with the unregister in onDestroy; from here on, onEvent receives messages.
        EventBus.getDefault().register(this);
        mAdapter.setPresenter(mPresenter);
        mAdapter.setmSocialSDKUtil(new SocialSDKUtil(getActivity()));
        shareUtils = new ShareUtils(getActivity());
        mAdapter.setShareUtils(shareUtils);
        mAdapter.setBaseUiListener(iUiListener);
        // Read once here; if the cached location changes later, the adapter keeps these values,
        // while getData reads the location fresh for every request.
        mAdapter.longitude = CacheConfig.getInst().getLongitude();
        mAdapter.latitude = CacheConfig.getInst().getLatitude();
        rv.setAdapter(mAdapter);
        // Loading stays shown until the first reply hides it or replaces it with the network-error
        // or no-data state.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        onRefresh();
        getNotices();
    }

    @Override
    public void initEvents() {
        rv.setRefreshEnabled(true);
        rv.setLoadMoreEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setPopWindow(v);
            }
        });
        // The fragment itself is the click listener, and OnClickEvents tells the four labels apart
        // by identity.
        tv_ait.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_praise.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                BrandCircleResponseBean bean = (BrandCircleResponseBean) o;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.get_id());
                bundle.putSerializable("bean", bean);
                // The article id is stored in CacheConfig before the detail screen opens.
                CacheConfig.getInst().saveArticleId(bean.get_id());
                startActivity(BrandCircleInfoActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mAdapter.setOnItemButtomClickListener(new BrandCircleAdapter.OnItemButtomClickListener() {
            @Override
            public void delArticle(String article_id) {
                // Only resets isRefresh and the offset; no feed request starts here, so the next
                // list reply received replaces the rows.
                reloadFirstPage();
                mPresenter.delArticle(article_id);
            }

            @Override
            public void itemDisLikeBrandAdd(String brand_id) {
                reloadFirstPage();
                mPresenter.setDislikeBrandAdd(brand_id);
            }

            @Override
            public void itemDisLikeFriendAdd(String brandAcoountId) {
                reloadFirstPage();
                mPresenter.setDislikeFriendAdd(brandAcoountId);
            }

            @Override
            public void itemFollowFriend(String putAccount_id) {
                // Follow, unfollow, praise and share leave paging untouched.
                mPresenter.setFollowFriend(putAccount_id);
            }

            @Override
            public void itemCancelFollowFriend(String putAccount_id) {
                mPresenter.setCancleFriend(putAccount_id);
            }

            @Override
            public void itemPraise(String article_id, String cancel, String longitude, String latitude) {
                mPresenter.setBrandCirclePraise(article_id, cancel, longitude, latitude);
            }

            @Override
            public void itemShare(String article_id, int platform, String longitude, String latitude) {
                mPresenter.setBrandCircleShare(article_id, platform, longitude, latitude);
            }
        });
    }

    @Override
    public void OnClickEvents(View v) {
        if (v == tv_ait) {
            startActivity(CircleAitMsgActivity.class);
        } else if (v == tv_comment) {
            startActivity(CircleCommentActivity.class);
        } else if (v == tv_praise) {
            startActivity(CirclePraiseMsgActivity.class);
        } else if (v == tv_coupon) {
            startActivity(CircleCouponActivity.class);
        }
    }

    private void getData() {
        // start and limit are inherited; start is moved by onRefresh, onLoadMore and setError
        // before it lands in the request.
        mRequest = new BrandCircleRequestBean(mColnum, CacheConfig.getInst().getAccount(), null, null, start, limit);
        mRequest.setLongitude(CacheConfig.getInst().getLongitude());
        mRequest.setLatitude(CacheConfig.getInst().getLatitude());
        mPresenter.getBrandCircleList(mRequest, false);
    }

    private void reloadFirstPage() {
        // isRefresh is inherited; true makes the next reply replace the rows, and a failure then
        // shows the network-error layout.
        isRefresh = true;
        start = 0;
        if (mRequest != null) {
            mRequest.setStart(0);
        }
    }

    private void getNotices() {
        mPresenter.Notices(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());
    }

    @Override
    public void onRefresh() {
        // The offset returns to 0 and the reply replaces the list, whatever page was shown before.
        reloadFirstPage();
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Advances one page before requesting: with limit 10 and start 20, this asks for offset
        // 30.
        start += limit;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getData();
    }

    @Override
    public void setBrandCircleResponseList(List<BrandCircleResponseBean> list) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // The isRefresh value set by the call that started this request decides between replace
        // and append.
        if (isRefresh) {
            mAdapter.replaceAll(list);
        } else {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void setError() {
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            // Steps back the offset that onLoadMore advanced, so the next load-more asks for the
            // same page again; a failed refresh keeps start at 0 and shows the error layout.
            start -= limit;
        }
    }

    @Override
    public void noData() {
        rv.setRefreshing(false);
        // An empty first page clears the rows and shows no-data. An empty later page marks the end
        // of the feed and leaves start where onLoadMore moved it.
        if (isRefresh) {
            mAdapter.clear();
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void refreshList(boolean isAdd) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void shareCallbackOk() {
        mAdapter.refreshPosition = -1;
        onRefresh();
    }

    @Override
    public void setShare(ShareBean shareBean) {
        // Stores the id that iUiListener.onComplete later reports with the share success.
        mAdapter.setShareCallbackId(shareBean.getId());
    }

    @Override
    public void setNoticesBean(NoticesBean noticesBean) {
        // Each count follows its label and a space; for example, a commentnotice of 5 shows the
        // comment label, then 5.
        tv_ait.setText("@我 " + noticesBean.getOuthertome());
        tv_comment.setText("评论 " + noticesBean.getCommentnotice());
        tv_praise.setText("赞 " + noticesBean.getPraisenotice());
        tv_coupon.setText("品牌币 " + noticesBean.getCouponnotice());
    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> classifyList) {
    }

    @Override
    public void delSuccess(int position) {
        // position must index the adapter's current list, else remove throws
        // IndexOutOfBoundsException.
        mAdapter.getAll().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickPopWindowItem(int position, String item) {
        // Positions 0 to 3 select all, brand, friend or follow, and the feed then reloads from
        // offset 0 under that column.
        mColnum = COLNUMS[position];
        onRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.show(mContext, msg, Toast.LENGTH_LONG);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the views can be updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (EventMessage.BRAND_CIRCLE != msg.code) {
            return;
        }
        // Only BRAND_CIRCLE messages count: MSG_NUM reloads the notice counts and MSG_REFRESH the
        // first page; a null msg text matches neither.
        if (EventMessage.MSG_NUM.equals(msg.msg)) {
            getNotices();
        } else if (EventMessage.MSG_REFRESH.equals(msg.msg)) {
            onRefresh();
        }
    }

    public void onNewIntent(Intent intent) {
        // shareUtils is created in initObject, so a call before then throws NullPointerException.
        shareUtils.getSinaShareHandler().doResultIntent(intent, wbShareCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initObject, so the destroyed fragment stops getting events.
        EventBus.getDefault().unregister(this);
    }
}
