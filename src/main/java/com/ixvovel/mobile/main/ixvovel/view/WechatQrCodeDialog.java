/*
 * Dialog that shows a WeChat contact card: a logo, a name, an id and a QR code image, all read
 * from a BrandInfo.GuideBean. The views are built in onCreate, which Dialog runs on first show, so
 * setWeChartInfo must be called before that or guideBean is null when read. A long press on the QR
 * code hands the image view and the id to an ImageLongClickListener, and the close button
 * dismisses the dialog.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class WechatQrCodeDialog extends Dialog {
    private BrandInfo.GuideBean guideBean;
    private SimpleDraweeView brand_logo;
    private TextView brand_name,brand_code;
    private SimpleDraweeView qr_code;
    private ImageButton btn_closed;
    private Context mContext;
    public WechatQrCodeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }
    /**
     * Only stores the bean; its values are read in onCreate, so a bean set after the first show
     * does not reach the views.
     */
    public void setWeChartInfo(BrandInfo.GuideBean mGuideBean){
        guideBean = mGuideBean;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.wechar_qrcode_dialog,null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        brand_logo = (SimpleDraweeView) dialog.findViewById(R.id.brand_logo);
        brand_name = (TextView) dialog.findViewById(R.id.brand_name);
        brand_code = (TextView) dialog.findViewById(R.id.brand_code);
        qr_code = (SimpleDraweeView) dialog.findViewById(R.id.qr_code);
        btn_closed = (ImageButton) dialog.findViewById(R.id.btn_closed);
        // Image paths are appended to a fixed image host, and the logo is requested at 75 by 75.
        ContentUtils.loadImage(mContext,brand_logo, Uri.parse("http://img-admin.example/"+guideBean.getWeixinlog()),75,75);
        brand_name.setText(guideBean.getWeixinname());
        // The id is shown after the label 微信号 (WeChat ID).
        brand_code.setText("微信号:"+guideBean.getWeixin());
        qr_code.setImageURI(Uri.parse("http://img-admin.example/"+guideBean.getQRcode()));
        qr_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (imageLongClickListener != null){
                    imageLongClickListener.saveImageOrCode(qr_code,guideBean.getWeixin());
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // can still run.
                return false;
            }
        });
        btn_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Read at long-press time, so it may be set before or after the dialog is shown.
     */
    private ImageLongClickListener imageLongClickListener;
    public void setImageLongClickListener(ImageLongClickListener imageLongClickListener){
        this.imageLongClickListener = imageLongClickListener;
    }

    public interface ImageLongClickListener{
        void saveImageOrCode(SimpleDraweeView v, String code);
    }
}
