/*
 * Shows a comment followed by its replies and keeps them current through EventBus. The list
 * request arrives in the "request_bean" extra, and initObject hands it to the presenter, whose
 * result replaces the adapter contents. The reply button opens BrandCircleAddCommentActivity in
 * reply mode; this screen reloads when that screen posts its comment-success event. Delete
 * requests reach this screen as EventMessages and go to the presenter, and after a successful
 * delete the screen either closes or reloads.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleCommentReplyListAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListResponseBean.ReplyBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleCommentReplyContract;
import com.ixvovel.mobile.main.brandcircle.model.BrandCircleCommentReplyModel;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCircleCommentReplyPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @function:品牌圈评论回复
 */
public class BrandCircleCommentReplyListActivity extends BaseActivity<BrandCircleCommentReplyPresenter, BrandCircleCommentReplyModel> implements BrandCircleCommentReplyContract.View {

    private IRecyclerView rv;
    private List<ReplyBean> mList = new ArrayList<>();
    private Button et_comment;
    private BrandCircleCommentReplyListAdapter adapter;
    private BrandCircleReplyListRequestBean requestBean;

    @Override
    public int getLayoutId() {
        // Registration here is paired with the unregister in onDestroy, so the subscriber methods
        // below receive events for the whole life of the screen.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestBean = (BrandCircleReplyListRequestBean) bundle.getSerializable("request_bean");
        }
        return R.layout.activity_comment_reply_list;
    }

    @Override
    public void initView() {

        mTitleBar = findViewById(R.id.title_bar);
        // Placeholder title until setReplyList writes the real count.
        mTitleBar.setTitle("*条回复");
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        et_comment = findViewById(R.id.et_comment);
        //进入页面时隐藏输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type" extra is put, so the add-comment screen reads -1 and takes its reply
                // branch.
                Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                // The bean takes the article id from CacheConfig and the comment id from this
                // screen's request. The add-comment screen sets its content, mentions and
                // coordinates before sending.
                BrandCircleCommentReplyRequestBean requestBean = new BrandCircleCommentReplyRequestBean(
                        CacheConfig.getInst().getAriticleId(), null, BrandCircleCommentReplyListActivity.this.requestBean.getComment_id(),
                        null, null
                );
                intent.putExtra("commentReply", requestBean);
                // Uses the nickname of the first list item once the list has loaded; an empty name
                // is passed while it is empty, so the hint reads just "回复".
                intent.putExtra("commentReplyName", adapter.getItemCount() > 0 ? adapter.get(0).getNickname() : "");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        adapter = new BrandCircleCommentReplyListAdapter(mContext, R.layout.layout_comment_reply_list_item, mList);
        rv.setAdapter(adapter);
        // The adapter gets the parent comment id before the first load.
        adapter.comment_id = requestBean.getComment_id();
        mPresenter.getReplyList(requestBean);
    }

    @Override
    public void setReplyList(List<ReplyBean> replyBeen) {
        // The count leaves out one item, the first, which this screen also uses as the comment
        // being replied to; 4 items give "3条回复".
        mTitleBar.setTitle((replyBeen.size() - 1) + "条回复");
        adapter.replaceAll(replyBeen);
    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void delSuccess(int type) {
        //删除评论成功修改动态消息
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE2, EventMessage.MSG_REFRESH, null));
        // Type 1 closes the screen and type 2 reloads the list; any other value only posts the
        // refresh event.
        if (type == 1) {
            finish();
        }
        if (type == 2)
            mPresenter.getReplyList(requestBean);
    }

    @Subscribe
    public void onCommentEvent(EventMessage msg) {
        // Both subscriber methods receive every EventMessage posted on the default bus, so each
        // one filters by msg and code.
        if ((EventMessage.MSG_SOUCCESS.equals(msg.msg) && EventMessage.BRAND_CIRCLE_COMMENT == msg.code)) {
            mPresenter.getReplyList(requestBean);
        }
    }

    @Subscribe
    public void onDelCommentListEvent(EventMessage msg) {
        DelCommentRequestBean requestBean = (DelCommentRequestBean) msg.data;
        // The two codes send the same request bean to either delComment or delReply.
        if (EventMessage.MSG_CLICK.equals(msg.msg) && EventMessage.DEL_COMMENT2 == msg.code) {
            mPresenter.delComment(requestBean);
        }
        if (EventMessage.MSG_CLICK.equals(msg.msg) && EventMessage.DEL_COMMENT_REPLY2 == msg.code) {
            mPresenter.delReply(requestBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
