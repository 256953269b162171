/*
 * Binds brand circle post cards. Each card builds its cover and avatar images by prefixing stored
 * paths with one file host, then fills in content, nickname, brand name and like count. The first
 * attachment decides the badges: a picture count for multi-picture posts, or a video icon. Tapping
 * the cover routes by type. Type 3 stores the article and brand ids in CacheConfig and opens
 * BrandNetRedInfoActivity with no extras. Type 1 with a video first attachment opens
 * BrandCircleVideoActivity with a proxied URL. Everything else opens BrandCircleInfoActivity with
 * the id and the serialized bean.
 */
package com.ixvovel.mobile.main.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

public class AgentOtherAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {

    public AgentOtherAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * Returns the backing list's size directly, so mDatas must not be null.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean agentOther) {
        LinearLayout ll_brand_name = helper.getView(R.id.ll_brand_name);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.special_img);
        SimpleDraweeView userHeder = helper.getView(R.id.user_header);
        simpleDraweeView.setImageURI(Uri.parse("http://files.example/" + agentOther.getTitle_pic()));
        userHeder.setImageURI(Uri.parse("http://files.example/" + agentOther.getPortrait_url()));
        helper.setText(R.id.special_tv, agentOther.getContent());
        helper.setText(R.id.user_name, agentOther.getNickname());
        helper.setText(R.id.brand_name, agentOther.getName());
        ll_brand_name.setVisibility(View.VISIBLE);
        // getName() must not be null, because equals is called on it. An empty name hides both the
        // label and its background.
        if (agentOther.getName().equals("")) {
            helper.getView(R.id.brand_name).setVisibility(View.GONE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.brand_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.VISIBLE);
            helper.setText(R.id.brand_name, agentOther.getName());
        }
        // The like count is shown in the read_num view, turned into text by concatenating with "".
        helper.setText(R.id.read_num, agentOther.getLikes() + "");
        TextView pic_num = helper.getView(R.id.pic_num);
        ImageView iv_shipin = helper.getView(R.id.iv_shipin);
        int type = agentOther.getType();
        // Badges appear only for type 1 or type 2 with at least one attachment. The first
        // attachment decides: file_type "0" is a picture and "1" is a video.
        if ((type == 1 || type == 2) && agentOther.getAttachment().size() > 0) {
            if ("0".equals(agentOther.getAttachment().get(0).getFile_type())) {
                iv_shipin.setVisibility(View.GONE);
                // For example, three picture attachments show "3", while a single picture hides
                // the count.
                if (agentOther.getAttachment().size() > 1) {
                    pic_num.setVisibility(View.VISIBLE);
                    pic_num.setText(agentOther.getAttachment().size() + "");
                } else {
                    pic_num.setVisibility(View.GONE)
                    ;
                }
            } else if ("1".equals(agentOther.getAttachment().get(0).getFile_type())) {
                iv_shipin.setVisibility(View.VISIBLE);
                pic_num.setVisibility(View.GONE);
                simpleDraweeView.setImageURI(Uri.parse("http://files.example/" + agentOther.getTitle_pic()));
            }
        } else {
            // Both badges are hidden here so a recycled card does not keep the previous post's
            // badges.
            iv_shipin.setVisibility(View.GONE);
            pic_num.setVisibility(View.GONE);
        }
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandCircleResponseBean brandArticleBean = agentOther;
                // Type 3 never touches attachments. The type 1 branch reads attachment 0 without a
                // size check, so a type 1 post needs at least one attachment here.
                if (brandArticleBean.getType() == 3) {
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    CacheConfig.getInst().saveBrandId(brandArticleBean.getBrand_id());
                    Intent intent = new Intent(mContext, BrandNetRedInfoActivity.class);
                    mContext.startActivity(intent);
                } else if (brandArticleBean.getType() == 1) {
                    //视频
                    if (brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {
                        LogUtil.showLog("msg---->是视频");
                        Intent intent = new Intent(mContext, BrandCircleVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        // The library's proxy returns a local URL, so the video streams through
                        // its disk cache instead of straight from the file host.
                        HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                        String proxyUrl = proxy.getProxyUrl("http://files.example/" + brandArticleBean.getAttachment().get(0).getFile_url());
                        bundle.putString("urlPath", proxyUrl);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        // The article id is also stored in CacheConfig, besides the "id" extra in
                        // the bundle.
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", brandArticleBean.get_id());
                        bundle.putSerializable("bean", brandArticleBean);
                        Intent intent = new Intent(mContext, BrandCircleInfoActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else {
                    // Reached by type 2 and any type other than 1 or 3, including type 2 posts
                    // whose first attachment is a video.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", brandArticleBean.get_id());
                    bundle.putSerializable("bean", brandArticleBean);
                    Intent intent = new Intent(mContext, BrandCircleInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
