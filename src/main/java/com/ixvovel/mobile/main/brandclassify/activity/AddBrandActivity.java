/*
 * Collects a new brand's logo, Chinese and English names, category, country, introduction and an
 * optional legal name, validates them and passes them to the presenter's addBrand. The logo is
 * picked in ImageSelectorActivity, arrives as a List<Image> over EventBus and is uploaded with
 * UploadUtils, whose result string becomes imagePath. Category and country come back through
 * onActivityResult under request codes 15 and 100. Two agreement toggles are kept as "0"/"1"
 * strings. When addBrandOK is called, the screen shows a pending-review toast and closes.
 */
package com.ixvovel.mobile.main.brandclassify.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.ixvovel.mobile.main.brandclassify.contract.AddBrandContract;
import com.ixvovel.mobile.main.brandclassify.model.AddBrandModel;
import com.ixvovel.mobile.main.brandclassify.presenter.AddBrandPresenter;
import com.ixvovel.mobile.main.login.activity.BrandSelectActivity;
import com.ixvovel.mobile.main.login.activity.RegisterAgreementActivity;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.UploadUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.NoLineClickSpan;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加品牌页面
 */

public class AddBrandActivity extends BaseActivity<AddBrandPresenter, AddBrandModel> implements AddBrandContract.View{

    private SimpleDraweeView choose_image;
    private ImageView btn_cancel, iv_check1, iv_check2;
    private EditText input_barnad_name,english_name, brand_class_name, brand_introduce, add_brand_user_name;
    private TextView brand_class, brand_country, tv_agreement,btn_enter;
    private LinearLayout btn_check1, btn_check2,btn_brand_class,btn_brand_country;
    /**
     * Empty strings mean "not chosen"; imagePath stays empty until an upload reports back, and
     * that is what setAddBrand checks for the logo.
     */
    private String classID = "", countryID = "",imagePath="";
    /**
     * "0" means unchecked and "1" checked; checked1 and checked2 flip them together with their
     * icons.
     */
    private String strCheck1="0", strCheck2 ="0";

    private UploadUtils uploadUtils;

    @Override
    public int getLayoutId() {
        // Registration happens here, when the layout id is requested, so onEvent can receive Image
        // lists posted on the default bus; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_add_brand;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("添加品牌");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        choose_image = (SimpleDraweeView) findViewById(R.id.choose_image);
        btn_cancel =(ImageView) findViewById(R.id.btn_cancel);
        input_barnad_name = (EditText) findViewById(R.id.input_barnad_name);
        english_name = (EditText) findViewById(R.id.english_name);
        brand_class_name = (EditText) findViewById(R.id.brand_class_name);
        brand_introduce = (EditText) findViewById(R.id.brand_introduce);
        add_brand_user_name = (EditText) findViewById(R.id.add_brand_user_name);
        brand_class = (TextView) findViewById(R.id.brand_class);
        brand_country = (TextView) findViewById(R.id.brand_country);
        tv_agreement=(TextView)findViewById(R.id.tv_agreement);
        btn_check1 = (LinearLayout) findViewById(R.id.btn_check1);
        btn_check2 = (LinearLayout) findViewById(R.id.btn_check2);
        btn_brand_class=(LinearLayout)findViewById(R.id.btn_brand_class);
        btn_brand_country=(LinearLayout)findViewById(R.id.btn_brand_country);
        iv_check1 = (ImageView) findViewById(R.id.iv_check1);
        iv_check2 = (ImageView) findViewById(R.id.iv_check2);
        btn_enter=(TextView)findViewById(R.id.btn_enter);
    }

    @Override
    public void initEvents() {
        // The activity itself is passed as the listener for every control, and onClickEvent tells
        // them apart by comparing the clicked view with these fields.
        choose_image.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_check1.setOnClickListener(this);
        btn_check2.setOnClickListener(this);
        iv_check1.setOnClickListener(this);
        iv_check2.setOnClickListener(this);
        btn_brand_country.setOnClickListener(this);
        btn_brand_class.setOnClickListener(this);
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == choose_image) {
            Bundle bund = new Bundle();
            // Limits the picker to one image, which matches onEvent reading only the first item.
            bund.putInt(AppConstant.MAX_SIZE_KEY, 1);
            bund.putBoolean("isSetHead", true);
            startActivity(ImageSelectorActivity.class, bund);
            overridePendingTransition(R.anim.select_pic_anim_in, 0);
        }else if (v==btn_cancel){
            // The preview, the cancel button and imagePath are reset, so the logo check in
            // setAddBrand asks for a logo again after a cancel.
            choose_image.setImageResource(R.mipmap.tianjia_fb);
            btn_cancel.setVisibility(View.GONE);
            imagePath="";
            uploadUtils=null;
        }else if (v==btn_brand_country){
            //跳转选择国家页面
            startActivityForResult(ChooseCountryActivity.class, 100);
        }else if (v==btn_brand_class){
            //选择品牌分类
            Bundle bundles=new Bundle();
            // Category picks return to onActivityResult under request code 15, carrying the chosen
            // CategroyBean.
            bundles.putBoolean(AppConstant.IS_CATEGROY, true);
            startActivityForResult(BrandSelectActivity.class, bundles, 15);
        }else if (v==btn_enter) {
            setAddBrand();
        } else if (v == btn_check1|| v== iv_check1) {
            checked1();
        }else if (v==btn_check2||v== iv_check2){
            checked2();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        agreementEvent();
    }

