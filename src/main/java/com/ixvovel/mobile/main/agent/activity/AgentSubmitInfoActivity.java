/*
 * Collects a broker application (photo, name, document type and number, sex, phone, email with two
 * opt-in flags, residence region, mailing address and zip code), checks it and sends it through
 * the presenter's brokerApply. When an "agentInfo" extra is present, the form starts filled from
 * that record and the screen is titled as an edit. A picked photo arrives as an EventBus
 * List<Image> event and is uploaded; the returned URL becomes imagePath. The region comes from an
 * embedded AreaSelectFragment, which is hidden again through hideAreaFragment. EventBus
 * registration happens in getLayoutId and is undone in onDestroy; on success the activity posts
 * "AgentApply" and finishes every activity tracked by ActivityManager.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.main.agent.contract.ApplyAgentContract;
import com.ixvovel.mobile.main.agent.model.ApplyAgentModel;
import com.ixvovel.mobile.main.agent.presenter.ApplyAgentPresenter;
import com.ixvovel.mobile.main.ixvovel.bean.TauntBean;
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
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgentSubmitInfoActivity extends BaseActivity<ApplyAgentPresenter, ApplyAgentModel> implements ApplyAgentContract.View{
    private EditText input_name;
    private EditText input_identitycard_type;
    private EditText input_phone;
    private EditText input_email;
    private EditText input_address;
    private EditText input_zip_code;
    private LinearLayout btn_identitycard_type;
    /**
     * The _id of the chosen document type. It stays empty until the chooser dialog or modify sets
     * it, and submit rejects it while empty.
     */
    private String identitycard_type="";
    private LinearLayout btn_sex;
    private LinearLayout btn_area;
    private LinearLayout btn_check1;
    private LinearLayout btn_check2;
    private ImageView iv_check1;
    private ImageView iv_check2;
    private ImageView btn_cancel;
    private SimpleDraweeView choose_image;
    private TextView btn_submit;
    private TextView identitycard_name;
    private TextView tv_sex;
    private TextView address;
    /**
     * The photo value that is sent to the server. The upload callback sets it to the returned URL,
     * modify sets it to the stored lifepic, and cancel or an upload error clear it. An empty value
     * blocks submit.
     */
    private String imagePath="";
    private String sex="";
    private UploadUtils uploadUtils;
    /**
     * Tells the one chooser dialog callback whether the pick is a sex or a document type.
     * onClickEvent sets it before the user can pick.
     */
    private boolean isSex;
    private AgentInfo.InfoBean mAgentInfo;
    /**
     * "0"/"1" strings passed unchanged to brokerApply. checkedPhone and checkedEmail toggle them,
     * and modify sets them from the record's allow flags.
     */
    private String isCheckPhone="0";
    private String isCheckEmail="0";
    private String area="";
    /**
     * Stays null until an area is chosen or modify rebuilds it. submit refuses to send while it is
     * null, and then serializes it into area.
     */
    private UserInfoReponseBean.Region region;
    FragmentManager fm= getSupportFragmentManager();
    AreaSelectFragment areaSelectFragment;
    @Override
    public int getLayoutId() {
        // Registers for the List<Image> photo event, paired with the unregister in onDestroy.
        // mAgentInfo read here decides edit mode in initView and initObject.
        EventBus.getDefault().register(this);
        Bundle bundle =getIntent().getExtras();
        if(bundle!=null){
            mAgentInfo= (AgentInfo.InfoBean) bundle.getSerializable("agentInfo");
        }
        return R.layout.activity_applu_input_info;
    }

    @Override
    public void initView() {
        mTitleBar=(TitleBar)findViewById(R.id.title_bar);
        if(mAgentInfo!=null){
            mTitleBar.setTitle("修改资料");
        }else {
            mTitleBar.setTitle("口碑经纪人申请");
        }

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        input_name = (EditText) findViewById(R.id.input_name);
        input_identitycard_type = (EditText) findViewById(R.id.input_identitycard_type);
        input_phone = (EditText) findViewById(R.id.input_phone);
        input_email = (EditText) findViewById(R.id.input_email);
        input_address = (EditText) findViewById(R.id.input_address);
        input_zip_code = (EditText) findViewById(R.id.input_zip_code);
        btn_identitycard_type = (LinearLayout) findViewById(R.id.btn_identitycard_type);
        btn_sex = (LinearLayout) findViewById(R.id.btn_sex);
        btn_area = (LinearLayout) findViewById(R.id.btn_area);
        btn_check1 = (LinearLayout) findViewById(R.id.btn_check1);
        btn_check2 = (LinearLayout) findViewById(R.id.btn_check2);
        iv_check1 = (ImageView) findViewById(R.id.iv_check1);
        iv_check2 = (ImageView) findViewById(R.id.iv_check2);
        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        choose_image = (SimpleDraweeView) findViewById(R.id.choose_image);
        btn_submit = (TextView)findViewById(R.id.btn_submit);
        identitycard_name = (TextView)findViewById(R.id.identitycard_name);
        tv_sex = (TextView)findViewById(R.id.tv_sex);
        address=(TextView)findViewById(R.id.address);
    }

    @Override
    public void initEvents() {
        // Every listener is the activity itself. onClickEvent tells the sources apart by comparing
        // the clicked view with these fields.
        btn_identitycard_type.setOnClickListener(this);
        btn_sex.setOnClickListener(this);
        btn_area.setOnClickListener(this);
        btn_check1.setOnClickListener(this);
        btn_check2.setOnClickListener(this);
        iv_check1.setOnClickListener(this);
        iv_check2.setOnClickListener(this);
        choose_image.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Both chooser rows share chooseDocumentType. isSex is only read when the user picks an
        // item, so setting it just after the call is still in time.
        if(v==btn_identitycard_type){
            chooseDocumentType(ContentUtils.getTypes());
            isSex=false;
        }else if(v==btn_sex){
            isSex=true;
            chooseDocumentType(ContentUtils.getSexs());

        }else if(v==btn_area){
            showAreaFragment();
        }else if(v==btn_check1||v==iv_check1){
            checkedPhone();
        }else if(v==btn_check2||v==iv_check2){
            checkedEmail();
        }
        else if(v==btn_submit) {
            submit();
        }else if(v ==choose_image){
            // Opens the image selector limited to one image. The picked image is taken in by
            // onEvent, not by onActivityResult.
            Bundle bundel=new Bundle();
            bundel.putInt(AppConstant.MAX_SIZE_KEY,1);
            bundel.putBoolean("isSetHead",true);
            bundel.putBoolean("isRegister",true);
            startActivity(ImageSelectorActivity.class,bundel);
            overridePendingTransition(R.anim.select_pic_anim_in, 0);
        }else if(v ==btn_cancel){
            // This resets the preview and clears imagePath, so submit() asks for a photo again.
            imagePath="";
            choose_image.setImageResource(R.mipmap.tianjia_fb);
            btn_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObject() {
        // Tracked here so that finishAllActivity in brokerApply also closes this screen.
        ActivityManager.getInstance().pushOneActivity(this);
        // modify only writes views and fields, so it can run before setMVP.
        if(mAgentInfo!=null){
            modify(mAgentInfo);
        }
        setMVP();
    }

    private void checkedPhone(){
        // Flips the flag and the icon together. For example, "0" becomes "1" and shows the checked
        // icon, and a second tap returns to "0".
        if(isCheckPhone.equals("0")){
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckPhone="1";
        }else {
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckPhone="0";
        }
    }
    private void checkedEmail(){
        if(isCheckEmail.equals("0")){
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckEmail="1";
        }else {
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckEmail="0";
        }
    }


    /**
     * Fills the form from a saved record. The stored document type and sex are used as list
     * indexes: an identitycard_type of 2 selects the third entry of ContentUtils.getTypes(), and
     * that entry's _id becomes identitycard_type.
     */
    private void modify(AgentInfo.InfoBean agentInfo){
        btn_cancel.setVisibility(View.VISIBLE);
        // Keeping the stored picture lets submit pass without a new upload. The cancel button is
        // shown so the user can still clear it.
        imagePath=agentInfo.getLifepic();
        choose_image.setImageURI(Uri.parse("http://img-admin.example/"+agentInfo.getLifepic()));
        input_name.setText(agentInfo.getName());
        identitycard_name.setText(ContentUtils.getTypes().get(agentInfo.getIdentitycard_type()).getName());
        identitycard_type=ContentUtils.getTypes().get(agentInfo.getIdentitycard_type()).get_id();
        input_identitycard_type.setText(agentInfo.getIdentity_number());
        tv_sex.setText(ContentUtils.getSexs().get(agentInfo.getSex()).getName());
        sex=ContentUtils.getSexs().get(agentInfo.getSex()).get_id();
        input_phone.setText(agentInfo.getPhone());
        input_email.setText(agentInfo.getEmail());

        if(agentInfo.getAllow_phone()==1){
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckPhone="1";
        }else {
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckPhone="0";
        }

        if(agentInfo.getAllow_email()==1){
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_cli);
            isCheckEmail="1";
        }else {
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_nor);
            isCheckEmail="0";
        }
        input_zip_code.setText(agentInfo.getRegion().getZipcode().toString());
        // Label rule: with no province, show the country only; with a province but no city, show
        // country-province-area; otherwise show country-province-city.
        if(agentInfo.getRegion().getProvince_name()==null){
            address.setText((agentInfo.getRegion().getCountry_name()));
        }else if(agentInfo.getRegion().getCity_name()==null){
            address.setText((agentInfo.getRegion().getCountry_name()+"-"+agentInfo.getRegion().getProvince_name()+"-"+agentInfo.getRegion().getArea_name()));
        }else {
            address.setText((agentInfo.getRegion().getCountry_name()+"-"+agentInfo.getRegion().getProvince_name()+"-"+agentInfo.getRegion().getCity_name()));
        }

        input_address.setText(agentInfo.getRegion().getAddress());

        // Rebuilds a Region with every id turned into a string. Province, city and area ids are
        // copied only when present, so a country-only record leaves them unset.
        region=new UserInfoReponseBean.Region();
        region.setAddress(agentInfo.getRegion().getAddress());
        region.setZipcode(agentInfo.getRegion().getZipcode().toString());
        region.setCountry_id(agentInfo.getRegion().getCountry_id().toString());
        if(agentInfo.getRegion().getProvince_id()!=null)
            region.setProvince_id(agentInfo.getRegion().getProvince_id().toString());
        if(agentInfo.getRegion().getCity_id()!=null)
            region.setCity_id(agentInfo.getRegion().getCity_id().toString());
        if(agentInfo.getRegion().getArea_id()!=null)
            region.setArea_id(agentInfo.getRegion().getArea_id().toString());

        // Pre-serialized for edit mode. submit overwrites it with fresh JSON before sending.
        area=new Gson().toJson(region);



    }

    /**
     * Validates in a fixed order, and the first failure shows a toast and stops. Text fields also
     * take focus. Only when every check passes are the address and zip code written into region,
     * the region serialized into area and the request sent.
     */
    private void submit(){
        String name = input_name.getText().toString();
        String identitycard_code = input_identitycard_type.getText().toString();
        String phone = input_phone.getText().toString();
        String email = input_email.getText().toString();
        String address = input_address.getText().toString();
        String zip_code = input_zip_code.getText().toString();

        if(imagePath.equals("")){
            ToastUtils.show(mContext,"请选择照片",Toast.LENGTH_LONG);
        }else if(TextUtils.isEmpty(name)){
            ToastUtils.show(mContext,"请输入姓名",Toast.LENGTH_LONG);
            input_name.requestFocus();
        }else if(identitycard_type.equals("")){
            ToastUtils.show(mContext,"请选择证件类型",Toast.LENGTH_LONG);
        }else if(TextUtils.isEmpty(identitycard_code)){
            ToastUtils.show(mContext,"请输入证件号码",Toast.LENGTH_LONG);
            input_identitycard_type.requestFocus();
        }else if(sex.equals("")){
            ToastUtils.show(mContext,"请选择性别",Toast.LENGTH_LONG);
        }else if(TextUtils.isEmpty(phone)){
            ToastUtils.show(mContext,"请输入电话号码",Toast.LENGTH_LONG);
            input_phone.requestFocus();
        }else if(TextUtils.isEmpty(email)){
            ToastUtils.show(mContext,"请输入邮箱",Toast.LENGTH_LONG);
            input_email.requestFocus();
        }else if(region==null){
            ToastUtils.show(mContext,"选择居住地",Toast.LENGTH_LONG);
        }else if(TextUtils.isEmpty(address)){
            ToastUtils.show(mContext,"请输入收件地址",Toast.LENGTH_LONG);
            input_address.requestFocus();
        }else if(TextUtils.isEmpty(zip_code)){
            ToastUtils.show(mContext,"请输入邮政编码",Toast.LENGTH_LONG);
            input_zip_code.requestFocus();
        }else {
            // The typed address and zip code replace whatever modify or the area selector put in
            // region, so the JSON carries the latest input.
            region.setAddress(address);
            region.setZipcode(zip_code);
            area=new Gson().toJson(region);
            LogUtil.showLog("msg--->regionjson"+area);
            // The account comes first, and the two opt-in flags go as "0"/"1" strings. area is the
            // JSON built just above.
            mPresenter.brokerApply(CacheConfig.getInst().getAccount(),name,identitycard_type,identitycard_code, imagePath, phone, email, isCheckPhone, isCheckEmail, sex, area);
        }
    }

    @Override
    public void brokerApply() {
        ToastUtils.show(mContext,"口碑经纪人申请成功，等待审核...",Toast.LENGTH_LONG);
        EventBus.getDefault().post("AgentApply");
        ActivityManager.getInstance().finishAllActivity();

    }

    /**
     * Shows one chooser dialog for either list. The pick stores the item's _id in sex or
     * identitycard_type (chosen by isSex), shows its name in the matching label, and dismisses the
     * dialog.
     */
    private void chooseDocumentType(final List<TauntBean>  list){
        final AgentChooseTypeDialog dialog = new AgentChooseTypeDialog(mContext,list);
        dialog.show();
        dialog.setTauntTypeDialogLisenter(new TauntTypeDialog.tauntTypeDialogLisenter() {
            @Override
            public void setChooseType(TauntBean chooseType) {
                if(isSex){
                    sex=chooseType.get_id();
                    tv_sex.setText(chooseType.getName());
                }else {
                    identitycard_type=chooseType.get_id();
                    identitycard_name.setText(chooseType.getName());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final List<Image> images){
        if(images!=null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_cancel.setVisibility(View.VISIBLE);
                    choose_image.setImageURI(Uri.parse("file://"+images.get(0).getPath()));
                    // The listener is attached after upload() is started. An upload error clears
                    // imagePath and the preview, and tells the user.
                    uploadUtils=new UploadUtils("headpic",mContext);
                    uploadUtils.upload(images);
                    uploadUtils.setOnUploadListener(new UploadUtils.OnUploadListener() {
                        @Override
                        public void onUploadListener(String urlString) {
                            // Stores the uploaded URL that submit sends as imagePath.
                            imagePath=urlString;
                        }

                        @Override
                        public void progress(long currentBytes, long totalBytes) {
                        }

                        @Override
                        public void onError(String info) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Resets the same way as the cancel button, so submit asks for
                                    // a photo again.
                                    imagePath="";
                                    choose_image.setImageResource(R.mipmap.tianjia_fb);
                                    btn_cancel.setVisibility(View.GONE);
                                    ToastUtils.show(mContext,"照片上传失败，请重新选择",Toast.LENGTH_LONG);
                                }
                            });
                        }
                    });
                }
            });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==100) {
            if (data != null) {
                List<AreaSelectBean> areaSelectBeen = (List<AreaSelectBean>) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
                region = ContentUtils.getRegion(areaSelectBeen);
                if(region.getCountry().equals("中国"))
                    address.setText(region.getCountry() + "-" +region.getProvince_name() + "-" + region.getCity_name() + "-" + region.getArea_name());
                else
                    address.setText(region.getCountry());

            }
        }
    }

    private void showAreaFragment() {
        // Creates the fragment once and adds it to frame_layout only the first time; later calls
        // just show the same instance. commitAllowingStateLoss lets the commit go through even
        // after state has been saved.
        FragmentTransaction ft = fm.beginTransaction();
        if(areaSelectFragment == null)
            areaSelectFragment = new AreaSelectFragment();
        if(!areaSelectFragment.isAdded()){
            ft.add(R.id.frame_layout, areaSelectFragment);
        }
        ft.show(areaSelectFragment);
        ft.commitAllowingStateLoss();
    }
    /**
     * Hides the area fragment. A non-null region replaces the current selection and relabels the
     * address with the same rule as modify, using getCountry. A null region keeps the previous
     * selection.
     */
    public void hideAreaFragment(UserInfoReponseBean.Region region){
        if (areaSelectFragment != null && areaSelectFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(areaSelectFragment);
            ft.commit();

            if(region!=null){
                this.region = region;
                if(region.getProvince_name() == null){
                    address.setText(region.getCountry());
                }else if(region.getCity_name() == null){
                    address.setText(region.getCountry()+"-"+region.getProvince_name()+"-"+region.getArea_name());
                }else {
                    address.setText(region.getCountry()+"-"+region.getProvince_name()+"-"+region.getCity_name());
                }

                LogUtil.showLog("TAG", "hideAreaFragment-->" + region.toString());

                this.region.setCountry_id(region.getCountry_id());
                this.region.setProvince_id(region.getProvince_id());
                this.region.setCity_id(region.getCity_id());
                this.region.setArea_id(region.getArea_id());
            }

        }
    }


}
