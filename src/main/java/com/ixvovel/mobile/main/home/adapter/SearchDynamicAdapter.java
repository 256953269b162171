/*
 * Renders each brand article from search results as a feed row: author avatar, plain text taken
 * from HTML content, nickname, praise count, brand name and a cover image. The cover goes through
 * a Fresco request resized to about 360 by 360 with tap-to-retry, the same request
 * HomeSpecialAdapter builds in imageSize. It has none of that adapter's type, attachment or click
 * handling, so every row takes the same path.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.SearchBean;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SearchDynamicAdapter extends CommonRecyclerViewAdapter<SearchBean.BrandarticleBean> {

    public SearchDynamicAdapter(Context context, int layoutId, List<SearchBean.BrandarticleBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, SearchBean.BrandarticleBean brandarticleBean) {

        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_view);
        LinearLayout ll_brand_name = (LinearLayout) helper.getView(R.id.ll_brand_name);
        LinearLayout view1 = (LinearLayout) helper.getView(R.id.btn_user);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.special_img);
        SimpleDraweeView userHeder = (SimpleDraweeView) helper.getView(R.id.user_header);
        userHeder.setImageURI(Uri.parse("http://media.example/" + brandarticleBean.getPortrait_url()));
        // Jsoup parses the content as an HTML document, and body().text() keeps only its visible
        // text, so no tags reach the text view.
        Document document = Jsoup.parse(brandarticleBean.getContent());
        String text = document.body().text();
        helper.setText(R.id.special_tv, text);

        helper.setText(R.id.user_name, brandarticleBean.getNickname());
        // The praise count is prefixed with an empty string, so it is set as text.
        helper.setText(R.id.read_num, "" + brandarticleBean.getPraise());
        // The brand area is shown on every bind, and the brand name is set without the empty check
        // that HomeSpecialAdapter performs.
        ll_brand_name.setVisibility(View.VISIBLE);
        helper.setText(R.id.brand_name, brandarticleBean.getBrandname());


        // The cover URI is the fixed media host prefix followed by getTitle_pic.
        Uri uri = Uri.parse("http://media.example/" + brandarticleBean.getTitle_pic());
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(360, 360))
                .build();
        // Handing over the view's existing controller lets Fresco reuse it when a recycled row is
        // bound again.
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setTapToRetryEnabled(true)
                        .setOldController(simpleDraweeView.getController())
                        .build();
        simpleDraweeView.setController(controller);
    }
}
