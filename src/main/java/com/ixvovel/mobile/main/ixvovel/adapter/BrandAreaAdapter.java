/*
 * Binds regional activity items into list rows that can be expanded. convert fills the title,
 * body, formatted time, avatar and display name, then sets the body's visibility and arrow icon
 * from the item's isShow flag. The arrow toggles that flag on the item itself. The "纠错" link opens
 * a JiucuoDialog whose entered text, together with the item id, goes to the listener registered
 * through setOnJiuCuoLisenter.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.JiucuoDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class BrandAreaAdapter extends CommonRecyclerViewAdapter<BrandAreaActive> {

    public BrandAreaAdapter(Context context, int layoutId, List<BrandAreaActive> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandAreaActive brandAreaActive) {
         // These three views are final so that the click listeners created below can use them.
         final ImageButton arrow= (ImageButton) helper.getView(R.id.arrow);
         final LinearLayout area_content= (LinearLayout) helper.getView(R.id.area_content);
         final TextView tv_jiucuo= (TextView) helper.getView(R.id.tv_jiucuo);
        TextView area_title= (TextView) helper.getView(R.id.area_title);
        TextView tv_content= (TextView) helper.getView(R.id.tv_content);
        SimpleDraweeView user_head= (SimpleDraweeView) helper.getView(R.id.user_head);
        TextView area_time= (TextView) helper.getView(R.id.area_time);
        area_title. setText(brandAreaActive.getTitle());
        tv_content. setText(brandAreaActive.getContent());
        // createtime is turned into display text by DateTimeUtils.dateToStr5.
        area_time.setText(DateTimeUtils.dateToStr5(brandAreaActive.getCreatetime()));
        // The open state is read from the data item on every bind, so a recycled row never keeps
        // another item's open state.
        if (brandAreaActive.isShow()){
            arrow.setImageResource(R.mipmap.shangla_grzy);
            area_content.setVisibility(View.VISIBLE);
        }else {
            area_content.setVisibility(View.GONE);
            arrow.setImageResource(R.mipmap.xiala_grzy);
        }

        // portrait_url is a relative path added to the media host to make the avatar URL.
        user_head.setImageURI(Uri.parse("http://media-admin.example/"+ brandAreaActive.getPortrait_url()));
        // ContentUtils.setNikeName picks the displayed name from the nickname and the remarks
        // name.
        helper.setText(R.id.user_name, ContentUtils.setNikeName(brandAreaActive.getNickname(),brandAreaActive.getRemarksname()));


        //点击展开内容
       arrow.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The arrow icon and the body visibility follow isShow; convert also applies them
               // from isShow on every bind, so a recycled view shows this item's state.
               if (!brandAreaActive.isShow()){
                   arrow.setImageResource(R.mipmap.shangla_grzy);
                   area_content.setVisibility(View.VISIBLE);
                   brandAreaActive.setShow(true);
               }else {
                   area_content.setVisibility(View.GONE);
                   arrow.setImageResource(R.mipmap.xiala_grzy);
                   brandAreaActive.setShow(false);
               }
           }
       });

       //点击纠错
        tv_jiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created for each tap, and it reports only for this row's item.
                final JiucuoDialog jiucuoDialog=new JiucuoDialog(mContext);
                jiucuoDialog.show();
                jiucuoDialog.onDialogListener(new JiucuoDialog.setOnDialogListener() {
                    @Override
                    public void onClickEnter(String inputStr) {
                        // Null input is ignored and leaves the dialog open. If no listener is
                        // registered, the dialog also stays open until Cancel is pressed.
                        if (inputStr!=null){
                            if (setJiucuoLisenter!=null){
                                setJiucuoLisenter.sendJiuCuoInfo(brandAreaActive.get_id(),inputStr);
                                jiucuoDialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onClickCancel() {
                        jiucuoDialog.dismiss();

                    }
                });
            }
        });


    }

    //纠错回调
    private setJiucuoLisenter setJiucuoLisenter;
    /**
     * Registers the receiver of correction reports. Until one is set, confirmed reports are not
     * forwarded.
     */
    public void setOnJiuCuoLisenter(com.ixvovel.mobile.main.ixvovel.adapter.BrandAreaAdapter.setJiucuoLisenter jiucuoLisenter) {
        setJiucuoLisenter = jiucuoLisenter;
    }

    /**
     * Receives the area activity id and the text the user typed as the report.
     */
    public interface setJiucuoLisenter{
        void sendJiuCuoInfo(String id,String report);
    }
}
