/*
 * Pages through the Images being filtered. Each page shows the image's stored filtered bitmap, or
 * failing that its filter path or its new path as a local file. setFilterBitmap stores a result on
 * an Image and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the
 * pager then rebuilds every page and the new result shows. getResultBitmap() hands back the same
 * list, which carries each stored result and FilterBean choice.
 */
package com.ixvovel.mobile.album.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.FilterBean;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.view.PhotoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterAdapter extends PagerAdapter {
    /**
     * Never null once set, because setImages ignores null.
     */
    private List<Image> imageList = new ArrayList<>();
    private List<PhotoView> views = new ArrayList<>();
    BitmapFactory.Options opt = new BitmapFactory.Options();

    private LayoutInflater inflater;
    private Context mContext;

    private String mCurrentConfig = "";

    public ImageFilterAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setImages(List<Image> imageList) {
        if (imageList != null) {
            this.imageList = imageList;
        }
        // The refresh runs even for a null argument, which just redraws the current list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    public onImageOnclickLisenter onImageOnclickLisenter;

    public interface onImageOnclickLisenter {
        void onClick();
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.layout_image_filter_item, container, false);
        if (view != null) {
            Image image = imageList.get(position);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sd_image);

            try {
                // Choice order: stored bitmap first, then filter path, then new path; when all are
                // empty the view gets no image.
                if (image.getBtm2() != null) {
                    imageView.setImageBitmap(image.getBtm2());
                } else {
                    if (!TextUtils.isEmpty(image.getFilterPath())) {
                        imageView.setImageURI(Uri.parse("file://" + image.getFilterPath()));
                    } else if (!TextUtils.isEmpty(image.getNewPath())) {
                        imageView.setImageURI(Uri.parse("file://" + image.getNewPath()));
                    }
                }
            } catch (OutOfMemoryError e) {
                    if (image.getBtm2() != null) {
                        imageView.setImageBitmap(image.getBtm2());
                    } else {
                        if (!TextUtils.isEmpty(image.getFilterPath())) {
                            imageView.setImageURI(Uri.parse("file://" + image.getFilterPath()));
                        } else if (!TextUtils.isEmpty(image.getNewPath())) {
                            imageView.setImageURI(Uri.parse("file://" + image.getNewPath()));
                        }
                    }
                LogUtil.showLog("TAG", "Exception--->" + e.toString());
            }

            // The inflated view is returned as the page key matched by isViewFromObject.
            container.addView(view, 0);
        }
        return view;
    }

    public void setFilterWithConfig(int position, String fileter) {
    }

    /**
     * position must be a valid index into the list; the bitmap is stored as bytes from
     * Image.getBytes together with the chosen filter.
     */
    public void setFilterBitmap(int position, Bitmap btm, FilterBean filterBean) {
        imageList.get(position).setBtm2(Image.getBytes(btm));
        imageList.get(position).setFilterBean(filterBean);
        // With POSITION_NONE this rebuilds every page, not only the one changed.
        notifyDataSetChanged();
    }

    public Object getResultBitmap(int position) {
        final List<String> newImages = new ArrayList<>();
        return null;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show on the pages.
     */
    public List<Image> getResultBitmap() {

        return imageList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setOnImageOnclickLisenter(onImageOnclickLisenter onImageOnclickLisenter) {
        this.onImageOnclickLisenter = onImageOnclickLisenter;
    }
}
