/*
 * Shows one banner image picked from a shared list by index, and opens a destination when it is
 * tapped. setBannerImage must be called before initObject for the image to load. initView must set
 * imageView before initObject and initEvents use it. A tap then routes on the banner's type.
 */
package com.ixvovel.mobile.main.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.activity.WebViewActivity;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.base.BaseFragment;

import java.util.List;

public class HomeBannerFragment extends BaseFragment {
    private int position;
    private List<BannerBean> bannerBeen;
    private SimpleDraweeView imageView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_banner;
    }

    @Override
    public void initObject() {
        // With no list the view stays blank; with one, the picture path is appended to a fixed
        // media host prefix.
        if (bannerBeen != null) {
            imageView.setImageURI(Uri.parse("http://media.example/"+bannerBeen.get(position).getPic()));
        }
    }


    public void setBannerImage(List<BannerBean> bannerImage, int position) {
        this.bannerBeen = bannerImage;
        this.position = position;
    }

    @Override
    protected void initView(View v) {
        imageView = (SimpleDraweeView) v.findViewById(R.id.banner_iv);
    }

    @Override
    public void initEvents() {
        imageView.setOnClickListener(this);
    }

    @Override
    public void OnClickEvents(View v) {
        if (v == imageView) {
            setBannerClick();
        }
    }

    /**
     * 判断是点击网页还是品牌
     */
    private void setBannerClick() {
        // Type 1 opens the value as a web page, and type 2 stores it as the current brand id
        // before opening the brand screen; any other type does nothing. The list is read directly,
        // so setBannerImage must have run first.
        int type = bannerBeen.get(position).getType();
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("URL",bannerBeen.get(position).getValue());
            Intent intent = new Intent(mContext,WebViewActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
        else if (type == 2) {
            CacheConfig.getInst().saveBrandId(bannerBeen.get(position).getValue());
            Bundle bundle = new Bundle();
            bundle.putBoolean("is3c",false);
            bundle.putBoolean("isChildBrand",false);
            Intent intent = new Intent(mContext,IxvoVelActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
