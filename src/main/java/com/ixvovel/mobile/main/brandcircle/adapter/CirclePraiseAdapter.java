/*
 * Binds notifications in which another user acted on a brand-circle article. The header shows the
 * acting user from the action fields: portrait, name and account. The article part shows the
 * article's picture, its title text and its content reduced to plain text. Tapping the avatar
 * stores the acting user's account id in CacheConfig and opens PersonalInfoActivity1.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CirclePraiseAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {
    public CirclePraiseAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean brandCircleResponseBean) {
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView user_name = helper.getView(R.id.user_name);
        TextView msg_time = helper.getView(R.id.msg_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        SimpleDraweeView msg_content_img = helper.getView(R.id.msg_content_img);
        TextView msg_content_title = helper.getView(R.id.msg_content_title);
        TextView msg_content = helper.getView(R.id.msg_content);
        // The header uses the action fields, which describe the acting user, while the title text
        // below uses the article bean's own nickname.
        user_head.setImageURI(Uri.parse("http://media-host.example/"  +brandCircleResponseBean.getActionportrait_url()));
        user_name.setText(ContentUtils.setNikeName(brandCircleResponseBean.getActionnickname(),brandCircleResponseBean.getActionremarksname()));
        msg_time.setText(brandCircleResponseBean.getCreate_time());
        msg_content_img.setImageURI(Uri.parse("http://media-host.example/"  +brandCircleResponseBean.getTitle_pic()));
        msg_content_title.setText(brandCircleResponseBean.getNickname());
        // The content can hold HTML; Jsoup keeps only the body's visible text. When content is
        // null or empty, msg_content is cleared so a recycled row does not keep its old text.
        if(brandCircleResponseBean.getContent()!=null&&!brandCircleResponseBean.getContent().equals("")){
           Document doc= Jsoup.parse(brandCircleResponseBean.getContent());
            // Jsoup's text() returns the body's text with tags removed and whitespace normalized,
            // so markup that has no text, such as an image tag, adds nothing.
            String img_url= doc.body().text();
           msg_content.setText(img_url);

        }else{
            msg_content.setText("");
        }

        user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored first, and the activity starts only when that id is non-null
                // and non-empty, so a tap on a row without an acting account opens nothing.
                CacheConfig.getInst().saveUserAccount(brandCircleResponseBean.getActionaccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                if(!TextUtils.isEmpty(brandCircleResponseBean.getActionaccount_id())) {
                    mContext.startActivity(intent);
                }

            }
        });

    }
}
