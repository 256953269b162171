/*
 * Binds one BrandCircleResponseBean to an evaluation row. It loads the cover and avatar from URLs
 * formed by prefixing a fixed media host to the stored paths, and shows a display name from
 * ContentUtils, the title, the like count and the HTML content reduced to plain text.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

//口碑详情
public class BrandEvaluationAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {

    public BrandEvaluationAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleResponseBean brandEvaluation) {

        SimpleDraweeView img = helper.getView(R.id.img);
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView user_name = helper.getView(R.id.user_name);
        TextView evaluation_content = helper.getView(R.id.evaluation_content);
        TextView read_num = helper.getView(R.id.read_num);
        user_name.setText(ContentUtils.setNikeName(brandEvaluation.getNickname(), brandEvaluation.getRemarksname()));

        img.setImageURI(Uri.parse("http://media.example/" + brandEvaluation.getTitle_pic()));
        user_head.setImageURI(Uri.parse("http://media.example/" + brandEvaluation.getPortrait_url()));
        helper.setText(R.id.evaluation_title, brandEvaluation.getTitle());
        // Appending "" turns the count into a String for setText, which would treat a bare int as
        // a string resource id instead.
        read_num.setText(brandEvaluation.getLikes() + "");
        // Jsoup parses the HTML, and body().text() keeps only the visible text, dropping tags and
        // collapsing whitespace.
        Document doc = Jsoup.parse(brandEvaluation.getContent());
        String text = doc.body().text();

        evaluation_content.setText(text);
    }
}
