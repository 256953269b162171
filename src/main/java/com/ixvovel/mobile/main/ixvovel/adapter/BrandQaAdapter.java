/*
 * Binds question rows: avatar, time, question text and display name come straight from the bean,
 * and isMy decides how the best-answer badge and the read count show. In the user's own list the
 * read count is always shown and the badge hidden; elsewhere both appear only for questions whose
 * isgood equals 1.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandQaAdapter extends CommonRecyclerViewAdapter<BrandQaBean> {
    private boolean isMy;

    public BrandQaAdapter(Context mContext, int layoutId, List<BrandQaBean> mdatas, boolean isMy) {
        super(mContext, layoutId, mdatas);
        this.isMy = isMy;
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandQaBean brandQaInfo) {
        SimpleDraweeView user_haed = helper.getView(R.id.user_haed);
        // The avatar URI is a fixed media host prefix joined with the portrait path from the bean.
        user_haed.setImageURI(Uri.parse("http://media-admin.example/" + brandQaInfo.getPortrait_url()));
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_zuijia = helper.getView(R.id.iv_zuijia);
        TextView tv_qa_info = helper.getView(R.id.tv_qa_info);
        TextView yuedu_num = helper.getView(R.id.yuedu_num);
        TextView question_time = helper.getView(R.id.question_time);
        question_time.setText(brandQaInfo.getCreate_time());


        tv_qa_info.setText(brandQaInfo.getQuestion());
        // Concatenating with an empty string turns a null nickname into the text "null" before
        // ContentUtils picks the name.
        tv_name.setText(ContentUtils.setNikeName(brandQaInfo.getNickname() + "", brandQaInfo.getRemarksname()));
        if (isMy) {
            yuedu_num.setText(brandQaInfo.getRead());
            yuedu_num.setVisibility(View.VISIBLE);
            iv_zuijia.setVisibility(View.GONE);
        } else {
            if (brandQaInfo.getIsgood() == 1) {
                iv_zuijia.setVisibility(View.VISIBLE);
                yuedu_num.setVisibility(View.VISIBLE);
                yuedu_num.setText(brandQaInfo.getRead());
            } else {
                // Both views are hidden explicitly, since a reused holder may still show them from
                // a best-answer row.
                iv_zuijia.setVisibility(View.GONE);
                yuedu_num.setVisibility(View.GONE);
            }
        }

    }
}
