/*
 * Collects a new account's profile during sign-up (avatar, nickname, sex, age level, region and
 * followed brands), submits it, and then logs the user straight in. Credentials and a DefRegister
 * of defaults arrive as intent extras in getLayoutId. initObject builds the RegisterBean, popup
 * dialog and brand grid and fills in defaults. After that, the click, radio, dialog, picker and
 * EventBus handlers each write their own part into that one RegisterBean. toRegister validates it,
 * turns the brands into JSON strings and hands it to the presenter. goRegister then runs the login
 * request, the NIM IM login and the per-series brand tag requests, and opens the next screen.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandAddTagsJSON;
import com.ixvovel.mobile.http.request.BrandAddTagsReqeust;
import com.ixvovel.mobile.im.common.DemoCache;
import com.ixvovel.mobile.im.common.Preferences;
import com.ixvovel.mobile.im.common.UserPreferences;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.Presenter.UserInfoFillInPresenter;
import com.ixvovel.mobile.main.login.adapter.SubmitUserInfoSelect2BrandAdapter;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.LoginBean;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.RegisterBrandBean;
import com.ixvovel.mobile.main.login.bean.RegisterTagsBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.login.contract.UserInfoFillInContract;
import com.ixvovel.mobile.main.login.fragment.AreaSelectFragment;
import com.ixvovel.mobile.main.login.model.UserInfoFillInModel;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.UploadUtils;
import com.ixvovel.mobile.view.PopupDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 填写基本资料
 */

public class RegisterInputActivity extends BaseActivity<UserInfoFillInPresenter, UserInfoFillInModel> implements UserInfoFillInContract.View {

    private FrameLayout select_pic;
    private SimpleDraweeView user_head;
    private TextView user_nikename;
    private TextView tv_head;
    private RadioGroup radio_group;
    private TextView tv_level;
    private TextView tv_area;
    private RecyclerView brand_rv;
    private RadioButton radio_man;
    private RadioButton radio_nv;
    private TextView btn_login;
    /**
     * Credentials and sign-up extras from the launching intent; each stays null when no extras
     * bundle was passed. account, pwd, authcode and authtype are copied into registerBean only in
     * toRegister.
     */
    private String account;
    private String pwd;
    private String authcode;
    private String authtype;
    /**
     * When non-empty, nickname and portrait_url override the defaults in setDefValue.
     */
    private String nickname;
    private String portrait_url;
    private PopupDialog dialog;
    /**
     * The single request object that every handler fills in. It is created in initObject, so the
     * radio and dialog listeners set in initEvents assume initObject has already run.
     */
    private RegisterBean registerBean;
    /**
     * The chosen brands without the placeholder; set by toRegister and read again by addTags once
     * login succeeds.
     */
    List<BrandBean> temp;
    private SubmitUserInfoSelect2BrandAdapter brandAdapter;
    /**
     * Defaults from the "defRegister" extra. setBrand and setDefValue read it without a null
     * check, so the launching intent must carry it.
     */
    private DefRegister mDefRegister;
    /**
     * Empty BrandBean kept as the trailing entry of selectBrandbeen while fewer than three real
     * brands are chosen; it is removed before the list is sent anywhere.
     */
    private BrandBean defBrand;

