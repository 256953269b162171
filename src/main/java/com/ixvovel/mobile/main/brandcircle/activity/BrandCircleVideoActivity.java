/*
 * Shows one brand-circle video post and lets the user like it or open its comments. getLayoutId
 * reads the post bean, video URL and id from the Intent extras, so it has to run before initObject
 * and before any click. initObject plays from the passed URL and fills the screen from the passed
 * bean at once, then asks the presenter for fresh detail. Detail replies and refreshList calls
 * redraw through showBean, and the list, share and delete callbacks have empty bodies.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleDetailContract;
import com.ixvovel.mobile.main.brandcircle.model.BrandCircleDetailModel;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCircleDetailPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.video.view.CommentDIalog;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The video post screen: plays the post's video ("urlPath") and offers its like and its comment
 * sheet.
 */
public class BrandCircleVideoActivity extends BaseActivity<BrandCircleDetailPresenter, BrandCircleDetailModel>
        implements BrandCircleDetailContract.View {

    /**
     * Post on screen: it starts as the passed extra, is edited in place by the like toggle and is
     * replaced whole by each detail reply.
     */
    private BrandCircleResponseBean mBean;
    private String mUrl;
    /**
     * Post id used for every presenter call and for the comment dialog; it comes from the "id"
     * extra, not from mBean.
     */
    private String mId;
    private JCVideoPlayerStandard video;
    private SimpleDraweeView user_head;
    private TextView user_name, tv_content, btn_praise, btn_comment;

    @Override
    public int getLayoutId() {
        // Precondition: the starting Intent carries extras with "circleVideo", "urlPath" and "id";
        // without "circleVideo" mBean stays null and showBean throws on first use.
        Bundle bundle = getIntent().getExtras();
        mBean = (BrandCircleResponseBean) bundle.getSerializable("circleVideo");
        mUrl = bundle.getString("urlPath");
        mId = bundle.getString("id");
        return R.layout.activity_brand_circle_video;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("视频");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        video = (JCVideoPlayerStandard) findViewById(R.id.video);
        user_head = (SimpleDraweeView) findViewById(R.id.user_head);
        user_name = (TextView) findViewById(R.id.user_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_praise = (TextView) findViewById(R.id.btn_praise);
        btn_comment = (TextView) findViewById(R.id.btn_comment);
    }

    @Override
    public void initEvents() {
        btn_praise.setOnClickListener(this);
        btn_comment.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Views are matched by reference, so only these two buttons do anything here.
        if (v == btn_praise) {
            // Optimistic toggle: only 1 counts as liked, so any other value flips to 1, and likes
            // moves one step the same way before the server answers. Example: ispraise 0 with 12
            // likes becomes ispraise 1 with 13 and shows "已赞 13"; a second tap gives 0 and 12.
            int type = mBean.getIspraise() == 1 ? 0 : 1;
            mBean.setIspraise(type);
            mBean.setLikes(mBean.getLikes() + (type == 1 ? 1 : -1));
            showBean();
            // The new state goes out as the string "1" or "0" together with the longitude and
            // latitude cached in CacheConfig.
            mPresenter.brandCirclePraise(mId, type + "", CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());
        } else if (v == btn_comment) {
            // The dialog starts from the comment count of the bean currently on screen.
            new CommentDIalog(mContext, mId, mBean.getComments()).show();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        // The player is set up from the extra URL alone, with an empty title, before any detail
        // reply arrives.
        video.setUp(mUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        // Draws the passed bean right away so the screen is filled before the detail request
        // returns.
        showBean();
        mPresenter.getBrandCircleDetailData(mId);
    }

    private void showBean() {
        // The stored portrait path is appended to a fixed media host; a null path gives a URL
        // ending in "null" by Java string concatenation.
        user_head.setImageURI(Uri.parse("http://media.example/" + mBean.getPortrait_url()));
        user_name.setText(ContentUtils.setNikeName(mBean.getNickname(), mBean.getRemarksname()));
        tv_content.setText(mBean.getContent());
        // Label example: ispraise 1 with 5 likes shows "已赞 5"; any other ispraise value shows "赞
        // 5".
        btn_praise.setText((mBean.getIspraise() == 1 ? "已赞 " : "赞 ") + mBean.getLikes());
        btn_comment.setText("评论 " + mBean.getComments());
    }

    @Override
    public void setBrandCircleDetailData(BrandCircleResponseBean responseBean) {
        // Replacing the whole bean means a like toggled locally is overwritten by whatever the
        // reply holds.
        mBean = responseBean;
        showBean();
    }

    @Override
    public void refreshList(boolean isComment) {
        // Reloads the full detail whether or not isComment is set.
        mPresenter.getBrandCircleDetailData(mId);
    }

    /**
     * This and the callbacks below have empty bodies: the screen shows no praise, share or comment
     * lists and takes no action on share or delete results.
     */
    @Override
    public void setBrandArticlePraiseList(List<BrandCirclePraiseListResponseBean> list) {
    }

    @Override
    public void setBrandArticleShareList(List<BrandCircleSharListResponseBean> list) {
    }

    @Override
    public void setBrandCircleCommenAlltList(BrandCircleCommentList bean) {
    }

    @Override
    public void setBrandCircleCommentFriendList(BrandCircleCommentList bean) {
    }

    @Override
    public void shareCallbackOk() {
    }

    @Override
    public void delSuccess(int commentOrReply) {
    }

    @Override
    public void noData(int listOrReply) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the player library's static release call, which covers every player and not just
        // this screen's, each time the activity pauses.
        JCVideoPlayer.releaseAllVideos();
    }
}
