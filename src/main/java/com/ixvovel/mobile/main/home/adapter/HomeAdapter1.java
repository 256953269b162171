/*
 * Binds brand-circle posts into a list of cards, one BrandCircleResponseBean per item, through the
 * common adapter's convert callback. Each card shows the author's portrait and name, the post text
 * taken from its HTML content, an optional brand label, the like count and a cover image. Posts of
 * type 1 that carry attachments also get a picture-count badge or a video icon. Cover images are
 * either sized from a "WxH" part of their file name by setImage or decoded at a fixed 360 by 360
 * by imageSize. Callers replace the whole list with refreshList or update one post's likes with
 * notifyOneChange, and after each bind the adapter records the laid-out card height in itemHeight.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HomeAdapter1 extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {
    /**
     * Pixel size parsed from the most recent URL handled by setImage; each sized call overwrites
     * both values.
     */
    int imageWidth;
    int imageHieght;
    /**
     * Holder passed to the latest convert call; it is replaced on every bind.
     */
    ViewHolderHelper helper;
    List<BrandCircleResponseBean> mdatas = new ArrayList<BrandCircleResponseBean>();
    GridSpacingItemDecoration mGridSpacingItemDecoration;
    int[] wh = new int[2];
    public HomeAdapter1(Context context, int layoutId, List<BrandCircleResponseBean> mdatas, int height) {
        super(context, layoutId, mdatas);
        this.height = height;
        // mDatas is the base adapter's data field, which notifyOneChange and refreshList also use;
        // the caller's list is kept by reference, not copied.
        this.mDatas = mdatas;
    }

    /**
     * Finds the first item whose _id equals the given post's, copies only its like count and
     * redraws that single row. If no id matches, nothing changes, and other fields of the given
     * post are ignored.
     */
    public void notifyOneChange(BrandCircleResponseBean mBrandCircleResponseBeans){
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).get_id().equals(mBrandCircleResponseBeans.get_id())){
                mDatas.get(i).setLikes(mBrandCircleResponseBeans.getLikes());
                notifyItemChanged(i);
                break;
            }
        }
    }
    int height;
    /**
     * Storing a new height rebinds every row through notifyDataSetChanged.
     */
    public void setHeight(int height) {
        this.height = height;
        this.notifyDataSetChanged();
    }

    /**
     * Swaps in the given list as the data and rebinds all rows; the caller's list is used
     * directly, so later edits to it show up on the next bind.
     */
    public void refreshList( List<BrandCircleResponseBean> mdatas){
        this.mDatas= mdatas;
        this.notifyDataSetChanged();
    }

    /**
     * Height in pixels of the ll_view of the last card measured; 0 until the first posted
     * measurement runs.
     */
    public int  itemHeight;

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean responseBean) {
        this.helper = helper;
        RelativeLayout view = helper.getView(R.id.special_view);

        final LinearLayout ll_view  = helper.getView(R.id.ll_view);

        final LinearLayout ll_brand_name = helper.getView(R.id.ll_brand_name);
        LinearLayout btn_user = helper.getView(R.id.btn_user);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.special_img);
        SimpleDraweeView userHeder = helper.getView(R.id.user_header);
        // The portrait path is appended to the media host prefix to form the image address.
        userHeder.setImageURI(Uri.parse("http://media-admin.example/" + responseBean.getPortrait_url()));
        // Content is HTML. Only the body text is shown. Empty or null content shows no text.
        if(responseBean.getContent()!=null&&!responseBean.getContent().equals("")){
            Document doc = Jsoup.parse(responseBean.getContent());
            String body = doc.body().text();
            helper.setText(R.id.special_tv, body);
        }else {
            helper.setText(R.id.special_tv, "");
        }

        helper.setText(R.id.user_name, ContentUtils.setNikeName(responseBean.getNickname(),responseBean.getRemarksname()));
        // The brand row itself is always shown; only the name and its background are hidden when
        // the name is empty.
        ll_brand_name.setVisibility(View.VISIBLE);
        if (responseBean.getName().equals("") || responseBean.getName() == "") {
            helper.getView(R.id.brand_name).setVisibility(View.GONE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.brand_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.brand_name_bg).setVisibility(View.VISIBLE);
            helper.setText(R.id.brand_name, responseBean.getName());
        }

        helper.setText(R.id.read_num, "" + StringUtil.getLikeCount(responseBean.getLikes()));
        TextView pic_num = helper.getView(R.id.pic_num);
        final ImageView iv_shipin = helper.getView(R.id.iv_shipin);
        // Type 1 posts with attachments choose their decoration from the first attachment's
        // file_type: "0" means images and "1" shows the video icon. Posts not of type 1, or with
        // no attachments, hide both the icon and the badge and load the title picture at a fixed
        // decode size.
        if (responseBean.getType()==1 && responseBean.getAttachment().size() > 0){
            if ("0".equals(responseBean.getAttachment().get(0).getFile_type())){
                iv_shipin.setVisibility(View.GONE);
                // The badge appears only for two or more attachments, e.g. three image attachments
                // show "3" and a single one shows none.
                if (responseBean.getAttachment().size() > 1 ){
                    pic_num.setVisibility(View.VISIBLE);
                    pic_num.setText("" + responseBean.getAttachment().size());
                }else{
                    pic_num.setVisibility(View.GONE);
                }
                LogUtil.showLog("msg----pic1:http://media-admin.example/" + responseBean.getTitle_pic1()+"------title:"+responseBean.getTitle()+"===id:"+responseBean.get_id());
                LogUtil.showLog("msg----pic:http://media-admin.example/" + responseBean.getTitle_pic());
                // Both attachment branches size the view from the title picture's file name
                // through setImage.
                setImage(simpleDraweeView,"http://media-admin.example/" + responseBean.getTitle_pic());


            }else if ("1".equals(responseBean.getAttachment().get(0).getFile_type())) {
                iv_shipin.setVisibility(View.VISIBLE);
                pic_num.setVisibility(View.GONE);
                setImage(simpleDraweeView,"http://media-admin.example/" + responseBean.getTitle_pic());

            }
        }else {
            iv_shipin.setVisibility(View.GONE);
            pic_num.setVisibility(View.GONE);
            imageSize(responseBean.getTitle_pic(),simpleDraweeView);
        }
        // The new activity gets no extras: the author's account id is handed over through
        // CacheConfig, so it has to be saved before startActivity.
        btn_user.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CacheConfig.getInst().saveUserAccount(responseBean.getAccount_id());
                                            Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                                            mContext.startActivity(intent);
                                        }
                                    }

        );
        // getHeight is 0 until the card is laid out, so the measurement is posted to run after
        // layout. Each bind overwrites itemHeight, so it reflects whichever card ran last.
        ll_view.post(new Runnable() {
            @Override
            public void run() {
                setItemHeight(ll_view.getHeight());
            }
        });
    }


    /**
     * Loads the image from the media host with 360 by 360 ResizeOptions, so Fresco decodes it
     * downsampled instead of at full size; the view's own layout size is not changed.
     */
    private void imageSize(String url,SimpleDraweeView draweeView){
        int width = 360;
        int height = 360;
        ResizeOptions resizeOptions = new ResizeOptions(width, height);
        Uri uri = Uri.parse("http://media-admin.example/"+url);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(resizeOptions)
                .build();
        // Passing the view's current controller lets Fresco reuse it when the row is rebound;
        // tap-to-retry lets a failed load be retried by tapping the image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        // 设置DraweeController
        draweeView.setController(controller);
    }
    /**
     * Sizes the view from a "WxH" size in the URL after the first "_". For example,
     * "..._800X600.jpg" gives width 800 and height 600. URLs with no "_", or with no such size
     * after it, get a fixed 240dp square.
     * Only strs[1] is read, so a "_" elsewhere in the URL changes which part is parsed.
     */
    public void setImage(SimpleDraweeView img ,String url){


        ViewGroup.LayoutParams layoutParams =   img.getLayoutParams();
        String [] strs = url.split("_");
        if (strs!=null&&(strs.length<2||!strs[1].matches("\\d+X\\d+(\\..*)?"))){
            layoutParams.width  = Dp2Px.Dp2Px(mContext,240);
            layoutParams.height  = Dp2Px.Dp2Px(mContext,240);
            img.setLayoutParams(layoutParams);
            img.setImageURI(Uri.parse(url));
            return;
        }
        // 文件名中 "_" 之后为 "宽X高" 形式的尺寸
        String [] fbl = strs[1].split("\\.");
        // For "800X600.jpg" this gives fbl[0] "800X600" and fbl1 {"800", "600"}.
        String [] fbl1 = fbl[0].split("X");
        // Only reached when that part is "<digits>X<digits>", so both parses succeed.
        int  width = Integer.valueOf(fbl1[0]);
        int  height = Integer.valueOf(fbl1[1]);
        imageWidth =width;
        imageHieght =height;

        // Every sized image is half the screen width, e.g. 540 px on a 1080 px screen.
        int scaleWidth = ScreensUitls.getScreenWidth(mContext)/2;

        // Portrait images get a fixed 4:5 box: 540 wide gives 540 + 135 = 675 high. Square and
        // landscape images keep their own ratio instead.
        if (imageHieght > imageWidth) {
            layoutParams.width  = scaleWidth;
            layoutParams.height =(int) (scaleWidth + scaleWidth * 0.25F);
            img.setLayoutParams(layoutParams);
        } else {
            // For 800X600 on a 1080 px screen: ratio 540 / 800 = 0.675, so the height is (int)(600
            // * 0.675) = 405.
            double ratio = scaleWidth * 1.0 / imageWidth;
            int hg = (int) (imageHieght * ratio);
            layoutParams.width  = scaleWidth;
            layoutParams.height =hg;
        }
        img.setLayoutParams(layoutParams);
        img.setImageURI(Uri.parse(url));

    }

}
