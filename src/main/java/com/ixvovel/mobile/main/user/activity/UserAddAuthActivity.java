/*
 * Lets the user submit an authorization request tied to a chosen brand, with supporting photos.
 * Tapping btn_auth opens BrandSelectActivity with request code 0, and its result fills the logo
 * and the brand id in requestBean. Photos live in imageList, which keeps a placeholder entry with
 * path "image_default" that acts as the add tile. Tapping the placeholder opens the image
 * selector, and the chosen images come back through an EventBus event. btn_pay uploads the photos
 * through the presenter once both agreement boxes are ticked, a brand id is set and at least one
 * real photo exists. setUploadResult then puts the upload results into requestBean and calls auth,
 * and authOk broadcasts success and closes the screen.
 */
package com.ixvovel.mobile.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.AlbumItemDecoration;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.PublishPhotoAdapter;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.activity.BrandSelectActivity;
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.bean.UserAuthRequestBean;
import com.ixvovel.mobile.main.user.contract.UserAuthContract;
import com.ixvovel.mobile.main.user.model.UserAuthModel;
import com.ixvovel.mobile.main.user.presenter.UserAuthprestener;
import com.ixvovel.mobile.utils.EventMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserAddAuthActivity extends BaseActivity<UserAuthprestener, UserAuthModel> implements UserAuthContract.View {


    private SimpleDraweeView iv_auth;
    private LinearLayout btn_auth;
    private LinearLayout btn_auth_industry;
    private LinearLayout btn_auth_addres;
    private LinearLayout btn_auth_job;
    private TextView tv_auth_industry;
    private TextView tv_auth_addres;
    private TextView tv_auth_job;
    private RecyclerView publish_photo_rv;
    private PublishPhotoAdapter mPublishPhotoAdapter;
    private ImageView check1;
    private ImageView check2;
    /**
     * Both agreement boxes start ticked; each tap flips the flag and swaps the icon.
     */
    private boolean isCheck1 = true;
    private boolean isCheck2 = true;
    private Button btn_pay;

    /**
     * 临时图片
     */
    Image defaultImage;
    /**
     * 图片路径
     */
    private List<Image> imageList;

    /**
     * Rows from OptionalUtils.getUserInfoFillin3; onActivityResult writes the chosen description
     * and id into the row at curPosition.
     */
    private List<UserInfoFillIn> userInfoFillIns;
    /**
     * Index of the row being edited in userInfoFillIns, also passed as the request code; brand
     * selection sets it to 0.
     */
    private int curPosition;

    /**
     * Gathers brand, industry, job, region and file values across callbacks until auth sends it.
     */
    private UserAuthRequestBean requestBean = new UserAuthRequestBean();

    @Override
    public int getLayoutId() {
        // EventBus registration happens here and is undone in onDestroy; selected images arrive
        // through onEvent.
        EventBus.getDefault().register(this);
        return R.layout.activity_add_auth;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.add_auth);
        iv_auth = (SimpleDraweeView) findViewById(R.id.iv_auth);
        btn_auth = (LinearLayout) findViewById(R.id.btn_auth);
        publish_photo_rv = (RecyclerView) findViewById(R.id.publish_photo_rv);
        // Three-column grid for the photo thumbnails.
        publish_photo_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        publish_photo_rv.addItemDecoration(new AlbumItemDecoration());

        mPublishPhotoAdapter = new PublishPhotoAdapter(mContext, R.layout.publish_photo_list_item);
        publish_photo_rv.setAdapter(mPublishPhotoAdapter);
        check1 = (ImageView) findViewById(R.id.check1);
        check2 = (ImageView) findViewById(R.id.check2);

        btn_pay = (Button) findViewById(R.id.btn_pay);

        // The click handler recognises this entry by its path "image_default" and treats it as the
        // add-photo tile rather than a real image.
        defaultImage = new Image();
        defaultImage.setPath("image_default");
        defaultImage.setName("image_default");

        imageList = new ArrayList<Image>();
        // The list starts with only the placeholder, so the grid first shows a single add tile.
        imageList.add(defaultImage);

    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAddAuthActivity.this.finish();
            }
        });

        mPublishPhotoAdapter.removeImageLisenter(new PublishPhotoAdapter.removeImageLisenter() {
            @Override
            public void removeImage(int position) {
                // After a removal the placeholder is re-added if absent, appended at the end, so
                // the grid always keeps an add tile.
                imageList.remove(position);
                if (!imageList.contains(defaultImage)) {
                    imageList.add(defaultImage);
                }
                mPublishPhotoAdapter.refreshItem(imageList);
            }
        });

        mPublishPhotoAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Works on a copy so that dropping the placeholder for the selector leaves
                // imageList untouched.
                List<Image> images = new ArrayList<>();
                images.addAll(imageList);
                Image image = (Image) o;
                if (image.getPath().equals("image_default")) {
                    // Removes the tapped placeholder so the selector receives only the real photos
                    // chosen so far.
                    images.remove(position);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRegister", true);
                    // ArrayList implements Serializable, so this cast holds for the copy built
                    // above.
                    bundle.putSerializable(AppConstant.IMAGE_SELECTOR_LIST_KEY, (Serializable) images);
                    startActivity(ImageSelectorActivity.class, bundle);
                    UserAddAuthActivity.this.overridePendingTransition(R.anim.select_pic_anim_in, R.anim.select_pic_anim_out);
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        btn_auth.setOnClickListener(this);
        check1.setOnClickListener(this);
        check2.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == check1) {
            initCheck1();
        } else if (v == check2) {
            initCheck2();
        }else if (v==btn_auth){
            // Request code 0 routes the result to the brand branch of onActivityResult.
            curPosition=0;
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppConstant.IS_CATEGROY, false);
            bundle.putBoolean("isRegister", false);
            startActivityForResult(BrandSelectActivity.class, bundle, curPosition);
        }else if (v==btn_pay){
            // With the placeholder present, size greater than 1 means at least one real photo; for
            // example, placeholder plus one photo gives size 2 and passes, while the placeholder
            // alone gives size 1 and shows the toast.
            if (isCheck1&&isCheck2&&!TextUtils.isEmpty(requestBean.getBrand_id())&&imageList.size()>1){
                // Uploads from a copy with the placeholder taken out, so only real images are sent
                // and the grid keeps its add tile.
                List<Image> temp = new ArrayList<>();
                temp.addAll(imageList);
                if (temp.contains(defaultImage)) {
                    temp.remove(defaultImage);
                }
                // The upload results come back through setUploadResult, which then submits the
                // request.
                mPresenter.uploadFile(temp);
            }else {
                ToastUtils.show(mContext, 2,"请填写完整认证信息，或同意认证条款!", Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void initObject() {
        setMVP();
        OptionalUtils optionalUtils = new OptionalUtils();
        userInfoFillIns = optionalUtils.getUserInfoFillin3();

        // imageList is filled in initView, so this check relies on initView having run first; at
        // that point it holds just the placeholder.
        if (imageList != null && imageList.size() > 0) {
            mPublishPhotoAdapter.refreshItem(imageList);
            publish_photo_rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取选中的图片
     *
     * @param images
     */
    @Subscribe
    public void onEvent(List<Image> images) {
        // Takes over the selector's list and appends the placeholder only while the list is below
        // IMAGE_SELECTOR_MAX_SIZE, so no add tile shows once the limit is reached.
        imageList = images;
        if (imageList.size() < AppConstant.IMAGE_SELECTOR_MAX_SIZE) {
            imageList.add(defaultImage);
        }
        mPublishPhotoAdapter.refreshItem(imageList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in getLayoutId, so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request codes 0 to 3 map to brand, industry, job and
        // region.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The brand's logo name is appended to a fixed image URL prefix for display, and
                // its id is stored for the request.
                BrandBean mBrandBean = (BrandBean) data.getSerializableExtra(AppConstant.BRAND_INFO);
                iv_auth.setImageURI(Uri.parse("http://images.example/" + mBrandBean.getLogo()));
                requestBean.setBrand_id(mBrandBean.getBrand_id());
            } else if (requestCode == 1) {
                List<IndustyBean> industyBeen = (List<IndustyBean>) data.getSerializableExtra(AppConstant.INDUSTY);
                // The industry result is a two-level list. The description joins the names of
                // entries 0 and 1 with a hyphen, and the id kept is entry 1's, so the list needs
                // at least two entries.
                userInfoFillIns.get(curPosition).setDes(industyBeen.get(0).getName() + "-" + industyBeen.get(1).getName());
                userInfoFillIns.get(curPosition).setValue(industyBeen.get(1).get_id());
                LogUtil.showLog("TAG", "--->行业" + industyBeen.get(1).get_id());
                requestBean.setIndustry_id(industyBeen.get(1).get_id());
                tv_auth_industry.setText(userInfoFillIns.get(curPosition).getDes());
            } else if (requestCode == 2) {
                // Job selection stores the job name as the row description and its id in both the
                // row and requestBean.
                JobBean jobBean = (JobBean) data.getSerializableExtra(AppConstant.JOB_ID);
                userInfoFillIns.get(curPosition).setDes(jobBean.getName());
                userInfoFillIns.get(curPosition).setValue(jobBean.get_id());
                LogUtil.showLog("TAG", "--->职业" + jobBean.get_id());
                requestBean.setJob_id(jobBean.get_id());
                tv_auth_job.setText(userInfoFillIns.get(curPosition).getDes());
            } else if (requestCode == 3) {
                // Only the first selected area is shown and sent as the region id.
                List<AreaSelectBean> areaSelectBeen = (List<AreaSelectBean>) data.getSerializableExtra(AppConstant.USERINFO_SELECT);
                tv_auth_addres.setText(areaSelectBeen.get(0).getName());
                requestBean.setRegion_id(areaSelectBeen.get(0).get_id());
            }
        }

    }

    /**
     * Toggles the second agreement box; btn_pay accepts only when both flags are true.
     */
    private void initCheck2() {
        if (isCheck2) {
            isCheck2 = false;
            check2.setImageResource(R.mipmap.gouxuan_zc_nor);
        } else {
            isCheck2 = true;
            check2.setImageResource(R.mipmap.gouxuan_zc_cli);
        }
    }

    private void initCheck1() {
        if (isCheck1) {
            isCheck1 = false;
            check1.setImageResource(R.mipmap.gouxuan_zc_nor);
        } else {
            isCheck1 = true;
            check1.setImageResource(R.mipmap.gouxuan_zc_cli);
        }
    }

    @Override
    public void authOk() {
        // Posts a USER_AUTH success message; UserAuthActivity listens for it and reloads the user
        // info.
        EventBus.getDefault().post(new EventMessage(EventMessage.USER_AUTH,EventMessage.MSG_SOUCCESS,null));
        finish();
    }

    @Override
    public void setUploadResult(List<Object> list) {
        // Joins each result's toString with a trailing comma. For example, results a and b give
        // "a,b,", and an empty list leaves an empty string.
        String fiel = "";
        for (Object obj:list) {
            fiel += obj.toString()+",";
        }
        requestBean.setFile(fiel);
        // Second step after the upload: sends the full request, and success comes back through
        // authOk.
        mPresenter.auth(requestBean);
    }
}
