/*
 * Bottom-sheet share panel with five share-target buttons (the weChat, weChatFriend, qq, qZone and
 * weiBo callbacks) plus image and link entries, each forwarded to one of two listener interfaces.
 * The constructor requires an Activity context because it casts to one. It docks the window at the
 * bottom with full width and an animation, then wires the views in initView. The isShowHb flag
 * swaps a poster row in for the friend button, and every click closes the panel.
 */
package com.ixvovel.mobile.main.brandcircle.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class SharBoxDialog extends Dialog implements View.OnClickListener{

    private Activity mActivity;
    private boolean isShowHb;

    public interface ShareItemClickListener{
        void weChat(View v);
        void weChatFriend(View v);
        void qq(View v);
        void qZone(View v);
        void weiBo(View v);
    }

    /**
     * This listener receives the five share-target taps; it is public and can also be set through
     * setShareItemClickListener.
     */
    public ShareItemClickListener shareItemClickListener;

    private Button mBtnCancel;
    private TextView mBtnShareWechat;
    private TextView mBtnShareQq;
    private TextView mBtnShareWeibo;
    private TextView btn_share_friend;
    private TextView btn_share_qzone;
    private LinearLayout ll_img;//发送图片
    private LinearLayout ll_link;//推荐连接
    private LinearLayout ll_haibao;


    public SharBoxDialog(@NonNull Context context, boolean isShowHb) {
        super(context, R.style.dialog);
        // The cast throws ClassCastException if the dialog is created with a non-Activity context.
        mActivity = (Activity)context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_shar_box_dialog,null);
        setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.share_dialog);
        setCanceledOnTouchOutside(true);
        // isShowHb is assigned before initView because initView reads it to choose which row is
        // visible.
        this.isShowHb=isShowHb;
        initView(view);
    }

    private void initView(View view) {

        mBtnShareWechat = (TextView) view.findViewById(R.id.btn_share_wechat);
        mBtnShareQq = (TextView) view.findViewById(R.id.btn_share_qq);
        mBtnShareWeibo = (TextView) view.findViewById(R.id.btn_share_weibo);
        btn_share_friend = (TextView) view.findViewById(R.id.btn_share_friend);
        btn_share_qzone=(TextView) view.findViewById(R.id.btn_share_qzone);
        ll_img=(LinearLayout)view.findViewById(R.id.ll_img);
        ll_link=(LinearLayout)view.findViewById(R.id.ll_link);
        ll_haibao=(LinearLayout)view.findViewById(R.id.ll_haibao);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);

        mBtnShareWechat.setOnClickListener(this);
        mBtnShareQq.setOnClickListener(this);
        mBtnShareWeibo.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        btn_share_qzone.setOnClickListener(this);
        btn_share_friend.setOnClickListener(this);
        ll_img.setOnClickListener(this);
        ll_link.setOnClickListener(this);
        // The two settings are opposite: true shows ll_haibao and hides the friend button, and
        // false does the reverse.
        ll_haibao.setVisibility(isShowHb?View.VISIBLE:View.GONE);
        btn_share_friend.setVisibility(isShowHb?View.GONE:View.VISIBLE);

    }

    /**
     * Hides the QQ and WeChat buttons; it can be called any time after construction, since the
     * views are bound in the constructor.
     */
    public void hideQandW() {
        mBtnShareQq.setVisibility(View.GONE);
        mBtnShareWechat.setVisibility(View.GONE);
    }

    /**
     * This listener is optional: the image and link cases check it for null, unlike the share
     * buttons.
     */
    public onImageOrLinkClicklistener onImageOrLinkClicklistener;
    public interface onImageOrLinkClicklistener{
        void onCrearImage();
        void onCreatLink();
    }

    @Override
    public void onClick(View v) {
        // The five share cases call shareItemClickListener without a null check, so
        // setShareItemClickListener must be called before any of them is tapped.
        switch (v.getId()){
            case R.id.btn_share_wechat:
                shareItemClickListener.weChat(v);
                break;
            case R.id.btn_share_qq:
                shareItemClickListener.qq(v);
                break;
            case R.id.btn_share_weibo:
                shareItemClickListener.weiBo(v);
                break;
            case R.id.btn_share_friend:
                shareItemClickListener.weChatFriend(v);
                break;
            case R.id.btn_share_qzone:

                shareItemClickListener.qZone(v);
                break;

            case R.id.ll_img:
                if(onImageOrLinkClicklistener!=null){
                    onImageOrLinkClicklistener.onCrearImage();
                }

                break;

            case R.id.ll_link:
                if(onImageOrLinkClicklistener!=null){
                    onImageOrLinkClicklistener.onCreatLink();
                }
                 break;
            default:
                break;
        }
        // Every click ends here, so the cancel button, handled by default, only closes the panel,
        // and a share tap closes it after the callback returns.
        dismiss();
    }

    public void setShareItemClickListener(ShareItemClickListener shareItemClickListener) {
        this.shareItemClickListener = shareItemClickListener;
    }

    /**
     * This replaces any listener set earlier; passing null makes the image and link rows simply
     * close the panel.
     */
    public void setonImageOrLinkClicklistener(onImageOrLinkClicklistener onImageOrLinkClicklistener) {
        this.onImageOrLinkClicklistener = onImageOrLinkClicklistener;
    }
}
