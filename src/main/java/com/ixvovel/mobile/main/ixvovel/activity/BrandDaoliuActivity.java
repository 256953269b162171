/*
 * Collects an application form (photo, name, ID type and number, sex, phone, email, residence
 * region, mailing address, zip code and one traffic channel) and sends it through the presenter's
 * applyExpert, closing the screen when applyExpert is called back. The photo arrives as an
 * EventBus event from ImageSelectorActivity and is uploaded, and the returned URL becomes
 * imagePath. The region comes from AreaSelectFragment via hideAreaFragment, or from a result with
 * request code 100. The online and offline channel switches exclude each other, and the online
 * list keeps a type-0 "add" row last, which getChannelJsonStr skips when building JSON.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandDaoliuChannelAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.ChannelJsonStr;
import com.ixvovel.mobile.main.ixvovel.bean.DaoliuChanne;
import com.ixvovel.mobile.main.ixvovel.bean.TauntBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandDaoliuContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandDaoliuModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandDaoliuPresenter;
import com.ixvovel.mobile.main.ixvovel.view.DlChannerDIalog;
import com.ixvovel.mobile.main.ixvovel.view.DlInputUrlDialog;
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
import com.ixvovel.mobile.main.login.fragment.AreaSelectFragment;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.UploadUtils;
import com.ixvovel.mobile.view.AgentChooseTypeDialog;
import com.ixvovel.mobile.view.TauntTypeDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gets presenter and model types from BaseActivity. The click handlers only change state in these
 * fields, and submit reads all of it at once.
 */
public class BrandDaoliuActivity extends BaseActivity<BrandDaoliuPresenter, BrandDaoliuModel> implements BrandDaoliuContract.View {
    private TextView tv_sex;
    private TextView btn_submit;
    private LinearLayout btn_qudao;
    private LinearLayout btn_identitycard_type;
    private LinearLayout btn_sex;
    private SimpleDraweeView choose_image;
    private EditText input_name;
    private EditText input_identitycard_type;
    private TextView identitycard_name;
    private EditText input_phone;
    private EditText input_email;
    private EditText input_address;
    private EditText channel_address;
    private EditText input_zip_code;
    private TextView tv_juzhudi;
    private LinearLayout btn_area;
    /**
     * Holds the id string of the chosen ID type. It stays empty until the type dialog is used, and
     * submit rejects it while empty.
     */
    private String identitycard_type = "";
    /**
     * Holds the URL returned by the upload, not the local file path. The cancel button clears it
     * again.
     */
    private String imagePath = "";
    private LinearLayout channel_xianxia;
    private LinearLayout btn_xianxia;
    private LinearLayout btn_check1;
    private LinearLayout btn_check2;
    private LinearLayout btn_check3;
    private ImageView iv_qudao;
    private ImageView btn_cancel;
    private ImageView iv_xianxia;
    private ImageView iv_check1;
    private ImageView iv_check2;
    private ImageView iv_check3;
    /**
     * Tells the shared choice dialog whether to store its pick as the sex or as the ID type.
     */
    private boolean isSex;
    private String sex = "";
    private UserInfoReponseBean.Region region;
    /**
     * The three check flags hold "0" or "1". The phone and email flags are sent to applyExpert
     * exactly as they are, and submit requires the agreement flag (isCheckXy) to be "1".
     */
    private String isCheckPhone = "0";
    private String isCheckEmail = "0";
    private String isCheckXy = "0";
    /**
     * Holds the region serialized to JSON at submit time, after the address and zip code are
     * written into it.
     */
    private String area = "";
    private RecyclerView net_qudao_rv;
    private BrandDaoliuChannelAdapter mAdapter;
    /**
     * Channel rows shown by the adapter. The placeholder row added in initDaoliuRv stays at the
     * last index.
     */
    private List<DaoliuChanne> daoliuChannes = new ArrayList<>();
    /**
     * True while the online switch shows switch_off and its list is hidden. openChanner flips it.
     */
    private boolean channelLineIsOpen = true;   //是否开启线上渠道
    /**
     * True while the offline switch shows switch_off and its address panel is hidden.
     * openXianxiaChannel flips it.
     */
    private boolean channelXianxiaIsOpen = true;    //是否开启线下渠道
    /**
     * JSON of the online channels, rebuilt on every list change. It is null while only the
     * placeholder row exists.
     */
    private String channelJsonStr = null;
    private UploadUtils uploadUtils;

