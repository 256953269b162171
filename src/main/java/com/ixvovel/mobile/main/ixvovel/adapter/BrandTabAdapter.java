/*
 * Binds feed posts (BrandCircleResponseBean) to cards that show the author's avatar and name, the
 * post text stripped of HTML, an optional brand label, a like count and a cover image. The cover
 * and its badges are chosen from the post type and the file type of the first attachment. Picture
 * covers go through imageSize, which asks Fresco to decode at 360×360, while video covers load
 * directly and show a play icon. Tapping the author area stores the author's account id in
 * CacheConfig before opening the profile screen.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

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

public class BrandTabAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {

    private boolean isBrand;

    public BrandTabAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas, boolean isBrand) {
        super(context, layoutId, mdatas);
        this.isBrand = isBrand;
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean responseBean) {

        LinearLayout view = helper.getView(R.id.ll_view);//整个条目
        LinearLayout ll_brand_name = helper.getView(R.id.ll_brand_name);
        LinearLayout btn_user = helper.getView(R.id.btn_user);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.special_img);//图片
        SimpleDraweeView userHeder = helper.getView(R.id.user_header);
        // Relative avatar paths are appended to the fixed image host.
        userHeder.setImageURI(Uri.parse("http://img-admin.example/" + responseBean.getPortrait_url()));
        // 图文
        if (responseBean.getContent() != null && !responseBean.getContent().equals("")) {
            // Jsoup keeps only the body's visible text; for example "<p>Hi <b>there</b></p>"
            // becomes "Hi there".
            Document parse = Jsoup.parse(responseBean.getContent());
            String text = parse.body().text();
            helper.setText(R.id.special_tv, text);
        } else {
            // Null or empty content clears the text, so a recycled card does not keep an earlier
            // post's text.
            helper.setText(R.id.special_tv, "");
        }


        helper.setText(R.id.user_name, ContentUtils.setNikeName(responseBean.getNickname(), responseBean.getRemarksname()));

        // The brand name row is always hidden by this adapter.
        ll_brand_name.setVisibility(View.GONE);

        // getName() must be non-null; an empty name hides both the label and its background.
        if (responseBean.getName().equals("")) {
            helper.getView(R.id.brand_name).setVisibility(View.GONE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.brand_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.VISIBLE);
            helper.setText(R.id.brand_name, responseBean.getName());
        }

        // 点赞
        helper.setText(R.id.read_num, "" + StringUtil.getLikeCount(responseBean.getLikes()));

        TextView pic_num = helper.getView(R.id.pic_num);//图集数量
        ImageView iv_shipin = helper.getView(R.id.iv_shipin);

        int type = responseBean.getType();
        // 类型 1 或类型 2，且有附件时按附件显示
        if ((type != 1 && type != 2) || responseBean.getAttachment().size() <= 0) {
            iv_shipin.setVisibility(View.GONE);

            pic_num.setVisibility(View.GONE);
            imageSize(responseBean.getTitle_pic(), simpleDraweeView);
        } else if ("0".equals(responseBean.getAttachment().get(0).getFile_type())) {// 0 图片，1 视频
            iv_shipin.setVisibility(View.GONE);

            if (responseBean.getAttachment().size() > 1) {//附件
                pic_num.setVisibility(View.VISIBLE);
                pic_num.setText("" + responseBean.getAttachment().size());
            } else {
                pic_num.setVisibility(View.GONE);
            }
            imageSize(responseBean.getTitle_pic(), simpleDraweeView);
        } else if ("1".equals(responseBean.getAttachment().get(0).getFile_type())) {
            iv_shipin.setVisibility(View.VISIBLE);
            pic_num.setVisibility(View.GONE);
            simpleDraweeView.setImageURI(Uri.parse("http://img-admin.example/" + responseBean.getTitle_pic()));
        }


        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account id is saved before the activity starts, so it is in place when the
                // new screen launches.
                CacheConfig.getInst().saveUserAccount(responseBean.getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 图片大小
     *
     * @param url
     */
    private void imageSize(String url, final SimpleDraweeView draweeView) {
        // A 360×360 resize hint makes Fresco decode a smaller bitmap than the source.
        int width = 360;
        int height = 360;
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("http://img-admin.example/" + url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        // Passing the old controller lets Fresco reuse it on recycled views; tap-to-retry lets a
        // failed image be reloaded by tapping it.
        DraweeController controller1 = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();

        draweeView.setController(controller1);
    }
}
