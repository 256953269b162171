/*
 * Shows a four-column grid of guide entries taken from the fragment arguments, and turns each tap
 * into an action chosen by the entry's status: open its URL, show a WeChat QR dialog, or open the
 * dialer. Each path first reports the tap through brandGuide, sending the entry's type and id
 * together with the putaccount_id and brandarticle_id read from the same arguments. On the QR path
 * the report waits until the user picks copy or save in a second dialog. The inflated root view is
 * kept and reused when the view is recreated.
 */
package com.ixvovel.mobile.main.ixvovel.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

import okhttp3.ResponseBody;

public class BrandDiversionFragment extends Fragment {

    private View rootView;
    private boolean isShow = false;
    /**
     * Both ids are read from the arguments in onViewCreated and sent with every tap report; they
     * stay null if no arguments were set.
     */
    private String putaccount_id=null;
    private String id;
    private String brandarticle_id=null;

    /**
     * Returns a fragment with no arguments. Callers must set the keys "brandGuide",
     * "putaccount_id" and "brandarticle_id" before it is shown, or the grid gets a null list and
     * the reports carry null ids.
     */
    public static BrandDiversionFragment newInstace() {
        return new BrandDiversionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only on the first call; later calls return the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brnad_diversion, container, false);
        }
        // A cached view may still be attached to the container from an earlier pass. A View can
        // have only one parent, so it is detached before being returned for the framework to add
        // again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<BrandInfo.GuideBean> guideBeans=null;
        if (getArguments() != null) {
            // Unchecked cast: the argument must be a Serializable List of GuideBean, such as an
            // ArrayList.
            guideBeans = (List<BrandInfo.GuideBean>) getArguments().getSerializable("brandGuide");
            putaccount_id=getArguments().getString("putaccount_id");
            brandarticle_id=getArguments().getString("brandarticle_id");

        }
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        BrandInfoGuideAdapter adapter = new BrandInfoGuideAdapter(getContext(), R.layout.personal_brand_list_item, guideBeans);
        // Four columns, so eight entries fill two rows.
        rv.setLayoutManager(new GridLayoutManager(getContext(),4));
        rv.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                final BrandInfo.GuideBean guideBean = (BrandInfo.GuideBean) data;
                // status "0": open link, "1": show WeChat QR code, "2": dial number
                if (guideBean.getStatus()!=null) {
                    if (guideBean.getStatus().equals("0")) {
                        // The report runs asynchronously and nothing waits for its reply, so the
                        // viewer opens even when the report fails.
                        brandGuide(guideBean.getType(),putaccount_id,brandarticle_id,guideBean.getId());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // The URL is parsed exactly as stored, so it needs its own scheme, for
                        // example http, for a viewer to match the intent.
                        Uri content_url = Uri.parse(guideBean.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (guideBean.getStatus().equals("1")) {
                        WechatQrCodeDialog wechatQrCodeDialog = new WechatQrCodeDialog(getActivity());
                        wechatQrCodeDialog.setWeChartInfo(guideBean);
                        wechatQrCodeDialog.show();
                        // A long press on the QR image passes in the image view and the WeChat id
                        // string, and opens the copy-or-save dialog.
                        wechatQrCodeDialog.setImageLongClickListener(new WechatQrCodeDialog.ImageLongClickListener() {
                            @Override
                            public void saveImageOrCode(final SimpleDraweeView qr_code,final String code) {
                                final WechatSaveDialog wechatSaveDialog = new WechatSaveDialog(getActivity());
                                wechatSaveDialog.show();
                                wechatSaveDialog.setOnItemClickLisenter(new WechatSaveDialog.OnItemClickLisenter() {
                                    @Override
                                    public void copy() {
                                        brandGuide(guideBean.getType(),putaccount_id,brandarticle_id,guideBean.getId());
                                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // The id goes to the clipboard as plain text so the user
                                        // can paste it into WeChat, as the toast asks.
                                        cm.setText(code);
                                        ToastUtils.show(getActivity(),"请打开微信粘贴微信号", Toast.LENGTH_LONG);
                                        wechatSaveDialog.dismiss();
                                    }

                                    @Override
                                    public void save() {
                                        brandGuide(guideBean.getType(),putaccount_id,brandarticle_id,guideBean.getId());
                                        // The drawee view is drawn into a bitmap, so the saved
                                        // picture is the QR code exactly as it is shown on screen.
                                        Bitmap bitmap = ImageUtils.convertViewToBitmap(qr_code);
                                        ImageUtils.saveImageToGallery(getActivity(), bitmap);
                                        ToastUtils.show(getActivity(),"请打开微信扫描二维码", Toast.LENGTH_LONG);
                                        wechatSaveDialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else if (guideBean.getStatus().equals("2")) {
                        brandGuide(guideBean.getType(),putaccount_id,brandarticle_id,guideBean.getId());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DIAL");
                        // For this status the url field holds a phone number. With the tel:
                        // prefix, for example 12345 becoming tel:12345, ACTION_DIAL opens the
                        // dialer with the number filled in but does not place the call.
                        Uri content_url = Uri.parse("tel:" + guideBean.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String data = (String) msg.obj;
                    break;
            }
        }
    };

    /**
     * Sends one tap report with the cached token, account and brand id, plus the given type, ids
     * and entry id. io_main runs the request off the main thread and delivers the result on it.
     * All four callbacks do nothing, so neither the response nor an error reaches the user.
     */
    private void brandGuide(String type,String putaccount_id,String brandarticle_id,String id){
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandGuide(CacheConfig.getInst().getAccount(),
                CacheConfig.getInst().getBrandId(),type,putaccount_id,brandarticle_id,id)).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new RxSubscriber<ResponseBody>(getActivity(),false,ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody data) {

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