    @Override
    public int getLayoutId() {
        // Registers for the image-selection event each time the layout id is requested. onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        return R.layout.activity_brand_daoliu;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("导流系统");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        choose_image = (SimpleDraweeView) findViewById(R.id.choose_image);
        input_name = (EditText) findViewById(R.id.input_name);
        input_identitycard_type = (EditText) findViewById(R.id.input_identitycard_type);
        input_phone = (EditText) findViewById(R.id.input_phone);
        input_email = (EditText) findViewById(R.id.input_email);
        input_zip_code = (EditText) findViewById(R.id.input_zip_code);
        input_address = (EditText) findViewById(R.id.input_address);
        channel_address = (EditText) findViewById(R.id.channel_address);
        identitycard_name = (TextView) findViewById(R.id.identitycard_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        btn_submit = (TextView) findViewById(R.id.btn_submit);
        btn_qudao = (LinearLayout) findViewById(R.id.btn_qudao);
        btn_identitycard_type = (LinearLayout) findViewById(R.id.btn_identitycard_type);
        btn_sex = (LinearLayout) findViewById(R.id.btn_sex);
        btn_area = (LinearLayout) findViewById(R.id.btn_area);
        btn_xianxia = (LinearLayout) findViewById(R.id.btn_xianxia);
        channel_xianxia = (LinearLayout) findViewById(R.id.channl_xianxia);
        btn_check1 = (LinearLayout) findViewById(R.id.btn_check1);
        btn_check2 = (LinearLayout) findViewById(R.id.btn_check2);
        btn_check3 = (LinearLayout) findViewById(R.id.btn_check3);
        iv_qudao = (ImageView) findViewById(R.id.iv_qudao);
        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        iv_xianxia = (ImageView) findViewById(R.id.iv_xianxia);
        iv_check1 = (ImageView) findViewById(R.id.iv_check1);
        iv_check2 = (ImageView) findViewById(R.id.iv_check2);
        iv_check3 = (ImageView) findViewById(R.id.iv_check3);
        tv_juzhudi = (TextView) findViewById(R.id.tv_juzhudi);
        net_qudao_rv = (RecyclerView) findViewById(R.id.net_qudao_rv);


    }

    @Override
    public void initEvents() {
        // The activity is the listener for every control. Each checkbox listens on both its row
        // and its icon, so a tap on either toggles the same flag.
        btn_qudao.setOnClickListener(this);
        choose_image.setOnClickListener(this);
        btn_identitycard_type.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_sex.setOnClickListener(this);
        btn_xianxia.setOnClickListener(this);
        btn_area.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_check1.setOnClickListener(this);
        btn_check2.setOnClickListener(this);
        btn_check3.setOnClickListener(this);
        iv_check1.setOnClickListener(this);
        iv_check2.setOnClickListener(this);
        iv_check3.setOnClickListener(this);


    }

    @Override
    public void onClickEvent(View v) {
        // A limit of 1 lets the selector return a single image, which comes back through onEvent
        // and not as an activity result.
        if (v == choose_image) {
            Bundle bundel = new Bundle();
            bundel.putInt(AppConstant.MAX_SIZE_KEY, 1);
            bundel.putBoolean("isSetHead", true);
            startActivity(ImageSelectorActivity.class, bundel);
            overridePendingTransition(R.anim.select_pic_anim_in, 0);
        } else if (v == btn_identitycard_type) {
            chooseDocumentType(ContentUtils.getTypes());
            // isSex is read only when the dialog's selection callback fires, after this method has
            // returned. Setting it after the call still sends the pick to the ID type.
            isSex = false;
        } else if (v == btn_sex) {
            isSex = true;
            chooseDocumentType(ContentUtils.getSexs());
        } else if (v == btn_area) {
            showAreaFragment();
        } else if (v == btn_qudao) {
            openChanner();
        } else if (v == btn_cancel) {
            // Resets the preview and clears imagePath, so submit asks for a photo again until a
            // new upload succeeds.
            choose_image.setImageResource(R.mipmap.tianjia_fb);
            btn_cancel.setVisibility(View.GONE);
            imagePath = "";
        } else if (v == btn_xianxia) {
            openXianxiaChannel();
        } else if (v == btn_check1 || v == iv_check1) {
            checkedPhone();
        } else if (v == btn_check2 || v == iv_check2) {
            checkedEmail();
        } else if (v == btn_check3 || v == iv_check3) {
            checkedXy();
        } else if (v == btn_submit) {
            submit();
        }
    }

    /**
     * Each tap swaps the icon and the flag together, so both always match: "0" shows
     * gouxuan_zc_nor and "1" shows gouxuan_zc_cli.
     */
    private void checkedPhone() {
        if (isCheckPhone.equals("0")) {
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckPhone = "1";
        } else {
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckPhone = "0";
        }
    }

    private void checkedEmail() {
        if (isCheckEmail.equals("0")) {
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckEmail = "1";
        } else {
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckEmail = "0";
        }
    }

    private void checkedXy() {
        if (isCheckXy.equals("0")) {
            iv_check3.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckXy = "1";
        } else {
            iv_check3.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckXy = "0";
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first one that fails, showing a toast and
     * focusing that input when it is a text field. The request is only sent when every check
     * passes.
     */
    private void submit() {
        String name = input_name.getText().toString();
        String identitycard_code = input_identitycard_type.getText().toString();
        String phone = input_phone.getText().toString();
        String email = input_email.getText().toString();
        String address = input_address.getText().toString();
        String zip_code = input_zip_code.getText().toString();
        String channelAddress = channel_address.getText().toString();
        if (imagePath.equals("")) {
            ToastUtils.show(mContext, "请选择照片", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入姓名", Toast.LENGTH_LONG);
            input_name.requestFocus();
        } else if (identitycard_type.equals("")) {
            ToastUtils.show(mContext, "请选择证件类型", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(identitycard_code)) {
            ToastUtils.show(mContext, "请输入证件号码", Toast.LENGTH_LONG);
            input_identitycard_type.requestFocus();
        } else if (sex.equals("")) {
            ToastUtils.show(mContext, "请选择性别", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入电话号码", Toast.LENGTH_LONG);
            input_phone.requestFocus();
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.show(mContext, "请输入邮箱", Toast.LENGTH_LONG);
            input_email.requestFocus();
        } else if (region == null) {
            ToastUtils.show(mContext, "选择居住地", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "请输入收件地址", Toast.LENGTH_LONG);
            input_address.requestFocus();
        } else if (TextUtils.isEmpty(zip_code)) {
            ToastUtils.show(mContext, "请输入邮政编码", Toast.LENGTH_LONG);
            input_zip_code.requestFocus();
        } else if (channelLineIsOpen && channelXianxiaIsOpen) {
            ToastUtils.show(mContext, "请选择渠道信息", Toast.LENGTH_LONG);
        } else if (!channelLineIsOpen && daoliuChannes.size() == 1) {
            ToastUtils.show(mContext, "请选择线上渠道和输入渠道地址", Toast.LENGTH_LONG);
        } else if (!channelXianxiaIsOpen && TextUtils.isEmpty(channelAddress)) {
            ToastUtils.show(mContext, "请输入线下渠道地址", Toast.LENGTH_LONG);
        } else if (isCheckXy.equals("0")) {
            ToastUtils.show(mContext, "请勾选承诺", Toast.LENGTH_LONG);
        } else {
            // Writes the typed address and zip code into the chosen region object itself before it
            // is serialized.
            region.setAddress(address);
            region.setZipcode(zip_code);
            area = new Gson().toJson(region);
            // The stored id must parse as an integer. The value sent is one higher, so id "0" is
            // sent as "1". The two switches exclude each other and "both off" was rejected above,
            // so exactly one channel source is sent: the online list JSON or a one-item offline
            // array.
            int identType = Integer.valueOf(identitycard_type);
            // With the offline channel on, its address is sent as channel type 6, the code
            // ContentUtils gives 线下.
            mPresenter.applyExpert(CacheConfig.getInst().getAccount(),
                    CacheConfig.getInst().getBrandId(), name, phone,
                    imagePath, String.valueOf(identType + 1), identitycard_code, sex,
                    isCheckPhone, email, isCheckEmail, area,
                    channelXianxiaIsOpen ? channelJsonStr : new Gson().toJson(new ChannelJsonStr[]{new ChannelJsonStr(6, channelAddress)}));


        }
    }


    @Override
    public void initObject() {
        // setMVP runs before the list is set up, so that mPresenter is ready before any submit.
        setMVP();

        initDaoliuRv();
    }


    /**
     * Turning the online channel on also turns the offline one off if its panel is visible,
     * resetting its flag to true, so that at most one channel source is active.
     */
    private void openChanner() {
        channelLineIsOpen = !channelLineIsOpen;
        if (channelLineIsOpen) {
            iv_qudao.setImageResource(R.mipmap.switch_off);
            net_qudao_rv.setVisibility(View.GONE);
        } else {
            iv_qudao.setImageResource(R.mipmap.switch_on);
            net_qudao_rv.setVisibility(View.VISIBLE);
            if (channel_xianxia.getVisibility() == View.VISIBLE) {
                channel_xianxia.setVisibility(View.GONE);
                iv_xianxia.setImageResource(R.mipmap.switch_off);
                channelXianxiaIsOpen = true;
            }
        }
    }


    /**
     * Mirrors openChanner: turning the offline channel on closes the online list and resets its
     * flag.
     */
    private void openXianxiaChannel() {
        channelXianxiaIsOpen = !channelXianxiaIsOpen;
        if (channelXianxiaIsOpen) {
            iv_xianxia.setImageResource(R.mipmap.switch_off);
            channel_xianxia.setVisibility(View.GONE);
        } else {
            iv_xianxia.setImageResource(R.mipmap.switch_on);
            channel_xianxia.setVisibility(View.VISIBLE);
            if (net_qudao_rv.getVisibility() == View.VISIBLE) {
                net_qudao_rv.setVisibility(View.GONE);
                iv_qudao.setImageResource(R.mipmap.switch_off);
                channelLineIsOpen = true;
            }
        }
    }


    private void initDaoliuRv() {
        // Type 0 marks the "add channel" row. It is skipped by getChannelJsonStr and remains last,
        // because new rows are inserted before it.
        daoliuChannes.add(0, new DaoliuChanne(0, "添加渠道信息", 0, ""));

        mAdapter = new BrandDaoliuChannelAdapter(mContext, R.layout.daoliu_channer_list_item, daoliuChannes);
        net_qudao_rv.setLayoutManager(new LinearLayoutManager(mContext));
        net_qudao_rv.setAdapter(mAdapter);
        mAdapter.setOnListItemClickLisenter(new BrandDaoliuChannelAdapter.OnListItemClickLisenter() {
            @Override
            public void onDelItem(int position) {
                // After a delete, the JSON is rebuilt from the remaining rows, so channelJsonStr
                // never lists a removed channel.
                daoliuChannes.remove(position);
                channelJsonStr = getChannelJsonStr(daoliuChannes);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddItem() {
                showSelectDaoliuDialog();
            }

            @Override
            public void onSetItem(DaoliuChanne daoliuChanne, int position) {
                showAddDaoliuDialog(daoliuChanne, true, position);
            }
        });
    }

    /**
     * Edit mode replaces the row at position. Add mode inserts before the last row, so [A, add]
     * becomes [A, B, add]. Either way the JSON and the adapter are refreshed afterwards.
     */
    private void addDaoliuList(DaoliuChanne daoliuChanne, boolean ismodify, int position) {
        if (ismodify) {
            daoliuChannes.remove(position);
            daoliuChannes.add(position, daoliuChanne);
        } else {
            daoliuChannes.add(daoliuChannes.size() - 1, daoliuChanne);
        }
        channelJsonStr = getChannelJsonStr(daoliuChannes);
        mAdapter.notifyDataSetChanged();
    }

    //添加或修改导流渠道地址
    private void showAddDaoliuDialog(DaoliuChanne daoliuChanne, boolean modify, int posiiton) {
        // The dialog edits the row it is given, and its confirm callback passes the result to
        // addDaoliuList with the same modify flag and position.
        final DlInputUrlDialog dialog = new DlInputUrlDialog(mContext, daoliuChanne, modify);
        dialog.show();
        dialog.onDialogListener(new DlInputUrlDialog.setOnDialogListener() {
            @Override
            public void onClickEnter(DaoliuChanne daoliuChanne) {
                addDaoliuList(daoliuChanne, modify, posiiton);
                dialog.dismiss();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }


    //选择要添加的导流渠道
    private void showSelectDaoliuDialog() {
        final DlChannerDIalog dialog = new DlChannerDIalog(mContext);
        dialog.show();
        dialog.onDialogListener(new DlChannerDIalog.setOnDialogListener() {
            @Override
            public void onClickCancel() {
                dialog.dismiss();
            }

            @Override
            public void setData(DaoliuChanne data) {
                // Picking a channel type opens the URL dialog in add mode, where position 0 is
                // ignored by addDaoliuList.
                showAddDaoliuDialog(data, false, 0);
                dialog.dismiss();
            }
        });
    }


    /**
     * Keeps each row whose type is not 0 as a type/url pair. For example, [type 2 "x", add row]
     * gives a one-element JSON array, while [add row] alone gives null.
     */
    private String getChannelJsonStr(List<DaoliuChanne> daoliuChannes) {
        List<ChannelJsonStr> mChannelJsonStrs = new ArrayList<>();
        for (int i = 0; i < daoliuChannes.size(); i++) {
            if (daoliuChannes.get(i).getType() != 0) {
                DaoliuChanne daoliuChanne = daoliuChannes.get(i);
                mChannelJsonStrs.add(new ChannelJsonStr(daoliuChanne.getType(), daoliuChanne.getUrl()));
            }
        }
        String jsonStr;
        if (mChannelJsonStrs.size() == 0) {
            jsonStr = null;
        } else {
            jsonStr = new Gson().toJson(mChannelJsonStrs);
        }
        return jsonStr;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in getLayoutId, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择证件类型或性别
     */
    private void chooseDocumentType(List<TauntBean> tauntBeen) {
        final AgentChooseTypeDialog dialog = new AgentChooseTypeDialog(mContext, tauntBeen);
        dialog.show();
        dialog.setTauntTypeDialogLisenter(new TauntTypeDialog.tauntTypeDialogLisenter() {
            @Override
            public void setChooseType(TauntBean chooseType) {
                // Stores the item's id as the value to submit, and shows its name in the matching
                // label.
                if (isSex) {
                    sex = chooseType.get_id();
                    tv_sex.setText(chooseType.getName());
                } else {
                    identitycard_type = chooseType.get_id();
                    identitycard_name.setText(chooseType.getName());
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Receives the images chosen in ImageSelectorActivity. The body runs on the UI thread, because
     * it touches views and the event may arrive on another thread.
     */
    @Subscribe
    public void onEvent(final ArrayList<Image> images) {
        if (images != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_cancel.setVisibility(View.VISIBLE);
                    LogUtil.showLog("msg---->images:" + images.get(0).getPath());
                    // Previews the first image from its local path at once, before the upload
                    // finishes.
                    choose_image.setImageURI(Uri.parse("file://" + images.get(0).getPath()));
                    //上传图片
                    uploadUtils = new UploadUtils("headpic");
                    uploadUtils.upload(images);
                    uploadUtils.setOnUploadListener(new UploadUtils.OnUploadListener() {
                        @Override
                        public void progress(long bytesWritten, long contentLength) {
                        }

                        @Override
                        public void onError(String error) {
                        }

                        @Override
                        public void onUploadListener(String url) {
                            // Setting the URL here is what lets submit get past its photo check.
                            imagePath = url;
                        }
                    });
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region is taken only when all three hold: the result is OK, the request code is 100
        // and there is data.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            List<AreaSelectBean> areaSelectBeen = (List<AreaSelectBean>) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
            region = ContentUtils.getRegion(areaSelectBeen);
        }
    }

    /**
     * The presenter's success callback: it shows a toast and closes the screen.
     */
    @Override
    public void applyExpert() {
        ToastUtils.show(mContext, "申请成功,请等待审核", Toast.LENGTH_LONG);
        finish();

    }

    FragmentManager fm = getSupportFragmentManager();
    AreaSelectFragment areaSelectFragment;

    /**
     * Reuses a single fragment instance, adding it to frame_layout only the first time and showing
     * it on later calls.
     */
    private void showAreaFragment() {
        FragmentTransaction ft = fm.beginTransaction();
        if (areaSelectFragment == null) {
            areaSelectFragment = new AreaSelectFragment();
        }
        if (!areaSelectFragment.isAdded()) {
            ft.add(R.id.frame_layout, areaSelectFragment);
        }
        ft.show(areaSelectFragment);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides the area fragment. A non-null region replaces the stored one and updates the label,
     * while null only hides the fragment.
     */
    public void hideAreaFragment(UserInfoReponseBean.Region region) {
        if (areaSelectFragment != null && areaSelectFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(areaSelectFragment);
            ft.commit();
            if (region != null) {
                // Joins the non-empty parts with "-". For example, country "中国", province "广东" and
                // an empty city give "中国-广东".
                String addViewStr = region.getCountry() + (TextUtils.isEmpty(region.getProvince_name()) ? "" : ("-" + region.getProvince_name()))
                        + (TextUtils.isEmpty(region.getCity_name()) ? "" : ("-" + region.getCity_name()));
                this.region = region;
                tv_juzhudi.setText(addViewStr);
                LogUtil.showLog("TAG", "hideAreaFragment-->" + region.toString());
            }
        }
    }


}
