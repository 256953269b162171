/*
 * Binds brand circle posts into grid-style cards. convert shows the author's avatar and name, the
 * post body as plain text taken from its HTML, an optional brand tag, the like count and a cover
 * image. For type 1 posts with attachments, the first attachment's file_type chooses between a
 * photo cover with a count badge and a video cover with a play icon. All other posts use a single
 * cover decoded at 360x360. setImage sizes photo and video covers to half the screen width, using
 * dimensions found in the URL. Tapping the author saves their account id and opens
 * PersonalInfoActivity.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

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
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BrandArticleAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {
    List<BrandCircleResponseBean> mdatas=new ArrayList<>();
    public  int  itemHeight;
    public BrandArticleAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas) {
        super(context, layoutId, mdatas);
        // Both the field the base class uses and the list given here point to the caller's list.
        this.mDatas=mdatas;

    }


    /**
     * Swaps in a different list reference and redraws every row.
     */
    public void  refreshList(List<BrandCircleResponseBean> mdatas){
        this.mDatas=mdatas;
        notifyDataSetChanged();
    }

    /**
     * Holds the helper of the row bound most recently.
     */
    ViewHolderHelper helper ;
    /**
     * Last image size parsed by setImage, shared by all rows.
     */
    int imageWidth;
    int imageHieght;
    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean responseBean) {
       this.helper=helper;
       RelativeLayout view= (RelativeLayout) helper.getView(R.id.special_view);
       LinearLayout view1= (LinearLayout) helper.getView(R.id.ll_view);
       LinearLayout ll_brand_name= (LinearLayout) helper.getView(R.id.ll_brand_name);
       LinearLayout btn_user= (LinearLayout) helper.getView(R.id.btn_user);
       SimpleDraweeView simpleDraweeView= (SimpleDraweeView) helper.getView(R.id.special_img);
       SimpleDraweeView userHeder= (SimpleDraweeView) helper.getView(R.id.user_header);
       userHeder.setImageURI(Uri.parse("http://media-admin.example/" + responseBean.getPortrait_url()));
       // The content is parsed as HTML and only the body text is shown. If the content is null or
       // empty, the text view is cleared.
       if (responseBean.getContent() !=null&&!responseBean.getContent().equals("")) {
           Document doc = Jsoup.parse(responseBean.getContent());;//得到内容：字符串
           String text = doc.body().text();
           helper.setText(R.id.special_tv, text);
       } else {
           helper.setText(R.id.special_tv, "");
       }

       helper.setText(R.id.user_name, ContentUtils.setNikeName(responseBean.getNickname(),responseBean.getRemarksname()));
       ll_brand_name.setVisibility(View.VISIBLE);
       // An empty name hides both the brand tag and its background, and a non-empty one shows them
       // again on a recycled row.
       if (responseBean.getName().equals(""))
       {
           helper.getView(R.id.brand_name).setVisibility(View.GONE);
           helper.getView(R.id.brand_name_bg).setVisibility(View.GONE);
       }else {
           helper.getView(R.id.brand_name).setVisibility(View.VISIBLE);
           helper.getView(R.id.brand_name_bg).setVisibility(View.VISIBLE);
           helper.setText(R.id.brand_name,  responseBean.getName());
       }


       // StringUtil.getLikeCount formats the raw like count before it is shown.
       helper.setText(R.id.read_num,""+StringUtil.getLikeCount(responseBean.getLikes()));//点赞数
       TextView pic_num= (TextView) helper.getView(R.id.pic_num);
       ImageView iv_shipin= (ImageView) helper.getView(R.id.iv_shipin);


       // The first attachment decides how a type 1 post is shown. file_type "0" is a photo and "1"
       // is a video.
       if (responseBean.getType()==1&&responseBean.getAttachment().size()>0 ){
           if ("0".equals(responseBean.getAttachment().get(0).getFile_type()))
           {
               iv_shipin.setVisibility(View.GONE);

               // The badge shows only when there are 2 or more attachments and holds the total,
               // for example "3".
               if (responseBean.getAttachment().size() > 1) {
                   pic_num.setVisibility(View.VISIBLE);
                   pic_num.setText(""+responseBean.getAttachment().size());
               } else {
                   pic_num.setVisibility(View.GONE);
               }
             // Photo covers get their size from setImage using title_pic, not from the attachment
             // list.
             setImage(simpleDraweeView,"http://media-admin.example/" + responseBean.getTitle_pic());

           } else   if (("1").equals(responseBean.getAttachment().get(0).getFile_type()))
           {
             // Video posts show the play icon and never the count badge.
             iv_shipin.setVisibility(View.VISIBLE);
             pic_num.setVisibility(View.GONE);
               setImage(simpleDraweeView,"http://media-admin.example/" + responseBean.getTitle_pic());
           }

       }else  {
           iv_shipin.setVisibility(View.GONE);
           pic_num.setVisibility(View.GONE);
           // Posts without media attachments skip the URL size parsing and use a decode capped at
           // 360x360.
           imageSize(responseBean.getTitle_pic(),simpleDraweeView);

       }



            btn_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The author's account id is stored in CacheConfig, not added to the intent,
                   // before the profile screen starts.
                   CacheConfig.getInst().saveUserAccount(responseBean.getAccount_id());
                    Intent intent=new Intent(mContext,PersonalInfoActivity.class);
                    mContext.startActivity(intent);
                }
            });

    }




    /*
    *
    * 显示单张图片，按360x360缩放
    *
    * **/
    private  void  imageSize(String imageUrl,SimpleDraweeView draweeView){

        // Decode target in pixels, so large sources are scaled down before display.
        int width=360;
        int height=360;
        ImageRequest request= ImageRequestBuilder.newBuilderWithSource(Uri.parse("http://media-admin.example/" + imageUrl))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Tap-to-retry lets a failed load start again on tap. setOldController lets Fresco reuse
        // the recycled view's controller.
        DraweeController controller1 = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller1);

    }



    /**
     * Sizes the view from a "WxH" part inside the URL. URLs without "_" get a fixed 240dp square.
     */
    public  void  setImage(SimpleDraweeView img, String url){

        ViewGroup.LayoutParams layoutParams=  img.getLayoutParams();

        // For example, ".../a_600X800.jpg" splits into "…/a" and "600X800.jpg".
        String[]  strs=url.split("_");
        String[]  f=null;
        if (strs!=null&&strs.length<2){  //设置固定大小
            layoutParams.width=Dp2Px.Dp2Px(mContext,240);
            layoutParams.height=Dp2Px.Dp2Px(mContext,240);
            img.setLayoutParams(layoutParams);
            img.setImageURI(Uri.parse( url));

        }else {  //取出他的宽和高进行显示
            // This uses the first "_" segment. If there is no "X", or the numbers are not
            // integers, the fixed 240dp square is used.
            int imageWidth1;
            int imageHeight1;
            try {
                // Continuing that example, "600X800.jpg" becomes "600X800" and then the numbers
                // 600 and 800. Anything after a second "_" is ignored.
                String[] f2= strs[1].split("\\.");
                f=f2[0].split("X");
                imageWidth1=Integer.valueOf( f[0]);
                imageHeight1=Integer.valueOf(f[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                layoutParams.width=Dp2Px.Dp2Px(mContext,240);
                layoutParams.height=Dp2Px.Dp2Px(mContext,240);
                img.setLayoutParams(layoutParams);
                img.setImageURI(Uri.parse( url));
                return;
            }
            imageWidth=imageWidth1;
            imageHieght=imageHeight1;
            // Cards are half the screen width, for example 540px on a 1080px-wide screen.
            int width=  ScreensUitls.getScreenWidth(mContext)/2;

            // 竖图片
            if(imageHieght>imageWidth)
            {
                // Any tall image gets a fixed 4:5 box whatever its real ratio, for example 540 by
                // 675.
                layoutParams.width = width;
                layoutParams.height = (int) (width + width * 0.25f);
                img.setLayoutParams(layoutParams);
            }else{
                // 设置缩放比例
                double scale = (width * 1.0)/imageWidth;
                // Wide or square images keep their ratio. A 1200X600 image gives a scale of 0.45
                // and a height of 270px.
                int height = (int)(scale * imageHieght);
                layoutParams.width = width;
                layoutParams.height =height;
            }

            img.setLayoutParams(layoutParams);
            img.setImageURI(Uri.parse( url));

        }



    }

}
