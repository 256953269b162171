/*
 * Shows a bottom sheet, two thirds of the screen tall, listing the comments of one brand_id,
 * fetched 20 per page. start (the page offset) and isRefresh are shared between the fetch paths:
 * reloadCommentData resets them to replace the list, and onLoadMore advances them to append.
 * setCommentList and the no-data callback then read isRefresh to pick between the two. The dialog
 * is subscribed to EventBus from construction until dismiss: posted comments or replies trigger a
 * reload, and delete-request events send a delete call that reloads on success.
 */
package com.ixvovel.mobile.video.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleVideoCommentAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentDIalog extends Dialog implements OnLoadMoreListener {
    private IRecyclerView rv;
    private Context mContext;
    private TextView tv_comment_num;
    private ImageView btn_cancle;
    /**
     * Shows the loading, empty or network-error state over the list.
     */
    private EmptyLayout mEmptyLayout;
    private int start = 0;
    /**
     * Count shown in the header, set once in initView; reloads do not update it.
     */
    private int comment_num;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isRefresh;
    private LinearLayout ll_comment;
    private TextView et_comment;
    private String brand_id;
    private BrandCircleVideoCommentAdapter mAdapter;
    /**
     * Initial, empty item list handed to the adapter; later updates go through replaceAll and
     * addAll.
     */
    private List<BrandCircleCommentListResponseBean> comment = new ArrayList<>();


    public CommentDIalog(@NonNull Context context, String brand_id,int comment_num) {
        super(context, R.style.dialog);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View dialog = LayoutInflater.from(context).inflate(R.layout.video_coment_dialog, null);
        // Height is the integer screen height / 3 * 2; for a 1920 px screen that is 640 * 2 = 1280
        // px.
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreensUitls.getScreenHeight(context) / 3 * 2));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // setSoftInputMode sets the whole mode, so this call replaces the ALWAYS_VISIBLE mode set
        // above.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ScreensUitls.getScreenHeight(context) / 3 * 2;
        window.setWindowAnimations(R.style.share_dialog);
        setCanceledOnTouchOutside(true);
        this.mContext = context;
        this.brand_id = brand_id;
        this.comment_num=comment_num;
        // Page state starts at the first page; onLoadMore advances it and reloads reset it.
        start = 0;
        isRefresh = true;
        initView(dialog);

    }

    private void initView(View dialog) {
        // Registered here, once per instance; dismiss unregisters, so events arrive only between
        // construction and dismissal.
        EventBus.getDefault().register(this);
        ll_comment = (LinearLayout) dialog.findViewById(R.id.ll_comment);
        tv_comment_num = (TextView) dialog.findViewById(R.id.comment_num);
        btn_cancle = (ImageView) dialog.findViewById(R.id.btn_cancle);
        et_comment = (TextView) dialog.findViewById(R.id.et_comment);
        rv = (IRecyclerView) dialog.findViewById(R.id.comment_rv);
        mAdapter = new BrandCircleVideoCommentAdapter(mContext, R.layout.brand_circle_detail_video_comment_item, comment);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        rv.setOnLoadMoreListener(this);
        tv_comment_num.setText(comment_num+"条评论");
        mEmptyLayout = (EmptyLayout) dialog.findViewById(R.id.mEmpeyLayout);
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        mEmptyLayout.setHide(true);
        // The initial fetch runs at construction, with start 0 and isRefresh true as set in the
        // constructor.
        getCommentData();
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Tapping the input field opens the add-comment screen with type 0 and this brand_id under
        // the "comment" key.
        et_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("comment", brand_id);
                Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }
        });
        // The surrounding row starts the same add-comment screen with the same extras.
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("comment", brand_id);
                Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }
        });

    }

    private void setCommentList(BrandCircleCommentList list) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh) {
            // A null comment list on a reload shows the empty state; a non-null empty list instead
            // clears the adapter and disables load-more without the empty state.
            if (list.getComment() == null) {
                mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            } else {
                // Page size is 20: for example 15 items disables load-more, while exactly 20 keeps
                // it on, and the next request then reports the end through a null list or code
                // 902.
                if (list.getComment().size() < 20) {
                    rv.setLoadMoreEnabled(false);
                } else {
                    rv.setLoadMoreEnabled(true);
                }
                // replaceAll drops any pages appended before.
                mAdapter.replaceAll(list.getComment());
            }
        } else {
            // On an appended page, a null list marks the end; otherwise the footer is hidden and
            // the items are added after the existing ones.
            if (list.getComment() != null) {
                LogUtil.showLog("msg-->有数据");
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(list.getComment());
            } else {
                LogUtil.showLog("msg-->没数据");
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    private void getCommentData() {
        // The offset in the request is start; reloads, including after posting or deleting, reset
        // it to the first page before fetching.
        final BrandCircleCommentListRequestBean commentAllRequestBean
                = new BrandCircleCommentListRequestBean(brand_id, "", 0, start);
        Api
                .getDefault()
                .getApi(CacheConfig.getInst().getToken()
                        , HttpParms.brandArticleCommentList(commentAllRequestBean))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BrandCircleCommentList>
                        (mContext, false, BrandCircleCommentList.class) {

                    @Override
                    protected void _onNext(BrandCircleCommentList list) {
                        if (commentAllRequestBean.getType() == 0) {
                            LogUtil.showLog("msg--->收到回复广播1");
                            setCommentList(list);
                        }
                    }

                    @Override
                    protected void _onNextNoData() {
                        // This path only shows a toast; the list and empty state are left as they
                        // were.
                        ToastUtils.show(mContext, 2, mContext.getString(R.string.no_data), Toast.LENGTH_LONG);

                    }

                    @Override
                    protected void _onError(String message) {
                        // Network errors show the error state whether the request was a reload or
                        // a further page.
                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Only code 902 is treated as no data: it shows the empty state on a
                        // reload and the end footer on a further page, and other codes change
                        // nothing.
                        if (responseCode == 902) {
                            if (isRefresh) {
                                mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
                            } else {
                                rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

                            }
                        }
                    }
                });
    }

    /**
     * Deletes a comment on the server; success arrives through _onNextNoData and reloads, while
     * errors and other no-data codes are ignored.
     */
    private void delComment(DelCommentRequestBean bean) {
        Api
                .getDefault()
                .getApi(CacheConfig.getInst().getToken()
                        , HttpParms.delComment(bean))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>
                        (mContext, ResponseBody.class) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // After a delete the list is fetched again from the first page, replacing
                        // the list.
                        reloadCommentData();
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
     * Same flow as delComment, but against the reply delete request.
     */
    private void delRepaly(DelCommentRequestBean bean) {
        Api
                .getDefault()
                .getApi(CacheConfig.getInst().getToken()
                        , HttpParms.delReply(bean))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>
                        (mContext, ResponseBody.class) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        reloadCommentData();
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
     * Resets to the first page in replace mode before fetching, so a reload discards appended
     * pages.
     */
    private void reloadCommentData() {
        start = 0;
        isRefresh = true;
        getCommentData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Offsets go 0, 20, 40 and so on, matching the page size checked in setCommentList.
        start += 20;
        isRefresh = false;
        // The footer stays in loading until setCommentList or the 902 callback sets it to GONE or
        // THE_END.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getCommentData();
    }

    /**
     * The two checks are independent; either matching pair of message and code reloads from the
     * first page.
     */
    @Subscribe
    public void onCommentEvent(EventMessage msg) {
        //评论成功的广播
        if (EventMessage.MSG_SOUCCESS.equals(msg.msg)
                && EventMessage.BRAND_CIRCLE_COMMENT == msg.code) {
            reloadCommentData();
        }
        //回复成功的广播
        if (EventMessage.MSG_REFRESH.equals(msg.msg)
                && EventMessage.BRAND_CIRCLE2 == msg.code) {
            reloadCommentData();
        }
    }

    @Subscribe
    public void onDelCommentEvent(EventMessage msg) {
        // A DEL_COMMENT click deletes a comment and a DEL_COMMENT_REPLY click deletes a reply; for
        // either, data must be a DelCommentRequestBean, or the cast throws.
        if (EventMessage.MSG_CLICK.equals(msg.msg)
                && EventMessage.DEL_COMMENT == msg.code) {
            DelCommentRequestBean requestBean = (DelCommentRequestBean) msg.data;
            delComment(requestBean);
        }
        if (EventMessage.MSG_CLICK.equals(msg.msg)
                && EventMessage.DEL_COMMENT_REPLY == msg.code) {
            DelCommentRequestBean requestBean = (DelCommentRequestBean) msg.data;
            delRepaly(requestBean);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LogUtil.showLog("msg---dismiss");
        // After this the instance receives no EventBus messages; show() fetches again but does not
        // register again.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void show() {
        super.show();
        LogUtil.showLog("msg---show");
        // Every show() triggers a fetch of the first page, on top of the one made in the
        // constructor.
        reloadCommentData();
    }
}
