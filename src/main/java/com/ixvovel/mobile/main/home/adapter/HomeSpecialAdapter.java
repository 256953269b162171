/*
 * Renders a feed of posts as list rows: author avatar and display name, plain text pulled out of
 * HTML content, a brand label, a like count, and a cover image whose overlays depend on the post
 * type and its first attachment. Picture covers go through imageSize, which builds a resized
 * Fresco request, while video covers load getTitle_pic1 directly. Tapping the author area stores
 * the author's account id in CacheConfig and then opens PersonalInfoActivity1.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HomeSpecialAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {

    private boolean isBrand;

    public HomeSpecialAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas, boolean isBrand) {
        super(context, layoutId, mdatas);
        this.isBrand = isBrand;
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean responseBean) {
        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_view);
        LinearLayout ll_brand_name = (LinearLayout) helper.getView(R.id.ll_brand_name);
        LinearLayout btn_user = (LinearLayout) helper.getView(R.id.btn_user);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.special_img);
        SimpleDraweeView userHeder = (SimpleDraweeView) helper.getView(R.id.user_header);

        // The avatar URI is the fixed media host prefix followed by the bean's portrait path.
        userHeder.setImageURI(Uri.parse("http://media.example/" + responseBean.getPortrait_url()));

        // Content is HTML; Jsoup keeps only the visible body text. When content is null or empty
        // the text view is cleared, so a recycled row does not keep the old post's text.
        if (responseBean.getContent() != null && !responseBean.getContent().equals("")) {
            Document document = Jsoup.parse(responseBean.getContent());
            String text = document.body().text();
            helper.setText(R.id.special_tv, text);
        } else {
            helper.setText(R.id.special_tv, "");
        }
        //备注名称处理
        helper.setText(R.id.user_name, ContentUtils.setNikeName(responseBean.getNickname(), responseBean.getRemarksname()));
        // ll_brand_name is made visible on every bind; only the brand name and its background
        // inside it are toggled below.
        ll_brand_name.setVisibility(View.VISIBLE);
        // An empty name hides both the label and its background, and otherwise both are shown and
        // the name is set, so each branch resets whatever a recycled row showed.
        if (responseBean.getName().equals("")) {
            helper.getView(R.id.brand_name).setVisibility(View.GONE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.brand_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.VISIBLE);
            helper.setText(R.id.brand_name, responseBean.getName());
        }
        // The like count is formatted by StringUtil.getLikeCount and prefixed with an empty
        // string, so the result is set as text.
        helper.setText(R.id.read_num, "" + StringUtil.getLikeCount(responseBean.getLikes()));
        TextView pic_num = (TextView) helper.getView(R.id.pic_num);

        ImageView iv_shipin = (ImageView) helper.getView(R.id.iv_shipin);
        int type = responseBean.getType();
        // For type 1 or type 2 the attachment list is indexed only when it is not empty.
        if ((type == 1 || type == 2) && responseBean.getAttachment().size() > 0) {
            // Only the first attachment's file_type decides the layout: "0" treats the post as
            // pictures and "1" treats it as a video.
            if ("0".equals(responseBean.getAttachment().get(0).getFile_type())) {//图片
                iv_shipin.setVisibility(View.GONE);
                // The count badge appears only for more than one attachment; for example, three
                // picture attachments show "3", and a single one hides the badge.
                if (responseBean.getAttachment().size() > 1) {
                    pic_num.setVisibility(View.VISIBLE);
                    pic_num.setText("" + responseBean.getAttachment().size());
                } else {
                    pic_num.setVisibility(View.GONE);
                }
                imageSize(responseBean.getTitle_pic(),simpleDraweeView);

            } else if ("1".equals(responseBean.getAttachment().get(0).getFile_type())) {//视频
                iv_shipin.setVisibility(View.VISIBLE);
                pic_num.setVisibility(View.GONE);
                // Video covers use getTitle_pic1 and skip imageSize, so they load without the 360
                // by 360 resize and without tap-to-retry.
                simpleDraweeView.setImageURI(Uri.parse("http://media.example/" + responseBean.getTitle_pic1()));
            }
        } else {
            // Posts of any other type, and type 1 or 2 posts with no attachments, hide both
            // overlays and show getTitle_pic through the resized request.
            iv_shipin.setVisibility(View.GONE);
            pic_num.setVisibility(View.GONE);
            imageSize(responseBean.getTitle_pic(),simpleDraweeView);
        }
        //用户头像点击事件
        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account id is saved before the activity is started; the intent itself
                // carries no extras.
                CacheConfig.getInst().saveUserAccount(responseBean.getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds a Fresco request that decodes the image at roughly 360 by 360 pixels, then wraps it
     * in a controller with tap-to-retry. Passing the view's current controller as the old one lets
     * Fresco reuse it when a recycled row is bound again, instead of starting fresh on every bind.
     */
    private void imageSize(String url, SimpleDraweeView draweeView) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("http://media.example/" + url))
                .setResizeOptions(new ResizeOptions(360, 360))
                .build();

        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setTapToRetryEnabled(true)
                        .setOldController(draweeView.getController())
                        .build();
        draweeView.setController(controller);
    }

}
