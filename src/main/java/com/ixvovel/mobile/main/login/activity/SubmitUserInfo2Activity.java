/*
 * Collects a user's profile for registration and submits it through the presenter as one
 * RegisterBean. The profile is shown as five list rows (portrait, nickname, sex, age level, area)
 * plus a brand list. The rows and the bean start from defaults built from the DefRegister extra.
 * They then change through the popup dialog, the area fragment, image uploads and brand selections
 * that arrive over EventBus. Brand choices are held in selectBrandbeen, and an empty defBrand
 * entry is appended to it whenever it holds fewer than three items. After registration succeeds,
 * the activity logs in over HTTP, logs in to the IM SDK, posts followed tags for each series and
 * opens RecommendedUserActivity.
 */
package com.ixvovel.mobile.main.login.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.ixvovel.mobile.main.login.SelectBean.SelectBean;
import com.ixvovel.mobile.main.login.SelectBean.SelectBrandbean;
import com.ixvovel.mobile.main.login.adapter.UserInfoOptional2Adapter;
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
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.UploadUtils;
import com.ixvovel.mobile.utils.Utils;
import com.ixvovel.mobile.view.PopupDialog;
import com.google.gson.Gson;
import com.selredex.lcommon.baseapp.BaseInfo;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SubmitUserInfo2Activity extends BaseActivity<UserInfoFillInPresenter,UserInfoFillInModel> implements PopupMenu.OnMenuItemClickListener,UserInfoFillInContract.View{

    /**
     * Credentials and profile hints copied from the launching intent's extras; they stay null when
     * the intent carries no extras. account, pwd, authcode and authtype are written into the bean
     * on submit.
     */
    private String account;
    private String pwd;
    private String authcode;
    private String authtype;
    private String nickname;
    private String portrait_url;
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Index of the last tapped row. The dialog's click handler writes its choice into that row, so
     * the value is only -1 before the first tap.
     */
    private int mPosition = -1;
    private int now_position;
    private RecyclerView rv;
    private UserInfoOptional2Adapter adapter;
    private RegisterBean registerBean;
    private List<UserInfoFillIn> userInfoFillIns;
    private UploadUtils utils;
    /**
     * Brands shown by the adapter. checkSelectBrandList replaces this reference with the list from
     * the event, so any holder of the old list stops seeing changes.
     */
    List<BrandBean> selectBrandbeen = new ArrayList<>();
    List<SelectBrandbean> selectBrand = new ArrayList<>();
    List<SelectBrandbean> enterSelectBrand = new ArrayList<>();
    boolean isSelectSeries;
    AreaSelectFragment areaSelectFragment;
    PopupDialog dialog;
    /**
     * Empty BrandBean used as a trailing placeholder entry. It is added and removed through
     * List.remove(Object) and contains, so matching goes through BrandBean.equals.
     */
    private BrandBean defBrand;
    /**
     * The brand list without the placeholder, captured on submit and later read by autoLogin to
     * post followed tags. It stays null if submission happened while selectBrandbeen was empty.
     */
    List<BrandBean> temp;

    @Override
    public int getLayoutId() {
        // Copies the extras into fields. mDefRegister must be present because setDefValue
        // dereferences it without a null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            account = bundle.getString(AppConstant.ACCOUNT);
            pwd = bundle.getString(AppConstant.PASSWORD);
            authcode = bundle.getString(AppConstant.AUTHCODE);
            authtype = bundle.getString(AppConstant.AUTH_TYPE);
            nickname = bundle.getString(AppConstant.NICK_NAME);
            portrait_url = bundle.getString(AppConstant.PORTRAIT_URL);
            mDefRegister = (DefRegister) bundle.getSerializable("defRegister");
        }
        return R.layout.activity_submit_userinfo2;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.userinfo_fill_in));
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTv(getString(R.string.next_step));
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is filled at submit time from the extras and from the adapter's
                // nickName field, so any nickname edit made in the list up to this click is what
                // gets sent.
                registerBean.setAccount(account);
                registerBean.setType(ContentUtils.registerAccountType(account));
                registerBean.setPassword(pwd);
                registerBean.setAuthcode(authcode);
                registerBean.setAuthtype(authtype);
                registerBean.setNickname(adapter.nickName);

                    // Checks run in a fixed order and stop at the first empty field with one
                    // toast. setDefValue presets portrait, sex, age level and country, so while
                    // those defaults stand only the nickname check can fail.
                    if(TextUtils.isEmpty(registerBean.getPortrait_url())){
                        ToastUtils.show(mContext,"请选择头像", Toast.LENGTH_LONG);
                    }else if(TextUtils.isEmpty(registerBean.getNickname())){
                        ToastUtils.show(mContext,"请输入昵称", Toast.LENGTH_LONG);
                    }else if(TextUtils.isEmpty(registerBean.getSex())){
                        ToastUtils.show(mContext,"请选择性别", Toast.LENGTH_LONG);
                    }else if(TextUtils.isEmpty(registerBean.getAgelevel())){
                        ToastUtils.show(mContext,"请选择年龄层", Toast.LENGTH_LONG);
                    }else if(TextUtils.isEmpty(registerBean.getCountry_id())){
                        ToastUtils.show(mContext,"请选择区域", Toast.LENGTH_LONG);
                    }else{
                        if (selectBrandbeen.size()>=1){
                            // Works on a copy so the placeholder can be dropped for counting and
                            // submitting. Example: [A, defBrand] gives temp [A] and passes;
                            // [defBrand] alone gives an empty temp and the toast.
                            List<BrandBean> temp = new ArrayList<>();
                            temp.clear();
                            temp.addAll(selectBrandbeen);
                            temp.remove(defBrand);
                            if (temp.size()<1){
                                ToastUtils.show(mContext,"选择的品牌不少于1个", Toast.LENGTH_LONG);
                                return;
                            }
                            // Registers this activity with ActivityManager so the
                            // finishAllActivity call after login can close it.
                            ActivityManager.getInstance().pushOneActivity(SubmitUserInfo2Activity.this);
                            // With fewer than three entries, the placeholder is removed from the
                            // shown list as well. With three real brands there is no placeholder
                            // to remove.
                            if(selectBrandbeen.size()<3){
                                selectBrandbeen.remove(defBrand);
                            }
                            SubmitUserInfo2Activity.this.temp = temp;
                            // Both JSON strings are built from temp, so the placeholder never
                            // reaches the request.
                            registerBean.setBrand(brandid(temp));
                            registerBean.setTags(tags(temp));
                        }
                        // Also runs when selectBrandbeen is empty; in that case brand and tags are
                        // left unset on the bean.
                        mPresenter.register(registerBean);
                    }
            }
        });
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A single popup dialog is shared by the sex and age rows; initEvents attaches its click
        // handler.
        dialog = new PopupDialog(mContext);
    }

    @Override
    public void initEvents() {
        dialog.setOnItemClickListener(new PopupDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                // mPosition was set by the row tap that opened the dialog. Only rows 2 and 3 open
                // it, so mPosition is 2 or 3 here and picks which bean field and row to update.
                UserInfoFillIn.UserInfoData item = (UserInfoFillIn.UserInfoData) data;
                if(mPosition == 2){
                    // A sex change swaps the default picture only while the portrait is still a
                    // server default image path under /Public/img/; an uploaded portrait is kept.
                    // Value "1" picks one default image and any other value picks the other.
                    if (registerBean.getPortrait_url().startsWith("/Public/img/")){
                        if (item.getValue().equals("1")){
                            userInfoFillIns.get(0).setValue("/Public/img/nansheng.png");
                        }else {
                            userInfoFillIns.get(0).setValue("/Public/img/nvsheng.png");
                        }
                        registerBean.setPortrait_url(userInfoFillIns.get(0).getValue());
                        adapter.notifyDataSetChanged();
                    }
                    registerBean.setSex(item.getValue());
                }
                if(mPosition == 3){
                    registerBean.setAgelevel(item.getValue());
                }
                // The row shows the option's label in des, while value holds the code sent to the
                // server.
                userInfoFillIns.get(mPosition).setDes(item.getDes());
                userInfoFillIns.get(mPosition).setValue(item.getValue());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnCancleBrandLisenter(new UserInfoOptional2Adapter.onCancleBrandLisenter() {
            @Override
            public void setBrandClick() {
                //去选择品牌
                Bundle bundle = new Bundle();
                bundle.putBoolean(AppConstant.IS_CATEGROY,false);
                // The placeholder is stripped before the list is handed to BrandSelectActivity, so
                // the selection screen sees only real brands; onActivityResult puts it back.
                selectBrandbeen.remove(defBrand);
                bundle.putSerializable(AppConstant.SELECTED_BRAND, (Serializable) selectBrandbeen);
                bundle.putBoolean("isRegister",true);
                // Request code 5 is not checked on return. The chosen list itself comes back
                // through the SELECT_BRAND event.
                startActivityForResult(BrandSelectActivity.class,bundle,5);

            }

            @Override
            public void setCancleBrand(int position) {
                // position indexes the list as shown, placeholder included. After removing that
                // item and any placeholder, the placeholder is re-appended when room remains.
                // Example: [A, B, C] with position 1 becomes [A, C, defBrand].
                selectBrandbeen.remove(position);
                selectBrandbeen.remove(defBrand);
                if(selectBrandbeen.size() < 3){
                    selectBrandbeen.add(defBrand);
                }
                adapter.addBrandItem(selectBrandbeen);
            }


        });

    }

    @Override
    public void onClickEvent(View v) {

    }

    /**
     * 给默认显示添加数据
     */
    private void setDefValue(){
        // Fills rows by fixed index, matching the row order from getUserInfoFillin2: 0 portrait, 2
        // sex, 3 age level, 4 area.
        OptionalUtils mOptionalUtils = new OptionalUtils();
        List<SelectBean> agelevel= mOptionalUtils.getAges();
        for (int i = 0; i < agelevel.size(); i++) {
            // The age row takes the option whose value equals the DefRegister age level as text.
            // If no option matches, row 3 stays as it was built.
            if (String.valueOf(mDefRegister.getAgelevel()).equals(agelevel.get(i).getValue())){
                userInfoFillIns.get(3).setDes(agelevel.get(i).getKey());
                userInfoFillIns.get(3).setValue(agelevel.get(i).getValue());
            }
        }
        List<SelectBean> sexs = mOptionalUtils.getSex2();
        // The sex row is preset to the second option returned by getSex2.
        userInfoFillIns.get(2).setDes(sexs.get(1).getKey());
        userInfoFillIns.get(2).setValue(sexs.get(1).getValue());
        // A default server image path stands as the portrait. It satisfies the portrait check on
        // submit and lets the sex dialog swap it.
        userInfoFillIns.get(0).setValue("/Public/img/nvsheng.png");
        registerBean.setPortrait_url(userInfoFillIns.get(0).getValue());
        userInfoFillIns.get(4).setValue("中国-北京-东城区");
        userInfoFillIns.get(4).setDes("中国-北京-东城区");
        adapter.notifyDataSetChanged();
        // The default brand gets one series from DefRegister marked followed (isfollow 1), so
        // brandid() and tags() send that series even if the user never opens brand selection.
        BrandBean brandBean = new BrandBean();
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
        // The placeholder is created once and reused, so later remove and contains calls find this
        // same object.
        defBrand = new BrandBean();
        selectBrandbeen.add(defBrand);
        adapter.addBrandItem(selectBrandbeen);
        // Bean fields are preset so that submitting without touching these rows passes validation.
        // The region ids go with the area text set on row 4.
        registerBean.setSex("0");
        registerBean.setAgelevel("6");

        registerBean.setCountry_id("595372cf9391f32875b7acda");
        registerBean.setProvince_id("5953737e9391f3b274b7acdb");
        registerBean.setCity_id("5953737f9391f3b274b7ad0d");
        registerBean.setArea_id("5953737f9391f3b274b7aecd");
    }

    @Override
    public void initObject() {
        setMVP();
        registerBean = new RegisterBean();
        // Paired with the unregister in onDestroy. Without this registration, the image and brand
        // events would not reach this activity.
        EventBus.getDefault().register(this);
        OptionalUtils optionalUtils = new OptionalUtils();
        userInfoFillIns = optionalUtils.getUserInfoFillin2();
        // The adapter must exist before setDefValue, which calls notifyDataSetChanged and
        // addBrandItem on it.
        adapter = new UserInfoOptional2Adapter(mContext, R.layout.optional_list_item,userInfoFillIns);
        rv.setAdapter(adapter);
        //给默认显示添加数据
        setDefValue();

        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object data, int position) {
                mPosition = position;
                UserInfoFillIn info = (UserInfoFillIn) data;
                if (position == 0){

                    // RxPermissions emits true only when every requested permission is granted, so
                    // the image selector opens only with both storage and camera access.
                    RxPermissions.getInstance(SubmitUserInfo2Activity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(AppConstant.MAX_SIZE_KEY, 1);
                                        bundle.putBoolean("isRegister",true);
                                        bundle.putBoolean("isSetHead",true);
                                        // The picked image is handled by onEvent, which subscribes
                                        // to List<Image> events, not by onActivityResult.
                                        startActivity(ImageSelectorActivity.class,bundle);
                                        SubmitUserInfo2Activity.this.overridePendingTransition(R.anim.select_pic_anim_in, 0);
                                    } else {
                                        ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                                    }
                                }
                            });

                }else if(position == 1){
                } else if(position == 2){
                    // Rows 2 and 3 hand their own options to the shared dialog, whose click
                    // handler reads mPosition to know which row it serves.
                    dialog.setData(info.getTitle(),info.getUserInfoDatas() );
                }else if(position == 3){
                    dialog.setData(info.getTitle(),info.getUserInfoDatas() );

                }else if(position == 4){
                    showAreaFragment();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (!TextUtils.isEmpty(nickname)){
            adapter.nickName = nickname;
        }
        // Row 1 takes the extra nickname even when it is null or empty. adapter.nickName, which
        // submit reads, is only overwritten by a non-empty one.
        userInfoFillIns.get(1).setValue(nickname);
        // A portrait URL from the extras is downloaded, saved locally and then uploaded like a
        // picked image, so the bean ends up with the URL returned by the upload.
        if (!TextUtils.isEmpty(portrait_url)){
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if(granted){
                                final String path = portrait_url;
                                // Download and decoding run on the io scheduler; only the
                                // subscriber below runs on the main thread, where the adapter is
                                // touched.
                                Api.getDefault().downloadNetworkFile(path)
                                        .subscribeOn(Schedulers.io())
                                        .map(new Func1<ResponseBody, File>() {
                                            @Override
                                            public File call(ResponseBody responseBody) {
                                                File file = null;
                                                try {
                                                    Bitmap bitmap = ImageUtils.byteToBitmap(responseBody.bytes());
                                                    // The file name is the current time with a .jpg
                                                    // suffix. An IOException leaves file null.
                                                    file = ImageUtils.savePhotoToSDCard(bitmap, AppConstant.IMAGE_PATH, Utils.getCurrentTime()+".jpg");
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                return file;
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<File>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtil.showLog("TAG", "onError--" + e.getMessage());
                                            }

                                            @Override
                                            public void onNext(File file) {
                                                // A failed save ends here silently, leaving the
                                                // default portrait in place.
                                                if (file == null) {
                                                    return;
                                                }
                                                List<Image> images = new ArrayList<>();
                                                images.add(new Image(file.getPath(), file.getName(), 0L, ""));
                                                // Calls the EventBus handler directly, so a
                                                // downloaded portrait goes through the same upload
                                                // path as a picked one.
                                                onEvent(images);
                                            }
                                        });
                            }else{
                                Toast.makeText(getApplicationContext(),"您没有授权该权限，请在设置中打开授权",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }

    }

    /**
     * 用户照片选择回调
     *
     * @param images
     */

    @Subscribe
    public void onEvent(List<Image> images) {
        // Each call creates a new UploadUtils with the "headpic" argument. When the upload reports
        // a URL, the bean and row 0 take it; progress and errors leave the current portrait
        // unchanged.
        if (images != null) {
            utils = new UploadUtils("headpic", mContext);
            utils.upload(images);
            utils.setOnUploadListener(new UploadUtils.OnUploadListener() {
                @Override
                public void onUploadListener(String url) {
                    // This URL replaces the default image path, so from now on the sex dialog no
                    // longer swaps the portrait.
                    registerBean.setPortrait_url(url);
                    userInfoFillIns.get(0).setValue(url);
                    adapter.notifyDataSetChanged();
                    }

                @Override
                public void progress(long uploadBytes, long totalBytes) {

                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }



    @Subscribe
    public void onEventSelectBrand(EventMessage msg) {
        // Only SELECT_BRAND messages that carry data are handled; the data is cast unchecked to
        // List<BrandBean>.
        if (msg.msg.equals("SELECT_BRAND")&&msg.data!=null){
            List<BrandBean> brandBeen = (List<BrandBean>) msg.data;
            LogUtil.showLog("msg---选择的品牌品牌品牌品牌品牌品牌："+brandBeen.toString());
            checkSelectBrandList(brandBeen);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initObject, so EventBus stops delivering to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // PopupMenu path for sex and age. The menu item's order number becomes the stored code and
        // its title becomes the shown label.
        int id = item.getItemId();
        if (id == R.id.nan || id == R.id.nv) {
            userInfoFillIns.get(2).setDes("" + item.getTitle());
            userInfoFillIns.get(2).setValue(""+item.getOrder());
            adapter.notifyDataSetChanged();
            registerBean.setSex(""+item.getOrder());
        }else  if(id == R.id.age_60_q ||id == R.id.age_60_h|| id == R.id.age_70_h|| id == R.id.age_80_h||id == R.id.age_90_h|| id == R.id.age_00_h){
            userInfoFillIns.get(3).setDes(""+item.getTitle());
            userInfoFillIns.get(3).setValue(""+item.getOrder());
            adapter.notifyDataSetChanged();
            registerBean.setAgelevel(""+item.getOrder());
        }
        return true;
    }
    private void showAreaFragment() {
        // The fragment is created lazily and added to frame_layout only once; later calls just
        // show it. commitAllowingStateLoss keeps the transaction from throwing if state was
        // already saved.
        FragmentTransaction ft = fm.beginTransaction();
        if (areaSelectFragment==null){
            areaSelectFragment = new AreaSelectFragment();
        }
        if (!areaSelectFragment.isAdded()){
            ft.add(R.id.frame_layout,areaSelectFragment);
        }
        ft.show(areaSelectFragment);
        ft.commitAllowingStateLoss();

    }
    /**
     * Hides the area picker and, for a non-null region, writes its label into row 4 and its ids
     * into the bean. onBackPressed passes null to hide the picker without changing anything.
     */
    public void hideAreaFragment(UserInfoReponseBean.Region region) {
        if (areaSelectFragment!=null&&areaSelectFragment.isAdded()){
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(areaSelectFragment);
            ft.commit();
            if (region!=null){
                String strregion = "";
                // For the listed provinces, the label's third part is the area name instead of the
                // city name. Example: country 中国, province 北京, area 东城区 gives 中国-北京-东城区. Empty
                // name parts are left out together with their dash.
                if(region.getProvince_name() != null && (region.getProvince_name().equals("北京") ||region.getProvince_name().equals("上海") ||region.getProvince_name().equals("天津")
                        ||region.getProvince_name().equals("重庆")||region.getProvince_name().equals("香港")||region.getProvince_name().equals("台湾"))){
                    strregion = region.getCountry()+(TextUtils.isEmpty(region.getProvince_name())?"":"-"+region.getProvince_name())+(TextUtils.isEmpty(region.getArea_name())?"":("-"+region.getArea_name()));
                }else{
                    strregion = region.getCountry()+(TextUtils.isEmpty(region.getProvince_name())?"":"-"+region.getProvince_name())+(TextUtils.isEmpty(region.getCity_name())?"":("-"+region.getCity_name()));
                }

                userInfoFillIns.get(4).setDes(strregion);
                // The row value is cleared; validation reads country_id from the bean, not from
                // the row.
                userInfoFillIns.get(4).setValue("");
                adapter.notifyDataSetChanged();
                registerBean.setCountry_id(region.getCountry_id());
                registerBean.setProvince_id(region.getProvince_id());
                registerBean.setArea_id(region.getArea_id());
                if(region.getProvince_name() != null && (region.getProvince_name().equals("北京") ||region.getProvince_name().equals("上海") ||region.getProvince_name().equals("天津")
                        ||region.getProvince_name().equals("重庆")||region.getProvince_name().equals("香港")||region.getProvince_name().equals("台湾"))){
                    // For the same provinces, the area id is also sent as the city id, mirroring
                    // the label choice above.
                    registerBean.setCity_id(region.getArea_id());
                }else{
                    registerBean.setCity_id(region.getCity_id());
                }


                LogUtil.showLog("msg----country:"+region.getCountry_id()+":name:"+region.getCountry());
                LogUtil.showLog("msg----country:"+region.getProvince_id()+":name:"+region.getProvince_name());
                LogUtil.showLog("msg----country:"+region.getCity_id()+":name:"+region.getCity_name());
                LogUtil.showLog("msg----country:"+region.getArea_id()+":name:"+region.getArea_name());

            }
        }
    }

    //从品牌选择页面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code and result, including a cancelled brand selection. It restores
        // the placeholder that setBrandClick removed, and the contains check avoids adding a
        // second one when onEventSelectBrand has already appended it.
        super.onActivityResult(requestCode, resultCode, data);
        if(selectBrandbeen.size() < 3){
            if (!selectBrandbeen.contains(defBrand)) {
                selectBrandbeen.add(defBrand);
            }
            adapter.addBrandItem(selectBrandbeen);
        }
    }
    //系统返回键
    @Override
    public void onBackPressed() {
        // Back first closes an open area picker, leaving the region unchanged, and only otherwise
        // leaves the activity.
        if (areaSelectFragment!=null&&areaSelectFragment.isVisible()){
            hideAreaFragment(null);
            return;
        }
        super.onBackPressed();
    }
    /**
     * 选中品牌
     */
    private void checkSelectBrandList(List<BrandBean> brandBeen) {

        // The event's list becomes the shown list itself, with the placeholder appended when it
        // has fewer than three entries. Example: two brands give [A, B, defBrand]; three give [A,
        // B, C].
        selectBrandbeen = brandBeen;
        if(selectBrandbeen.size() < 3){
            selectBrandbeen.add(defBrand);
        }
        adapter.addBrandItem(selectBrandbeen);

    }

    /**
     * Builds one RegisterTagsBean per series, or per tag of a series, of each brand that has at
     * least one series. Brands without series
     * are left out of the tags JSON.
     */
    private String tags(List<BrandBean> temp){

        // Every tag of a series is included, whatever its isfollow value. Example: brand A with
        // series s1 carrying tags t1 and t2, plus series s2 with none, yields three entries: (A,
        // s1, t1), (A, s1, t2) and (A, s2). Each tag's type goes into tags_pid.
        List<RegisterTagsBean> registerTagsBeen = new ArrayList<>();
        LogUtil.showLog("msg---selectBrandBeen:"+temp.toString());
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getBrandTag2Been()!=null&&temp.get(i).getBrandTag2Been().size()>0){
                for (int j = 0; j <temp.get(i).getBrandTag2Been().size(); j++) {
                    if (temp.get(i).getBrandTag2Been().get(j).getTags()!=null&&temp.get(i).getBrandTag2Been().get(j).getTags().size()>0){
                        for (int k = 0; k <temp.get(i).getBrandTag2Been().get(j).getTags().size(); k++) {
                            RegisterTagsBean registerTagsBean = new RegisterTagsBean();
                            registerTagsBean.setBrand_id(temp.get(i).getBrand_id());
                            registerTagsBean.setSeries(temp.get(i).getBrandTag2Been().get(j).get_id());
                            registerTagsBean.setTags_id(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).get_id());
                            registerTagsBean.setTags_pid(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).getType());
                            registerTagsBeen.add(registerTagsBean);
                        }
                    } else {
                        RegisterTagsBean registerTagsBean = new RegisterTagsBean();
                        registerTagsBean.setBrand_id(temp.get(i).getBrand_id());
                        registerTagsBean.setSeries(temp.get(i).getBrandTag2Been().get(j).get_id());
                        registerTagsBeen.add(registerTagsBean);
                    }
                }
            }
        }
        LogUtil.showLog("msg---taggson:"+ new Gson().toJson(registerTagsBeen));
        return new Gson().toJson(registerTagsBeen);
    }

    private String brandid(List<BrandBean> temp){

        // One entry per brand with all of its series ids; a brand without series still appears
        // with an empty list. Example: [A{s1, s2}, B{}] gives A with [s1, s2] and B with [].
        List<RegisterBrandBean> registerBrandBeen = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            RegisterBrandBean registerBrandBean = new RegisterBrandBean();
            registerBrandBean.setBrand_id(temp.get(i).getBrand_id());
            List<String> series = new ArrayList<>();
            if (temp.get(i).getBrandTag2Been()!=null){
                for (int j = 0; j <temp.get(i).getBrandTag2Been().size(); j++) {
                    series.add(temp.get(i).getBrandTag2Been().get(j).get_id());
                }
            }
            registerBrandBean.setSeries(series);
            registerBrandBeen.add(registerBrandBean);
        }
        LogUtil.showLog("msg----brandgson:"+ new Gson().toJson(registerBrandBeen));
        return new Gson().toJson(registerBrandBeen);
    }

    /**
     * 选中品牌
     */
    private void checkSelectBrand(BrandBean mBrandBean){
            // Appends one brand, then the placeholder when the list has fewer than three entries,
            // and refreshes the adapter.
            LogUtil.showLog("msg---brand_:"+mBrandBean.toString());
            selectBrandbeen.add(mBrandBean);
        if(selectBrandbeen.size() < 3){
            selectBrandbeen.add(defBrand);
        }
        adapter.addBrandItem(selectBrandbeen);
    }



    /**
     * 用户信息填写返回回调
     * @param mList
     */
    @Override
    public void setOptionals(List<UserInfoFillIn> mList) {

    }

    /**
     * 注册成功
     */
    @Override
    public void goRegister() {
        // Called by the presenter after register succeeds. Login follows immediately with the
        // account and password already stored on the bean.
        ToastUtils.show(mContext,getString(R.string.registerOK), Toast.LENGTH_LONG);
        //注册成功后自动登录
        autoLogin();

    }

    /**
     * check
     */
    @Override
    public void verification(RegisterBean registerBean) {

    }


    private void autoLogin(){
        String version = BaseInfo.getAppVersion();
        String device = "1";//设备类型 Android=1
        String device_id = BaseInfo.getPhoneModel();//设备号，存手机型号
        String push_token = BhApplication.jpushid;//推送	push_token

        // Logs in with the account, type and password saved on the bean at submit time, passing
        // the current CacheConfig token to getApi.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.login(registerBean.getAccount(),registerBean.getType(),registerBean.getPassword(),version,device,device_id,push_token))
                .compose(RxSchedulers.<LoginBean>io_main())
                .subscribe(new RxSubscriber<LoginBean>(mContext,LoginBean.class) {
                    @Override
                    protected void _onNext(LoginBean loginBean) {
                        // Order matters here: account and token go into CacheConfig before
                        // addTags, because each tag request reads both from there.
                        login(loginBean.getId(),loginBean.getImtoken());
                        CacheConfig.getInst().saveAccount(loginBean.getId());
                        CacheConfig.getInst().saveToken(loginBean.getToken());

                        addTags(temp);

                        startActivity(RecommendedUserActivity.class);
                        // Closes the activities pushed to ActivityManager, including this one,
                        // which was pushed on submit.
                        ActivityManager.getInstance().finishAllActivity();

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

    //login
    private DefRegister mDefRegister;
    /**
     * Logs in to the IM SDK with the server's user id and IM token. On success the account goes
     * into DemoCache and Preferences and notification settings are applied; failures and
     * exceptions are ignored.
     */
    private void login(String acc_spring,String pwd_imtoken){
        final LoginInfo loginInfo = new LoginInfo(acc_spring,pwd_imtoken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.showLog("msg-"+"登录成功->"+param.getAccount());
                        DemoCache.setAccount(param.getAccount());
                        saveLoginInfo(param.getAccount(), param.getToken());
                        // 初始化消息提醒
                        initNotificationConfig();
                    }

                    @Override
                    public void onFailed(int code) {}

                    @Override
                    public void onException(Throwable exception) {}
                };

        // 调用SDK登录接口，登录结果回调
        AuthService authService = NIMClient.getService(AuthService.class);
        // 登录
        authService.login(loginInfo)
                .setCallback(callback);
    }
    private void saveLoginInfo(final String account, final String token) {
        // Persists the IM account and token through Preferences.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status bar config has been saved yet, the one from DemoCache is used and stored,
        // so later reads find a saved config.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 标签关注
     * @param temp
     */
    private void addTags(List<BrandBean> temp){
        // Delegates straight to addTag.
        addTag(temp);
    }

    // 每个系列单独提交一次关注的标签
    private void addTag(List<BrandBean> temp){

        // tagsJSONS is recreated for each brand but not for each series. Each series is added to
        // it, and its request carries every series of that brand handled so far. Example: brand A
        // with s1 and s2 sends [s1], then [s1, s2].
        List<BrandAddTagsJSON> tagsJSONS ;
        BrandAddTagsJSON brandAddTagsJSON;
        for (int i = 0; i < temp.size(); i++) {
            tagsJSONS = new ArrayList<>();
            if (temp.get(i).getBrandTag2Been()!=null&&temp.get(i).getBrandTag2Been().size()>0){
                for (int j = 0; j <temp.get(i).getBrandTag2Been().size(); j++) {
                    brandAddTagsJSON = new BrandAddTagsJSON();
                    brandAddTagsJSON.setSeries(temp.get(i).getBrandTag2Been().get(j).get_id());
                    List<BrandAddTagsJSON.TagBean> set = new ArrayList<>();
                    // A series whose tags list is null sends no request. A list with no followed
                    // tags sends the series with an empty tag array.
                    if (temp.get(i).getBrandTag2Been().get(j).getTags() != null) {
                        for (int k = 0; k < temp.get(i).getBrandTag2Been().get(j).getTags().size(); k++) {
                            BrandAddTagsJSON.TagBean tagBean = new BrandAddTagsJSON.TagBean();
                            // Only tags with isfollow equal to 1 are included.
                            if (temp.get(i).getBrandTag2Been().get(j).getTags().get(k).getIsfollow()==1){
                                tagBean.setTags_id(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).get_id());
                                tagBean.setTags_pid(temp.get(i).getBrandTag2Been().get(j).getTags().get(k).getType());
                                set.add(tagBean);
                            }
                        }
                        brandAddTagsJSON.setTag(set);
                        tagsJSONS.add(brandAddTagsJSON);

                        BrandAddTagsReqeust mBrandAddTagsReqeust = new BrandAddTagsReqeust();
                        mBrandAddTagsReqeust.setTags(new Gson().toJson(tagsJSONS));
                        mBrandAddTagsReqeust.setBrand_id(temp.get(i).getBrand_id()
                        );
                        // Account id and token come from CacheConfig, which autoLogin filled just
                        // before this runs.
                        mBrandAddTagsReqeust.setAccount_id(CacheConfig.getInst().getAccount());
                        Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brandAddTags(mBrandAddTagsReqeust))
                                .compose(RxSchedulers.<ResponseBody>io_main())
                                .subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
                                    @Override
                                    protected void _onNext(ResponseBody responseBody) {

                                    }

                                    @Override
                                    protected void _onNextNoData() {
                                        // Logs an empty-data response; the other outcomes are
                                        // ignored.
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
        }
    }

}