    private void setAddBrand() {
        // The local brand_class shadows the TextView field; it holds the typed category name from
        // brand_class_name.
        final String input_brand_name=input_barnad_name.getText().toString();
        final String english_brand_name=english_name.getText().toString();
        final String brand_class = brand_class_name.getText().toString();
        final String brand_adpstion = brand_introduce.getText().toString();
        final String brand_leagal_name = add_brand_user_name.getText().toString();
        // Checks run in a fixed order and only the first failure is reported: logo, Chinese name,
        // English name, category, country, introduction, agreement, then the name note.
        if (imagePath.equals("")){
            ToastUtils.show(mContext, "请选择品牌logo", Toast.LENGTH_LONG);
        }else if (TextUtils.isEmpty(input_brand_name)) {
            ToastUtils.show(mContext, "请输入品牌中文名称", Toast.LENGTH_LONG);
            input_barnad_name.requestFocus();
        } else if (TextUtils.isEmpty(english_brand_name)){
            ToastUtils.show(mContext, "请输入品牌英文名称", Toast.LENGTH_LONG);
            english_name.requestFocus();
        }else if (classID.equals("") && TextUtils.isEmpty(brand_class)) {
            ToastUtils.show(mContext, "请选择分类或输入分类名称", Toast.LENGTH_LONG);
        } else if (countryID.equals("")) {
            ToastUtils.show(mContext, "请选择品牌国别", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(brand_adpstion)) {
            ToastUtils.show(mContext, "请输入品牌介绍", Toast.LENGTH_LONG);
        }else if (strCheck1.equals("0")){
            ToastUtils.show(mContext, "请阅读并勾选渥谱会员服务协议", Toast.LENGTH_LONG);
        }else if (strCheck2.equals("0")&&!TextUtils.isEmpty(brand_leagal_name)){
            ToastUtils.show(mContext, "请勾选姓名相关说明", Toast.LENGTH_LONG);
        } else {
            // Without a picked classID the id goes as null, so the typed category text is sent.
            mPresenter.addBrand(CacheConfig.getInst().getAccount(),input_brand_name,classID.equals("") ? null : classID,brand_class,countryID,
                    brand_adpstion,brand_leagal_name,imagePath,english_brand_name);
        }
    }

    @Subscribe
    public void onEvent(List<Image> list){
        // Only the first image is used. The preview loads at once from the local file path, while
        // imagePath is cleared until the upload result arrives, so a submit during the upload is
        // stopped by the logo check.
        if (list != null){
            Image image= list.get(0);
            btn_cancel.setVisibility(View.VISIBLE);
            choose_image.setImageURI(Uri.parse("file://" + image.getPath()));
            imagePath="";
            uploadUtils=new UploadUtils("headpic");
            // current pins the uploader for this pick; if a later pick or the cancel button
            // replaces or clears uploadUtils, a late result from this upload is dropped instead of
            // overwriting imagePath.
            final UploadUtils current=uploadUtils;
            uploadUtils.upload(list);
            // Progress and error callbacks do nothing, so an upload that only reports an error
            // leaves imagePath empty and the logo check keeps blocking submission.
            uploadUtils.setOnUploadListener(new UploadUtils.OnUploadListener() {
                @Override
                public void progress(long progress, long max) {

                }

                @Override
                public void onUploadListener(String result) {
                    LogUtil.showLog("imagePath--" +
                            ">" + result);
                    if (uploadUtils==current) {
                        imagePath=result;
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves classID, countryID and their labels unchanged.
        if (resultCode==RESULT_OK){
            if ( requestCode==15){
                // The picked category replaces the label text and sets classID, which setAddBrand
                // then sends instead of null.
                CategroyBean categroy=(CategroyBean)data.getSerializableExtra(AppConstant.CATEGROY);
                brand_class.setText(categroy.getName());
                classID=categroy.get_id();
            }else if (requestCode==100){
                // The country comes back as an AreaBean under USERINFO_SELECT, the key
                // ChooseCountryActivity uses for its result.
                AreaBean areaBean = (AreaBean) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
                LogUtil.showLog("msg--->"+areaBean.getName()+"");
                brand_country.setText(areaBean.getName());
                countryID = areaBean.get_id();
            }

        }
    }

    @Override
    public void addBrandOK() {
        ToastUtils.show(mContext, "品牌添加成功，请等待审核...", Toast.LENGTH_LONG);
        finish();
    }

    /**
     * Flips the service agreement flag and its icon together; setAddBrand requires "1" before it
     * submits.
     */
    private void checked1(){
        if (strCheck1.equals("0")){
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_cli);
            strCheck1 = "1";
        }else {
            iv_check1.setImageResource(R.mipmap.gouxuan_zc_nor);
            strCheck1 = "0";
        }
    }
    /**
     * Same toggle for the name note, which setAddBrand requires only when a legal name is filled
     * in.
     */
    private void checked2(){
        if (strCheck2.equals("0")){
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_cli);
            strCheck2 = "1";
        }else {
            iv_check2.setImageResource(R.mipmap.gouxuan_zc_nor);
            strCheck2= "0";
        }
    }

    /**
     * Builds the text "我已阅读并接受" followed by a red, clickable agreement title that opens
     * RegisterAgreementActivity; both spans cover the whole title string.
     */
    private void agreementEvent() {
        tv_agreement.setText("我已阅读并接受");
        SpannableString ss2 = new SpannableString("《WOMP用户服务协议》");
        ss2.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(RegisterAgreementActivity.class);
            }
        }, 0, "《WOMP用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置超链接文字颜色
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3342")), 0,"《WOMP用户服务协议》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the press background on the link, and LinkMovementMethod
        // is what lets the span receive clicks.
        tv_agreement.setHighlightColor(Color.TRANSPARENT);
        tv_agreement.append(ss2);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
