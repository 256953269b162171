/*
 * Shows the signed-in account's own brand-circle posts in a pull-to-refresh, load-more list that
 * can be filtered by brand, brand class and series through a dropdown popup. initObject wires the
 * adapter and asks the presenter for the first page. The presenter answers through setMyArticle,
 * setNoData or setError, which read the shared isRefresh and start fields to choose between
 * replacing and appending, and to undo the page offset. Shares made through QQ, Weibo and WeChat
 * (the last via an EventBus string) are reported with ShareH5Success, and shareCallbackOk then
 * reloads from offset 0.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.user.contract.UserDynamicContract;
import com.ixvovel.mobile.main.user.model.UserDynamicModel;
import com.ixvovel.mobile.main.user.presenter.UserDynamicPresenter;
import com.ixvovel.mobile.main.user.view.UserInfoPopView;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 我的动态
 */
public class UserDynamicActivity extends BaseActivity<UserDynamicPresenter, UserDynamicModel> implements UserDynamicContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * replaceAll and addAll.
     */
    private List<BrandCircleResponseBean> list = new ArrayList<>();
    private BrandCircleAdapter mBrandCircleAdapter;
    private EmptyLayout mEmpeyLayout;
    private IRecyclerView rv_list;

    /**
     * Created in initView and passed to the adapter in initObject, so initView must run first.
     * onActivityResult also reads it for the QQ share listener.
     */
    public SocialSDKUtil mSocialSDKUtil;
    /**
     * QQ分享回调
     */
    IUiListener iUiListener = new IUiListener() {
        // Given to the adapter as its QQ listener. On success it reports the share using the id
        // and callback id the adapter holds for the item being shared, plus the cached location.
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(),
                    mBrandCircleAdapter.getSharId(),
                    mBrandCircleAdapter.getShareCallbackId(),
                    CacheConfig.getInst().getLongitude(),
                    CacheConfig.getInst().getLatitude());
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
    private ShareUtils shareUtils;

    /**
     * Weibo results arrive through onNewIntent, which hands this callback to the share handler's
     * doResultIntent. Success reports the same values as the QQ path.
     */
    WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override
        public void onWbShareSuccess() {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(),
                    mBrandCircleAdapter.getSharId(),
                    mBrandCircleAdapter.getShareCallbackId(),
                    CacheConfig.getInst().getLongitude(),
                    CacheConfig.getInst().getLatitude());
        }

        @Override
        public void onWbShareCancel() {
            ToastUtils.show(mContext, "取消分享", Toast.LENGTH_LONG);
        }

        @Override
        public void onWbShareFail() {
            ToastUtils.show(mContext, "分享失败", Toast.LENGTH_LONG);
        }
    };
    /**
     * Passed to the adapter as its share view in initObject; the adapter decides how it uses it.
     */
    private RelativeLayout share_ll;

    /**
     * The EventBus registration sits here, so this activity receives the WeChat share string from
     * whenever the layout id is fetched until onDestroy unregisters it.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_user_dynamic;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的动态");
        // The title-bar action toggles the filter popup. It does nothing until getCategroy has
        // built the popup.
        mTitleBar.setTvScan(R.mipmap.shaixuan_tjmsr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        }, true);

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

        mSocialSDKUtil = new SocialSDKUtil(this);
        share_ll = (RelativeLayout) findViewById(R.id.share_ll);
        rv_list = (IRecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.addItemDecoration(new DivderItemDecoration(mContext, 5, -920327, false, false, false, true));

    }

    @Override
    public void initEvents() {
        rv_list.setOnRefreshListener(this);
        rv_list.setOnLoadMoreListener(this);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // setMVP comes first because every later step, and each list callback, calls mPresenter.
        setMVP();
        shareUtils = new ShareUtils(this);

        // share_ll and mSocialSDKUtil are read here, so they depend on initView having already
        // assigned them.
        mBrandCircleAdapter = new BrandCircleAdapter(mContext, R.layout.brand_circle_list_item, list, true);
        mBrandCircleAdapter.setmSocialSDKUtil(mSocialSDKUtil);
        mBrandCircleAdapter.setShareUtils(shareUtils);
        mBrandCircleAdapter.setBaseUiListener(iUiListener);
        // Location is copied into the adapter once at this point. Later changes to the cached
        // coordinates do not reach it unless it is set again.
        mBrandCircleAdapter.latitude = CacheConfig.getInst().getLatitude();
        mBrandCircleAdapter.longitude = CacheConfig.getInst().getLongitude();
        mBrandCircleAdapter.setShareView(share_ll);
        rv_list.setAdapter(mBrandCircleAdapter);

        // The loading state stays visible until the first answer arrives: setMyArticle hides it,
        // setNoData switches to no data, and setError switches to network error.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);

        // Category loading runs on its own and does not hold up the article request below.
        getCategroy();

        // All filters are still null here, so the first page is unfiltered. The account is passed
        // as both of the first two arguments.
        mPresenter.getMyArticle(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }


    @Override
    public void setMyArticle(List<BrandCircleResponseBean> dataList) {

        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // On refresh the rows are replaced wholesale and the footer is hidden. On load-more only a
        // non-empty page is appended; an empty page changes nothing here.
        if (isRefresh) {
            rv_list.setRefreshing(false);
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mBrandCircleAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBrandCircleAdapter.addAll(dataList);
            }
        }

        // Both listeners are set again on every delivered page. A row tap opens
        // BrandCircleInfoActivity with the post id under the key "id".
        mBrandCircleAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                Bundle bundle = new Bundle();
                BrandCircleResponseBean brandCircleResponseBean = (BrandCircleResponseBean) item;
                bundle.putString("id", brandCircleResponseBean.get_id());
                startActivity(BrandCircleInfoActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {

                return false;
            }
        });


        // Share and praise are forwarded to the presenter with the coordinates the adapter
        // supplies. Delete goes through delArticle. The follow and dislike hooks do nothing in
        // this screen.
        mBrandCircleAdapter.setOnItemButtomClickListener(new BrandCircleAdapter.OnItemButtomClickListener() {

            @Override
            public void itemShare(String id, int type, String longitude, String latitude) {
                mPresenter.setBrandCircleShare(id, type, longitude, latitude);
            }

            @Override
            public void itemPraise(String id, String type, String longitude, String latitude) {
                mPresenter.setBrandCirclePraise(id, type, longitude, latitude);
            }

            @Override
            public void itemFollowFriend(String id) {

            }

            @Override
            public void itemCancelFollowFriend(String id) {

            }

            @Override
            public void itemDisLikeBrandAdd(String id) {

            }

            @Override
            public void itemDisLikeFriendAdd(String id) {

            }

            @Override
            public void delArticle(String id) {
                mPresenter.delArticle(id);
            }
        });
    }


    /**
     * An empty refresh clears the rows and shows the no-data layout. An empty load-more only marks
     * the footer as the end, so rows already shown stay put.
     */
    @Override
    public void setNoData() {
        if (isRefresh) {
            rv_list.setRefreshing(false);
            mBrandCircleAdapter.replaceAll(new ArrayList<BrandCircleResponseBean>());
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // The network-error layout is set in both branches, so a failed load-more shows it too,
        // not only a failed refresh.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (isRefresh) {
            rv_list.setRefreshing(false);
        } else {
            // This undoes the step taken in onLoadMore so the same page is asked for again. For
            // example, start goes 0, 20, 40; a failure at 40 sets it back to 20, and the next
            // load-more asks for 40 once more.
            start -= 20;
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void refreshList(boolean isAdd) {
        // isAdd is ignored; the whole adapter is redrawn in every case.
        mBrandCircleAdapter.notifyDataSetChanged();

    }

    /**
     * Called by the presenter, with the name kept as declared in the contract.
     */
    @Override
    public void brandAddBlcak() {
        // This reloads with the current filters, starting again from 0 in refresh mode.
        start = 0;
        isRefresh = true;
        mPresenter.getMyArticle(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10103: QQ分享请求码
        if (requestCode == SocialSDKUtil.QQ_SHAR_COMPLETE_RESULT) {
            // Only the QQ share request code is forwarded to the Tencent SDK; other results are
            // dropped here.
            Tencent.onActivityResultData(requestCode, resultCode, data, mSocialSDKUtil.getQqSharListener());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers its share result as a new intent to this activity, which is then routed
        // to wbShareCallback.
        shareUtils.getSinaShareHandler().doResultIntent(intent, wbShareCallback);
    }

    /**
     * Resetting start to 0 with isRefresh true makes setMyArticle replace the rows rather than
     * append to them. The footer is hidden so no stale end or loading state stays visible.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        start = 0;
        rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPresenter.getMyArticle(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The offset moves forward by a fixed 20 while limit is sent as its own value. isRefresh
        // false sends the result to the append branch, and setError reverses this step.
        start += 20;
        isRefresh = false;
        rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getMyArticle(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }

    /**
     * A WeChat share result arrives as a plain EventBus String. Only the exact value "WX-SHARE"
     * triggers the report; any other posted String is ignored.
     */
    @Subscribe
    public void wxShareCallback(String msg) {
        if (msg.equals("WX-SHARE")) {
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(),
                    mBrandCircleAdapter.getSharId(),
                    mBrandCircleAdapter.getShareCallbackId(),
                    CacheConfig.getInst().getLongitude(),
                    CacheConfig.getInst().getLatitude());
        }
    }

    @Override
    public void shareCallbackOk() {
        // Clearing the adapter's refreshPosition comes before the full reload, so no earlier row
        // position is carried into the new list.
        mBrandCircleAdapter.refreshPosition = -1;
        // After a successful share report, the list is fetched again from offset 0 with
        // the same filters.
        start = 0;
        isRefresh = true;
        mPresenter.getMyArticle(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stays null until getCategroy succeeds, and showPop checks for that.
     */
    private UserInfoPopView userInfoPopView; //筛选器弹出

    /**
     * 显示或隐藏筛选器弹出
     */
    private void showPop() {
        // Each tap flips the popup, anchored below the title bar, between shown and hidden.
        if (userInfoPopView != null) {
            if (userInfoPopView.isShowing()) {
                userInfoPopView.outPopupWindow();
            } else {
                userInfoPopView.showAsDropDown(mTitleBar);
            }
        }
    }

    /**
     * Null means the filter is not applied. These three are reset only through the popup callback
     * and are sent with every page request.
     */
    private String brand_id = null;// 品牌ID
    private String brandclass_id = null;// 品类ID
    private String series = null;// 生活服务分类ID

    /**
     * 获取品牌分类数据
     */
    private void getCategroy() {
        // Brand classes are fetched on the io-to-main schedulers. Empty or failed responses are
        // ignored silently, which leaves the filter popup unavailable.
        Api.getDefault().getApi(HttpParms.getBrandClass("0")).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false, new TypeToken<ArrayList<BrandClassifyItemBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandClassifyItemBean> list_brand) {
                        // The popup is built only from a successful response, and the item
                        // callback is attached so a selection can trigger a reload.
                        userInfoPopView = new UserInfoPopView(mContext, list_brand);
                        userInfoPopView.setOnPopupWindowItemClick(onPopupWindowItemClick);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }


    /**
     * Choosing a filter stores all three ids, including null ones, and then reloads from offset 0
     * in refresh mode. The new filtered list therefore replaces the old one instead of being
     * appended.
     */
    UserInfoPopView.onPopupWindowItemClick onPopupWindowItemClick = new UserInfoPopView.onPopupWindowItemClick() {
        @Override
        public void setOnItemClcik(String str_brand_id, String str_branclass_id, String str_series) {
            brand_id = str_brand_id;
            brandclass_id = str_branclass_id;
            series = str_series;
            start = 0;
            isRefresh = true;
            mPresenter.getMyArticle(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
        }

    };
}
