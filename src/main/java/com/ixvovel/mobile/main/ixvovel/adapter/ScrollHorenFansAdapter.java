/*
 * Binds one brand-circle post to a recycler row: the poster's avatar, name and like count, a title
 * line and a cover image with a photo-count or video marker. The title line shows either the
 * post's plain body text or its title, depending on the post type. The cover is loaded through
 * Fresco, either downsampled by imageSize or at full size for video posts. Tapping the avatar
 * stores the poster's account id in CacheConfig and then opens PersonalInfoActivity1.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.StringUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Rows inflate the layout id given to the constructor; the base class supplies the mContext that
 * the avatar click handler uses to start the next screen.
 */
public class ScrollHorenFansAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {


    public ScrollHorenFansAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * Runs for every row that is bound, including recycled rows, so each view's visibility is set
     * again on every pass rather than left from the previous item.
     */
    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean brandArticleBean) {
        SimpleDraweeView brand_circle_img = (SimpleDraweeView) helper.getView(R.id.brand_circle_img);
        SimpleDraweeView brand_circle_userhead = (SimpleDraweeView) helper.getView(R.id.brand_circle_userhead);
        TextView brand_circle_username = (TextView) helper.getView(R.id.brand_circle_username);
        TextView brand_circle_title = (TextView) helper.getView(R.id.brand_circle_title);
        TextView read_num = (TextView) helper.getView(R.id.read_num);
        // The avatar address is the fixed media host prefix followed by the portrait path; a null
        // path is concatenated as the text "null".
        brand_circle_userhead.setImageURI(Uri.parse("http://media.example/" + brandArticleBean.getPortrait_url()));


        // The content is parsed as HTML so that only its visible text, with tags stripped, can be
        // shown; for example "<p>Hi <b>you</b></p>" becomes "Hi you". This parse runs on every
        // bind, even when the type is not 1 and the result is unused.
        Document parse = Jsoup.parse(brandArticleBean.getContent());
        String text = parse.body().text();
        /* 1正文，其他显示标题 */
        if(brandArticleBean.getType() == 1){
            brand_circle_title.setText(text);
        }else{
            brand_circle_title.setText(brandArticleBean.getTitle());
        }

        // Appending "" turns the nickname into a String, and a null nickname into "null", before
        // it goes to setNikeName together with the remarks name.
        brand_circle_username.setText(ContentUtils.setNikeName(brandArticleBean.getNickname()+"",brandArticleBean.getRemarksname()));
        // Appending "" makes the argument a String whatever getLikeCount returns, so setText never
        // picks the int overload, which would read the number as a resource id.
        read_num.setText(StringUtil.getLikeCount(brandArticleBean.getLikes()) + "");

        TextView pic_num = (TextView) helper.getView(R.id.pic_num);
        ImageView iv_shipin = (ImageView) helper.getView(R.id.iv_shipin);
        // Only body posts (type 1) with at least one attachment use the first attachment's
        // file_type to choose the markers. A value of "0" gets the photo treatment and "1" gets
        // the video icon; any other value changes neither marker nor the image.
        if(brandArticleBean.getType()==1 && brandArticleBean.getAttachment().size()>0){
            if("0".equals(brandArticleBean.getAttachment().get(0).getFile_type())){
                iv_shipin.setVisibility(View.GONE);
                // The count appears only for several images; for example 3 attachments show "3",
                // and a single attachment hides the count.
                if(brandArticleBean.getAttachment().size()>1){
                    pic_num.setVisibility(View.VISIBLE);
                    pic_num.setText(brandArticleBean.getAttachment().size()+"");
                }else {
                    pic_num.setVisibility(View.GONE);
                }

                imageSize(brandArticleBean.getTitle_pic(),brand_circle_img);
            }else if("1".equals(brandArticleBean.getAttachment().get(0).getFile_type())){
                iv_shipin.setVisibility(View.VISIBLE);
                pic_num.setVisibility(View.GONE);
                // Video covers skip imageSize, so they are requested at full size, without resize
                // options or tap-to-retry.
                brand_circle_img.setImageURI(Uri.parse("http://media.example/" + brandArticleBean.getTitle_pic()));
            }

        }else{
            // Non-body posts, and body posts with an empty attachment list, hide both markers and
            // still load the cover downsampled.
            iv_shipin.setVisibility(View.GONE);
            pic_num.setVisibility(View.GONE);
            imageSize(brandArticleBean.getTitle_pic(),brand_circle_img);
        }
        // A new listener is set on every bind and replaces the one from the previous item, so a
        // recycled row always opens the poster it currently shows.
        brand_circle_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is saved before the activity starts because the intent carries no extras;
                // CacheConfig is the only route shown by which the id leaves this adapter.
                CacheConfig.getInst().saveUserAccount(brandArticleBean.getAccount_id());
                mContext.startActivity(new Intent(mContext, PersonalInfoActivity1.class));
            }
        });

    }

    /**
     * Builds a Fresco request for the cover with 360 by 360 resize options, so the image is
     * decoded downsampled near that size instead of at full resolution. Passing the view's old
     * controller lets Fresco reuse it when a recycled row is rebound. Tap-to-retry lets the user
     * reload after a failed download.
     */
    private void imageSize(String url,SimpleDraweeView brand_circle_img) {
        int W,H;
        W=360;
        H=360;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("http://media.example/" + url))
                .setResizeOptions(new ResizeOptions(W, H))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)//设置允许手动重新加载
                .setOldController(brand_circle_img.getController())
                .build();
        brand_circle_img.setController(controller);
    }

}
