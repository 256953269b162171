/*
 * Shows a dialog with a four-column grid of brand guide entries and acts on the entry the user
 * taps. Each tap is routed by the entry's status string. "0" opens its URL with a VIEW intent, "1"
 * opens a QR-code dialog whose long press leads to a copy-or-save choice, and "2" opens the dialer
 * on its number. Each of these actions first calls brandGuide, which posts the tap to the server
 * with the ids kept from the constructor; its reply is ignored. The grid is built in onCreate, so
 * nothing is inflated until the dialog is first shown.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandInfoGuideAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.view.WechatQrCodeDialog;
import com.ixvovel.mobile.main.ixvovel.view.WechatSaveDialog;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandSjDilaog extends Dialog {
    private RecyclerView rv;
    /**
     * The constructor always overwrites this empty initial list, so the adapter displays, by
     * reference, whatever list the caller passed.
     */
    private List<BrandInfo.GuideBean> guideBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Both ids are passed unchanged into every brandGuide report made from this dialog.
     */
    private String putaccount_id;
    private String brandarticle_id;

    public BrandSjDilaog(@NonNull Context context, String putaccount_id, String brandarticle_id, List<BrandInfo.GuideBean> guideBeans) {
        super(context, R.style.dialog);
        mContext = context;
        this.guideBeans = guideBeans;
        this.putaccount_id = putaccount_id;
        this.brandarticle_id = brandarticle_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the view is built here rather than in the constructor, rv stays null until the
        // dialog is shown for the first time.
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the size comes from the params given to setContentView:
        // full width, with height wrapping the grid.
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.brand_sj_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rv = (RecyclerView) dialog.findViewById(R.id.rv_sj);
        setGuide();
    }


    private void setGuide() {
        BrandInfoGuideAdapter adapter = new BrandInfoGuideAdapter(getContext(), R.layout.personal_brand_list_item, guideBeans);
        // Four entries per row, each drawn by the adapter with the personal_brand_list_item
        // layout.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                final BrandInfo.GuideBean guideBean = (BrandInfo.GuideBean) o;
                // A null status skips the tap entirely, and any status other than "0", "1" or "2"
                // also does nothing.
                if (guideBean.getStatus() != null) {
                    if (guideBean.getStatus().equals("0")) {
                        // The report goes out before the viewer is launched, so the tap is counted
                        // even if the launch itself fails.
                        brandGuide(guideBean.getType(), putaccount_id, brandarticle_id, guideBean.getId());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(guideBean.getUrl());
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    } else if (guideBean.getStatus().equals("1")) {
                        // Opening the QR dialog reports nothing; brandGuide runs only when the
                        // user later picks copy or save.
                        WechatQrCodeDialog wechatQrCodeDialog = new WechatQrCodeDialog(mContext);
                        wechatQrCodeDialog.setWeChartInfo(guideBean);
                        wechatQrCodeDialog.show();
                        wechatQrCodeDialog.setImageLongClickListener(new WechatQrCodeDialog.ImageLongClickListener() {
                            @Override
                            public void saveImageOrCode(final SimpleDraweeView qr_code, final String code) {
                                final WechatSaveDialog wechatSaveDialog = new WechatSaveDialog(mContext);
                                wechatSaveDialog.show();
                                wechatSaveDialog.setOnItemClickLisenter(new WechatSaveDialog.OnItemClickLisenter() {
                                    @Override
                                    public void copy() {
                                        // Copy reports the tap, puts the code text on the system
                                        // clipboard, shows a long toast and closes the choice
                                        // dialog.
                                        brandGuide(guideBean.getType(), putaccount_id, brandarticle_id, guideBean.getId());
                                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 将文本内容放到系统剪贴板里。
                                        cm.setText(code);
                                        ToastUtils.show(mContext, "请打开微信粘贴微信号", Toast.LENGTH_LONG);
                                        wechatSaveDialog.dismiss();

                                    }

                                    @Override
                                    public void save() {
                                        brandGuide(guideBean.getType(), putaccount_id, brandarticle_id, guideBean.getId());
                                        // The QR image is captured from the view already on
                                        // screen, not fetched again, and then written to the
                                        // gallery.
                                        Bitmap bitmap = ImageUtils.convertViewToBitmap(qr_code);
                                        ImageUtils.saveImageToGallery(mContext, bitmap);
                                        ToastUtils.show(mContext, "请打开微信扫描二维码", Toast.LENGTH_LONG);
                                        wechatSaveDialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else if (guideBean.getStatus().equals("2")) {
                        brandGuide(guideBean.getType(), putaccount_id, brandarticle_id, guideBean.getId());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DIAL");
                        // Here the url field holds a bare number, so "12345" becomes tel:12345;
                        // ACTION_DIAL only fills in the dialer and does not place the call.
                        Uri content_url = Uri.parse("tel:" + guideBean.getUrl());
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }

                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Builds the report from the cached token, account and brand id plus the entry's type, the two
     * constructor ids and the entry id. Every callback body is empty, so success, empty replies
     * and errors all pass without any feedback to the user.
     */
    private void brandGuide(String type, String putaccount_id, String brandarticle_id, String id) {
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandGuide(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), type, putaccount_id, brandarticle_id, id))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }
}
