/*
 * Shows a popup, full width and two thirds of the screen tall, that lists the comments for one
 * brand id and starts loading them while it is being constructed. The constructor stores the
 * context, id and comment count, then initView inflates the layout, binds an adapter over the
 * comment list and starts getCommentData. The reply arrives on the main thread and goes through
 * setCommentList into the adapter. An EmptyLayout shows the loading state first, and the request's
 * callbacks switch it to hidden, network error or no data.
 */
package com.ixvovel.mobile.video.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleVideoCommentAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListResponseBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentPopuoWindow extends PopupWindow implements OnLoadMoreListener {
    private Context context;
    private LinearLayout ll_comment;
    private TextView tv_comment_num;
    private ImageView btn_cancle;
    private IRecyclerView rv;
    private BrandCircleVideoCommentAdapter mAdapter;
    private int comment_num;
    /**
     * Backing list handed to the adapter when it is built in initView; later contents reach the
     * adapter through its replaceAll.
     */
    private List<BrandCircleCommentListResponseBean> comment = new ArrayList<>();
    private String brand_id;
    private EmptyLayout mEmptyLayout;
    private Handler mHandler;
    private InputMethodManager imm;

    public VideoCommentPopuoWindow(Context context, String brand_id, int comment_num) {
        super(context);
        this.context = context;
        this.brand_id = brand_id;
        this.comment_num = comment_num;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.video_coment_dialog, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Division runs before multiplication, so a 1920 px tall screen gives 1920 / 3 * 2 = 1280
        // px, and a 1921 px screen also gives 1280.
        this.setHeight(ScreensUitls.getScreenHeight(context) / 3 * 2);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setFocusable(false);
        setOutsideTouchable(true);
        // With SOFT_INPUT_ADJUST_RESIZE on the next line, the popup can work with the soft
        // keyboard and is resized when the keyboard appears.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ll_comment = (LinearLayout) v.findViewById(R.id.ll_comment);
        tv_comment_num = (TextView) v.findViewById(R.id.comment_num);
        btn_cancle = (ImageView) v.findViewById(R.id.btn_cancle);
        rv = (IRecyclerView) v.findViewById(R.id.comment_rv);
        mAdapter = new BrandCircleVideoCommentAdapter(context, R.layout.brand_circle_detail_video_comment_item, comment);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        rv.setOnLoadMoreListener(this);
        // The header shows the count passed to the constructor, not the number of comments that
        // are loaded later.
        tv_comment_num.setText(comment_num + "条评论");
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        // Loading stays visible until one of the request callbacks below changes it.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        getCommentData();
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context,"FDS",Toast.LENGTH_LONG);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        this.setContentView(v);
        // PopupWindow passes touches to this interceptor before its own handling, so returning
        // true for ACTION_OUTSIDE while the window is not focusable consumes the touch and the
        // default dismiss on an outside touch does not run.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !isFocusable()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    private void setCommentList(BrandCircleCommentList data) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A reply with fewer than 20 items turns load more off, and 20 or more turns it on: 12
        // comments disable it, 20 enable it.
        if (data.getComment().size() < 20) {
            rv.setLoadMoreEnabled(false);
        } else {
            rv.setLoadMoreEnabled(true);
        }
        // replaceAll swaps out the whole list rather than appending, so each reply shows only its
        // own items.
        mAdapter.replaceAll(data.getComment());
    }

    private void getCommentData() {
        // The request carries the brand id, an empty string and two zeros. The bean is final so
        // that the subscriber below can read its type.
        final BrandCircleCommentListRequestBean commentAllRequestBean = new BrandCircleCommentListRequestBean(brand_id, "",0,0);
        // The token comes from the shared cache config. io_main runs the call off the main thread
        // and delivers the callbacks on it, so the subscriber can change the views directly.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleCommentList(commentAllRequestBean))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BrandCircleCommentList>(context, false, BrandCircleCommentList.class) {
                    @Override
                    protected void _onNext(BrandCircleCommentList data) {
                        // Only a request whose type is 0 fills the list through setCommentList.
                        if (commentAllRequestBean.getType() == 0) {
                            setCommentList(data);
                        }
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only code 902 switches to the no-data view; any other code leaves the
                        // loading state on screen.
                        if (code == 902) {
                            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
                        }
                    }
                });
    }

    public void outPopupWindow() {
    }

    @Override
    public void showAsDropDown(View anchor) {
    }
}