    @Override
    protected void initImmersionBar() {
        // Resets the bar set up by the base class, then applies a white navigation bar;
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        // Registering here, when the base class asks for the layout, means both @Subscribe methods
        // receive events from the start; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            account = bundle.getString(AppConstant.ACCOUNT);//手机号,邮箱,第三方账号
            pwd = bundle.getString(AppConstant.PASSWORD);
            authcode = bundle.getString(AppConstant.AUTHCODE);
            authtype = bundle.getString(AppConstant.AUTH_TYPE);
            nickname = bundle.getString(AppConstant.NICK_NAME);
            portrait_url = bundle.getString(AppConstant.PORTRAIT_URL);
            mDefRegister = (DefRegister) bundle.getSerializable("defRegister");
        }
        return R.layout.activity_register_input;
    }

    @Override
    public void initView() {
        select_pic = (FrameLayout) findViewById(R.id.select_pic);
        user_head = (SimpleDraweeView) findViewById(R.id.user_head);
        tv_head = (TextView) findViewById(R.id.tv_head);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_area = (TextView) findViewById(R.id.tv_area);
        brand_rv = (RecyclerView) findViewById(R.id.brand_rv);
        user_nikename = (TextView) findViewById(R.id.user_nikename);
        radio_man = (RadioButton) findViewById(R.id.radio_man);
        radio_nv = (RadioButton) findViewById(R.id.radio_nv);
        btn_login = (TextView) findViewById(R.id.btn_login);
    }

    @Override
    public void initEvents() {
        // The activity itself is the click listener; onClickEvent dispatches by view identity.
        select_pic.setOnClickListener(this);
        tv_level.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Radio ids map to the sex codes sent in the request: radio_man gives "1" and
                // radio_nv gives "0".
                if (i == R.id.radio_man) {
                    registerBean.setSex("1");
                } else if (i == R.id.radio_nv) {
                    registerBean.setSex("0");
                }

            }
        });

        // dialog is created in initObject. The chosen option's value goes into the request and its
        // description into the label.
        dialog.setOnItemClickListener(new PopupDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Object pos) {
                UserInfoFillIn.UserInfoData item = (UserInfoFillIn.UserInfoData) pos;
                registerBean.setAgelevel(item.getValue());
                tv_level.setText(item.getDes());
            }
        });
    }

    @Override
    public void onClickEvent(View v) {
        if (v == select_pic) {
            selectPic();
        } else if (v == tv_level) {
            // Fills the popup with the age options; the choice comes back through the item
            // listener set in initEvents.
            dialog.setData("请选择年龄层", OptionalUtils.getAgeLevel());
        } else if (v == tv_area) {
            showAreaFragment();
        } else if (v == btn_login) {
            toRegister();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        // Order matters: registerBean and dialog must exist before setDefValue and the listeners
        // in initEvents use them, and setBrand needs brand_rv from initView.
        registerBean = new RegisterBean();
        dialog = new PopupDialog(mContext);
        setBrand();
        setDefValue();
    }

    private void setDefValue() {
        //设置默认值
        if(!TextUtils.isEmpty(nickname)){
            mDefRegister.setNickname(nickname);
        }
        // A non-empty portrait URL counts as an avatar already chosen, so toRegister's avatar
        // check passes without an upload; tv_head is hidden whenever a head image is shown.
        if (!TextUtils.isEmpty(portrait_url)) {
            registerBean.setPortrait_url(portrait_url);
            user_head.setImageURI(Uri.parse(portrait_url));
            tv_head.setVisibility(View.GONE);
        }
        user_nikename.setText(mDefRegister.getNickname());
        //设置性别
        radio_nv.setChecked(true);
        radio_man.setChecked(false);
        //设置年龄层次
        List<UserInfoFillIn.UserInfoData> agelevel = OptionalUtils.getAgeLevel();
        // The default age level is compared as text with each option's value. For example, a
        // default of 3 becomes "3" and selects the option whose value is "3". With no match, the
        // label and value stay unset and toRegister stops at the age check.
        for (int i = 0; i < agelevel.size(); i++) {
            if (String.valueOf(mDefRegister.getAgelevel()).equals(agelevel.get(i).getValue())) {
                tv_level.setText(agelevel.get(i).getDes());
                registerBean.setAgelevel(agelevel.get(i).getValue());
            }
        }
        registerBean.setNickname(mDefRegister.getNickname());
        registerBean.setSex("0");
        //默认地区
        tv_area.setText("中国-北京-东城区");
        registerBean.setCountry_id("595372cf9391f32875b7acda");
        registerBean.setProvince_id("5953737e9391f3b274b7acdb");
        registerBean.setCity_id("5953737f9391f3b274b7ad0d");
        registerBean.setArea_id("5953737f9391f3b274b7aecd");
    }

    private void selectPic() {
        //检查存储和相机权限
        RxPermissions.getInstance(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // On grant, the album opens limited to one image, with the register, head
                        // and crop flags. The chosen images are not read through onActivityResult;
                        // onEvent below takes List<Image> events from EventBus.
                        if (granted) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(AppConstant.MAX_SIZE_KEY, 1);
                            bundle.putBoolean("isRegister", true);
                            bundle.putBoolean("isSetHead", true);
                            bundle.putInt("crop", 2);
                            startActivity(ImageSelectorActivity.class, bundle);
                            overridePendingTransition(R.anim.select_pic_anim_in, 0);
                        } else {
                            ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                        }
                    }
                });
    }


    @Override
    public void setOptionals(List<UserInfoFillIn> mList) {

    }

    @Override
    public void verification(RegisterBean registerBean) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<Image> mImageList) {
        //选择图片回调
        if (mImageList != null) {
            user_head.setImageURI(Uri.parse("file://" + mImageList.get(0).getPath()));
            for (Image image : mImageList
                    ) {
                LogUtil.showLog("msg----images:" + image.getPath());
            }
            tv_head.setVisibility(View.GONE);
            // The preview shows at once, but portrait_url changes only when the upload reports its
            // server path. Until then, toRegister still sees the previous value, or fails the
            // avatar check if there was none.
            utils = new UploadUtils("headpic", mContext);
            utils.upload(mImageList);
            utils.setOnUploadListener(new UploadUtils.OnUploadListener() {
                @Override
                public void progress(long progress, long total) {

                }

                @Override
                public void onUploadListener(String imagepath) {
                    LogUtil.showLog("msg----uploadImage:" + imagepath);
                    registerBean.setPortrait_url(imagepath);

                }

                @Override
                public void onError(String context) {

                }
            });
        }
    }


    /**
     * Created lazily by showAreaFragment and reused afterwards, so the same instance is shown on
     * every opening.
     */
    AreaSelectFragment areaSelectFragment;
    /**
     * Replaced with a new uploader on every image event.
     */
    UploadUtils utils;

    private void showAreaFragment() {
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added into frame_layout only on first use; later calls just show it
        // again.
        if (areaSelectFragment == null) {
            areaSelectFragment = new AreaSelectFragment();
        }

        if (!areaSelectFragment.isAdded()) {
            ft.add(R.id.frame_layout, areaSelectFragment);
        }
        ft.show(areaSelectFragment);
        // commitAllowingStateLoss lets the transaction proceed even after the activity state has
        // been saved, at the cost of losing it on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides the picker and, if a region was chosen, updates the label and ids. For the six names
     * listed, the label shows the area name instead of the city name. All four ids are written,
     * so a level the choice doesn't reach, such as the province of another country, is cleared.
     */
    public void hideAreaFragment(UserInfoReponseBean.Region region) {
        // Nothing happens unless the picker was added at some point.
        if (areaSelectFragment != null && areaSelectFragment.isAdded()) {

            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(areaSelectFragment);
            ft.commit();
            // A null region, as passed by onBackPressed, only hides the picker.
            if (region != null) {
                String strregion;
                // Example: country C, province 北京 and area A give "C-北京-A"; any other province P
                // with city X gives "C-P-X". Empty name parts are dropped along with their dash.
                if (region.getProvince_name() != null) {
                    //获取省份 市/区
                    if (region.getProvince_name().equals("北京")
                            || region.getProvince_name().equals("上海")
                            || region.getProvince_name().equals("天津")
                            || region.getProvince_name().equals("重庆") ||
                            region.getProvince_name().equals("香港") ||
                            region.getProvince_name().equals("台湾")) {
                        //国家 直辖市
                        strregion = region.getCountry()
                                + (TextUtils.isEmpty(region.getProvince_name()) ? "" : "-" + region.getProvince_name())
                                + (TextUtils.isEmpty(region.getArea_name()) ? "" : "-" + region.getArea_name());
                    } else {
                        strregion = region.getCountry()
                                + (TextUtils.isEmpty(region.getProvince_name()) ? "" : "-" + region.getProvince_name())
                                + (TextUtils.isEmpty(region.getCity_name()) ? "" : "-" + region.getCity_name());
                    }
                    registerBean.setCountry_id(region.getCountry_id());
                    registerBean.setProvince_id(region.getProvince_id());
                    registerBean.setCity_id(region.getCity_id());
                    registerBean.setArea_id(region.getArea_id());

                } else {
                    // With no province name the province part is always dropped, so the label is
                    // the country plus "-city" when a city name exists.
                    strregion = region.getCountry()
                            + (TextUtils.isEmpty(region.getProvince_name()) ? "" : "-" + region.getProvince_name())
                            + (TextUtils.isEmpty(region.getCity_name()) ? "" : "-" + region.getCity_name());
                    registerBean.setCountry_id(region.getCountry_id());
                    registerBean.setProvince_id(region.getProvince_id());
                    registerBean.setCity_id(region.getCity_id());
                    registerBean.setArea_id(region.getArea_id());
                }
                tv_area.setText(strregion);
                LogUtil.showLog("msg----country:" + region.getCountry_id() + ":name:" + region.getCountry());
                LogUtil.showLog("msg----country:" + region.getProvince_id() + ":name:" + region.getProvince_name());
                LogUtil.showLog("msg----country:" + region.getCity_id() + ":name:" + region.getCity_name());
                LogUtil.showLog("msg----country:" + region.getArea_id() + ":name:" + region.getArea_name());
            }

        }
    }

    //==============================设置品牌=============================//
    List<BrandBean> selectBrandbeen = new ArrayList<>();
    /**
     * First brand entry, built from the defaults by setBrand.
     */
    private BrandBean brandBean;
    /**
     * Obtained in a field initialiser during construction; both area methods use this support
     * FragmentManager.
     */
    FragmentManager fm = getSupportFragmentManager();
    private List<BrandBean> mBrandList = new ArrayList<>();

    private void setBrand() {
        // Seeds the grid with the default brand and one default series marked as followed
        // (isfollow 1), then the placeholder, so the list starts as [default, placeholder].
        brandBean = new BrandBean();
        brandBean.setBrand_id(mDefRegister.getBrand_id());
        List<BrandTag2Bean> brandTag2Beans = new ArrayList<>();
        BrandTag2Bean brandTag2Bean = new BrandTag2Bean();
        brandTag2Bean.set_id(mDefRegister.getSeries_id());
        brandTag2Bean.setIsfollow(1);
        brandTag2Beans.add(brandTag2Bean);
        brandBean.setBrandTag2Been(brandTag2Beans);
        brandBean.setLogo(mDefRegister.getLogo());
        brandBean.setName(mDefRegister.getBrandname());
        brandBean.setEnglishname(mDefRegister.getEnglishname());
        selectBrandbeen.add(brandBean);
        defBrand = new BrandBean();
        selectBrandbeen.add(defBrand);
        brandAdapter = new SubmitUserInfoSelect2BrandAdapter(mContext, R.layout.register_select_brand, selectBrandbeen);
        brand_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        brand_rv.setAdapter(brandAdapter);
        brandAdapter.setOnCancleBrandLisenter(new SubmitUserInfoSelect2BrandAdapter.onCancleBrandLisenter() {
            @Override
            public void setOnCancleBrand(int position) {
                // Removing by position, then dropping and re-adding the placeholder, keeps it
                // last. For example, [A, B, placeholder] minus position 0 becomes [B,
                // placeholder], and [A, B, C] minus position 1 becomes [A, C, placeholder].
                selectBrandbeen.remove(position);
                selectBrandbeen.remove(defBrand);
                if (selectBrandbeen.size() < 3) {
                    selectBrandbeen.add(defBrand);
                }
                brandAdapter.notifyDataSetChanged();
            }

            @Override
            public void setSelectBrand() {
                Bundle bundle = new Bundle();
                bundle.putBoolean(AppConstant.IS_CATEGROY, false);
                //移除最后一个数据后再传递数据
                selectBrandbeen.remove(defBrand);
                bundle.putSerializable(AppConstant.SELECTED_BRAND, (Serializable) selectBrandbeen);
                bundle.putBoolean("isRegister", true);
                startActivityForResult(BrandSelectActivity.class, bundle, 5);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the brand picker. Its result is not read here; the chosen brands are
        // taken from the SELECT_BRAND event below.
        if (requestCode == 5) {
            LogUtil.showLog("msg----onActivityResult");
        }
    }

    @Subscribe
    public void onEventSelectBrand(EventMessage msg) {
        // Default thread mode, so this runs on whichever thread posts the event; messages with any
        // other msg text are ignored.
        if (msg.msg.equals("SELECT_BRAND")) {
            //获取选择的品牌
            if (msg.data != null) {
                List<BrandBean> msgBrandBean = (List<BrandBean>) msg.data;
                checkSelectBrandList(msgBrandBean);
            }
        }
    }

    private void checkSelectBrandList(List<BrandBean> msgBrandBean) {
        // The received list replaces selectBrandbeen outright, and the placeholder is appended to
        // that same list object when fewer than three brands were chosen. For example, two brands
        // become [A, B, placeholder], while three stay [A, B, C].
        selectBrandbeen = msgBrandBean;
        if (selectBrandbeen.size() < 3) {
            selectBrandbeen.add(defBrand);
        }
        brandAdapter.addBrandItem(selectBrandbeen);
    }

    private void toRegister() {

        // Credentials are copied in only now; the account type is derived from the account text by
        // ContentUtils.
        registerBean.setAccount(account);//账号
        registerBean.setType(ContentUtils.registerAccountType(account));//账号类型
        registerBean.setPassword(pwd);//密码
        registerBean.setAuthcode(authcode);//验证码
        registerBean.setAuthtype(authtype);//用户注册方式
        // The nickname is read back from the label, so it wins over the default set earlier.
        registerBean.setNickname(user_nikename.getText().toString());
        // Checks run in this order, and the first empty field shows its toast and stops; sex and
        // country are normally prefilled by setDefValue.
        if (TextUtils.isEmpty(registerBean.getPortrait_url())) {
            ToastUtils.show(mContext, "请选择头像", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(registerBean.getNickname())) {
            ToastUtils.show(mContext, "请输入昵称", Toast.LENGTH_LONG);
            return;
        }

        if (TextUtils.isEmpty(registerBean.getSex())) {
            ToastUtils.show(mContext, "请选择性别", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(registerBean.getAgelevel())) {
            ToastUtils.show(mContext, "请选择年龄层", Toast.LENGTH_LONG);
            return;
        }

        if (TextUtils.isEmpty(registerBean.getCountry_id())) {
            ToastUtils.show(mContext, "请选择区域", Toast.LENGTH_LONG);
            return;
        }


        // temp is a copy without the placeholder. For example, [A, placeholder] gives [A], while
        // [placeholder] alone gives an empty copy and the brand toast.
        if (selectBrandbeen.size() >= 1) {
            //检测BrandTag2
            List<BrandBean> temp = new ArrayList<>();
            temp.clear();
            temp.addAll(selectBrandbeen);
            temp.remove(defBrand);
            if (temp.size() < 1) {
                ToastUtils.show(mContext, "选择的品牌不少于1个", Toast.LENGTH_LONG);
                return;
            }
            // The activity is pushed onto ActivityManager; autoLogin later calls finishAllActivity
            // on the same manager after opening the next screen.
            ActivityManager.getInstance().pushOneActivity(this);
            if (selectBrandbeen.size() < 3) {
                selectBrandbeen.remove(defBrand);
            }
            // Saved for addTags, which runs after login and needs the brands without the
            // placeholder.
            this.temp = temp;
            // Both fields are JSON strings built from temp.
            registerBean.setBrand(brandid(temp));
            registerBean.setTags(tags(temp));
        }
        LogUtil.showLog("msg----registerbean:" + registerBean.toString());
        // goRegister below is the view callback that continues with login.
        mPresenter.register(registerBean);

    }

    /**
     * 生成注册时提交的tags
     */
    private String tags(List<BrandBean> temp) {
        // Builds one entry per tag, or one per series when a series has no tags; brands without
        // series add nothing. Example: brand A with series S1 (no tags) and S2 (tags t1 and t2)
        // yields (A, S1), (A, S2, t1) and (A, S2, t2).
        List<RegisterTagsBean> registerTagsBeen = new ArrayList<>();
        LogUtil.showLog("msg---selectBrandBeen:" + temp.toString());
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getBrandTag2Been() == null || temp.get(i).getBrandTag2Been().size() <= 0) {
                continue;
            }
            for (int j = 0; j < temp.get(i).getBrandTag2Been().size(); j++) {
                if (temp.get(i).getBrandTag2Been().get(j).getTags() == null || temp.get(i).getBrandTag2Been().get(j).getTags().size() <= 0) {
                    RegisterTagsBean registerTagsBean = new RegisterTagsBean();
                    registerTagsBean.setBrand_id(temp.get(i).getBrand_id());
                    registerTagsBean.setSeries(temp.get(i).getBrandTag2Been().get(j).get_id());
                    registerTagsBeen.add(registerTagsBean);
                    continue;
                }
                for (int k = 0; k < temp.get(i).getBrandTag2Been().get(j).getTags().size(); k++) {
                    RegisterTagsBean registerTagsBean = new RegisterTagsBean();
                    registerTagsBean.setBrand_id(temp.get(i).getBrand_id());
                    registerTagsBean.setSeries(temp.get(i).getBrandTag2Been().get(j).get_id());
                    registerTagsBean.setTags_id(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).get_id());
                    // tags_pid carries the tag's type value.
                    registerTagsBean.setTags_pid(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).getType());
                    registerTagsBeen.add(registerTagsBean);
                }
            }
        }

        LogUtil.showLog("msg---taggson:" + new Gson().toJson(registerTagsBeen));
        // An empty list serialises to "[]".
        return new Gson().toJson(registerTagsBeen);
    }

    private String brandid(List<BrandBean> temp) {
        // One entry per brand, holding its id and all its series ids, with an empty series list
        // when the brand has none. For example, A with S1 and S2 gives one entry for A with [S1,
        // S2].
        List<RegisterBrandBean> registerBrandBeen = new ArrayList<>();

        for (int i = 0; i < temp.size(); i++) {
            RegisterBrandBean registerBrandBean = new RegisterBrandBean();
            registerBrandBean.setBrand_id(temp.get(i).getBrand_id());
            List<String> series = new ArrayList<>();
            if (temp.get(i).getBrandTag2Been() != null) {
                for (int j = 0; j < temp.get(i).getBrandTag2Been().size(); j++) {
                    series.add(temp.get(i).getBrandTag2Been().get(j).get_id());
                }
            }
            registerBrandBean.setSeries(series);
            registerBrandBeen.add(registerBrandBean);
        }
        LogUtil.showLog("msg----brandgson:" + new Gson().toJson(registerBrandBeen));
        return new Gson().toJson(registerBrandBeen);
    }

    @Override
    public void goRegister() {
        // Called through the view contract; after the registered toast it logs in with the
        // credentials just submitted.
        ToastUtils.show(mContext, getString(R.string.registerOK), Toast.LENGTH_LONG);
        //调登录接口
        autoLogin();

    }

    private void autoLogin() {

        // Login type "1" is fixed here; device_id carries the phone model, and the push id comes
        // from the application class.
        String version = BaseInfo.getAppVersion();
        String loginType = "1";
        String device_id = BaseInfo.getPhoneModel();//手机型号
        String jpushid = BhApplication.jpushid;
        // Uses the account, type and password from registerBean, so toRegister must have filled
        // them before this runs.
        Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(),
                        HttpParms.login(registerBean.getAccount()
                                , registerBean.getType()
                                , registerBean.getPassword()
                                , version
                                , loginType
                                , device_id
                                , jpushid))
                .compose(RxSchedulers.<LoginBean>io_main())
                .subscribe(new RxSubscriber<LoginBean>(mContext, LoginBean.class) {
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        //登录成功，保存账户信息
                        login(loginBean.getId(), loginBean.getImtoken());
                        // The account id and token are stored before addTags, because each brand
                        // tag request reads both from CacheConfig.
                        CacheConfig.getInst().saveAccount(loginBean.getId());
                        CacheConfig.getInst().saveToken(loginBean.getToken());
                        addTags(temp);
                        // The next screen is started first; then every activity held by
                        // ActivityManager is finished, including this one, pushed in toRegister.
                        startActivity(RecommendedUserActivity.class);
                        ActivityManager.getInstance().finishAllActivity();
                    }

                    // The no-data and error handlers add nothing here, so a failed login leaves
                    // the user on this screen.
                    @Override
                    protected void _NoData(int responseCode) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 登录网易IM模块
     *
     * @param account
     * @param imToken
     */
    private void login(String account, String imToken) {
        // The IM login runs asynchronously; autoLogin's success handler carries on without waiting
        // for it.
        LoginInfo info = new LoginInfo(account, imToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // On success the account is cached in DemoCache and saved in Preferences,
                        // then notifications are configured; the failure and exception callbacks
                        // do nothing.
                        LogUtil.showLog("msg-登录成功->" + param.getAccount());
                        DemoCache.setAccount(param.getAccount());
                        saveLoginInfo(param.getAccount(), param.getToken());
                        // 初始化消息提醒配置
                        initNotificationConfig();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // A missing stored status bar config falls back to DemoCache's and is saved, so later
        // reads find it; whichever config results is then applied.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    private void addTags(List<BrandBean> temp) {
        addTag(temp);
    }


    private void addTag(List<BrandBean> temp) {
        // Brands without series are skipped, as are series whose tag list is null; a series with
        // an empty tag list still sends a request with no tags.
        for (int i = 0; i < temp.size(); i++) {
            List<BrandAddTagsJSON> tagsJSONS = new ArrayList<>();

            if (temp.get(i).getBrandTag2Been() == null || temp.get(i).getBrandTag2Been().size() <= 0) {
                continue;
            }
            for (int j = 0; j < temp.get(i).getBrandTag2Been().size(); j++) {
                BrandAddTagsJSON brandAddTagsJSON = new BrandAddTagsJSON();
                brandAddTagsJSON.setSeries(temp.get(i).getBrandTag2Been().get(j).get_id());
                List<BrandAddTagsJSON.TagBean> set = new ArrayList<>();
                if (temp.get(i).getBrandTag2Been().get(j).getTags() == null) {
                    continue;
                }
                for (int k = 0; k < temp.get(i).getBrandTag2Been().get(j).getTags().size(); k++) {
                    BrandAddTagsJSON.TagBean tagBean = new BrandAddTagsJSON.TagBean();
                    // Only tags with isfollow 1 are sent.
                    if (temp.get(i).getBrandTag2Been().get(j).getTags().get(k).getIsfollow() == 1) {
                        tagBean.setTags_id(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).get_id());
                        tagBean.setTags_pid(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).getType());
                        set.add(tagBean);
                    }
                }
                brandAddTagsJSON.setTag(set);
                tagsJSONS.add(brandAddTagsJSON);
                // One brandAddTags request is sent per series, carrying the brand id and the
                // account id stored just before in autoLogin.
                BrandAddTagsReqeust mBrandAddTagsReqeust = new BrandAddTagsReqeust();
                mBrandAddTagsReqeust.setTags(new Gson().toJson(tagsJSONS));
                mBrandAddTagsReqeust.setBrand_id(temp.get(i).getBrand_id());
                mBrandAddTagsReqeust.setAccount_id(CacheConfig.getInst().getAccount());
                Api.getDefault()
                        .getApi(CacheConfig.getInst().getToken(),
                                HttpParms.brandAddTags(mBrandAddTagsReqeust))
                        .compose(RxSchedulers.<ResponseBody>io_main())
                        .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
                            @Override
                            protected void _onNext(ResponseBody tagAddRegisterBeen) {
                            }

                            @Override
                            protected void _onNextNoData() {
                                // Success is logged only for an empty-body response; the other
                                // handlers do nothing.
                                LogUtil.showLog("msg----品牌关注成功嘛成功");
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
    }

    @Override
    public void onBackPressed() {
        // A visible area picker is hidden with the current selection left unchanged; only
        // otherwise does back leave the screen.
        if (areaSelectFragment != null && areaSelectFragment.isVisible()) {
            hideAreaFragment(null);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
