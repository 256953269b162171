/*
 * Binds comment rows from a list of strings whose values are never read; each bind sets up the
 * row's comment button and a nested reply list. The comment button opens the add-comment screen
 * with no extras. Each nested list gets a new reply adapter backed by one reply list shared across
 * all rows, which starts empty and is not filled here, and also gets the divider decoration
 * created once in the constructor.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleCommentResponseAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyBean;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandNetRedCommentAdapter extends CommonRecyclerViewAdapter<String>{

    /**
     * Replaced on every bind, so it refers to the adapter of the row that was bound last.
     */
    private BrandCircleCommentResponseAdapter responseAdapter;
    private DivderItemDecoration decoration;
    private List<BrandCircleCommentReplyBean> brandCircleCommentReponseBeen;


    public BrandNetRedCommentAdapter(Context context, int layoutId, List<String> mDatas) {
        super(context, layoutId, mDatas);
        // One decoration instance is shared by the reply list of every row.
        decoration = new DivderItemDecoration(mContext, 2, 0, true, true, false, false);
        brandCircleCommentReponseBeen = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolderHelper helper, String s) {

        SimpleDraweeView userHeadView = (SimpleDraweeView) helper.getView(R.id.user_head);

        ImageView btnComment = (ImageView) helper.getView(R.id.btn_list_comment);

        TextView commentUserText = (TextView) helper.getView(R.id.comment_user);

        TextView commentTimeText = (TextView) helper.getView(R.id.comment_time);

        TextView commentContext = (TextView) helper.getView(R.id.comment_cont);

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Intent carries no extras, so the opened screen gets no information about
                // which row was tapped.
                mContext.startActivity(new Intent(mContext,BrandCircleAddCommentActivity.class));

            }
        });

        responseAdapter = new BrandCircleCommentResponseAdapter(mContext, R.layout.brand_circle_comment_response_item, brandCircleCommentReponseBeen);
        RecyclerView rvResponse = (RecyclerView) helper.getView(R.id.comment_response_list_rv);
        LinearLayoutManager responseLayoutManager = new LinearLayoutManager(mContext);
        responseLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        responseLayoutManager.setSmoothScrollbarEnabled(false);
        rvResponse.setLayoutManager(responseLayoutManager);
        rvResponse.addItemDecoration(decoration);
        rvResponse.setAdapter(responseAdapter);


    }
}
