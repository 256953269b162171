/*
 * Lets the user pick series and tags for one brand, either to follow it for the current account or
 * to hand a brand selection back to an earlier screen. getLayoutId reads the intent extras, and
 * initObject sets up the list and asks the presenter for the brand's tags. setBrandTags fills the
 * adapter, and with flag 3 it first marks tags already chosen in the passed selection. In follow
 * mode the confirm button calls followBrand; on success the tag request built in toFollow is sent,
 * or a cancel is reported when no series was chosen. In the other modes the chosen tags are posted
 * on EventBus as a "SELECT_BRAND" message.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.BrandAddTagsReqeust;
import com.ixvovel.mobile.http.request.BrandFollowRequest;
import com.ixvovel.mobile.http.request.BrandTagsRequest;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandFollowAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFollow;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandFollowContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandFollowModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandFollowPresenter;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.google.gson.Gson;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandFollowActivity extends BaseActivity<BrandFollowPresenter, BrandFollowModel> implements BrandFollowContract.View {


    private String brand_id;
    private RecyclerView tag_rv;
    private BrandFollowAdapter mBrandFollowAdapter;
    private TextView btn_enter;
    private BrandBean brandBean;
    @Override
    public int getLayoutId() {
        // With no extras the fields keep their defaults: actFlag 0 (follow mode), and brand_id,
        // brandBean and selectedBrandList null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brand_id = bundle.getString(AppConstant.BRAND_ID);
            actFlag=bundle.getInt("from");
            brandBean= (BrandBean) bundle.getSerializable(AppConstant.BRAND_INFO);
            selectedBrandList= (List<BrandBean>) bundle.getSerializable(AppConstant.SELECTED_BRAND);
        }
        return R.layout.activity_brand_tag2;
    }


    /**
     * 0 follows the brand for the current account, 3 also pre-marks earlier choices in
     * setBrandTags, and any non-zero value sends the selection back through EventBus instead.
     */
    private int actFlag=0;
    /**
     * setBrandTags sets both when the brand is already in selectedBrandList, so
     * getRegisterBrandList replaces that entry instead of adding a second one.
     */
    private boolean isSelected=false;
    BrandBean oldBrandBean=null;
    private List<BrandBean> selectedBrandList;
    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("成为粉丝");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTv("一键清除");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBrandFollowAdapter.clear();
            }
        });
        btn_enter = findViewById(R.id.btn_enter);
        tag_rv = findViewById(R.id.tag_rv);
    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if(v==btn_enter){
            if(actFlag==0){
                toFollow();
            }else{
                // An empty series map keeps the user on the screen with a prompt. Otherwise the
                // updated brand list is posted before all activities are finished.
                if(mBrandFollowAdapter!=null&&mBrandFollowAdapter.getSeries().size()<=0){
                   ToastUtils.show(mContext,"请选择产品",Toast.LENGTH_LONG);
                }else {
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.msg = "SELECT_BRAND";
                    eventMessage.data = getRegisterBrandList();
                    EventBus.getDefault().post(eventMessage);
                    ActivityManager.getInstance().finishAllActivity();
                    finish();
                }
            }
        }

    }

    @Override
    public void initObject() {
        setMVP();
        initRv();
        getTags();
    }

    private void getTags() {
        BrandTagsRequest request = new BrandTagsRequest();
        request.setBrand_id(brand_id);
        // The account id is sent only in follow mode; other modes send null.
        request.setAccount_id(actFlag==0?CacheConfig.getInst().getAccount():null);
        mPresenter.getTags(request);
    }

    private void initRv() {
        mBrandFollowAdapter = new BrandFollowAdapter(mContext,
                R.layout.brand_follow_list_item, new ArrayList<>());
        tag_rv.setLayoutManager(new LinearLayoutManager(mContext));
        tag_rv.setAdapter(mBrandFollowAdapter);
    }


    @Override
    public void setBrandTags(List<BrandTag2Bean> mBrandTags) {
        // For each new tag and each matching saved brand, this pass marks first-level tags with
        // the same id as followed and identical. It compares each new child with every saved child
        // and marks matches followed. oldBrandBean ends up as the last matching entry in
        // selectedBrandList.
        if(actFlag==3){
            for(int i=0;i<mBrandTags.size();i++){
                for(int j=0;j<selectedBrandList.size();j++){
                    if(selectedBrandList.get(j).getBrand_id().equals(brand_id)) {
                        oldBrandBean=selectedBrandList.get(j);
                        isSelected=true;
                    }
                    if(selectedBrandList.get(j).getBrand_id().equals(brand_id)){
                        for(int k=0;k<selectedBrandList.get(j).getBrandTag2Been().size();k++){
                            if(selectedBrandList.get(j).getBrandTag2Been().get(k).get_id().equals(mBrandTags.get(i).get_id())){
                                mBrandTags.get(i).setIdentical(true);
                                mBrandTags.get(i).setIsfollow(1);
                            }
                            if(mBrandTags.get(i).getTags()!=null) {
                                for (int l = 0; l < mBrandTags.get(i).getTags().size(); l++) {
                                    if(selectedBrandList.get(j).getBrandTag2Been().get(k).getTags()!=null&&selectedBrandList.get(j).getBrandTag2Been().get(k).getTags().size()>0) {
                                        for(int m=0;m<selectedBrandList.get(j).getBrandTag2Been().get(k).getTags().size();m++) {
                                            if (mBrandTags.get(i).getTags().get(l).get_id()
                                                    .equals(selectedBrandList.get(j).getBrandTag2Been().get(k).getTags().get(m).get_id())) {
                                                mBrandTags.get(i).getTags().get(l).setIsfollow(1);
                                                mBrandTags.get(i).setIdentical(true);
                                            }
                                        }
                                    }
                                }

                            }

                        }

                    }
                }
            }
            //之前已选的一级、二级标签在新数据中标记为已关注
            if(oldBrandBean!=null){
                // This pass runs after the first one. It sets identical back to false for every
                // tag it matches. Children are compared only with the first saved child of each
                // saved tag.
                for(int i=0;i<oldBrandBean.getBrandTag2Been().size();i++){
                    for(int j=0;j<mBrandTags.size();j++){
                        if(mBrandTags.get(j).get_id().equals(oldBrandBean.getBrandTag2Been().get(i).get_id())){
                            mBrandTags.get(j).setIdentical(false);
                            mBrandTags.get(j).setIsfollow(1);
                        }
                        if(mBrandTags.get(j).getTags()!=null){
                            for(int k=0;k<mBrandTags.get(j).getTags().size();k++){
                                if(oldBrandBean.getBrandTag2Been().get(i).getTags()!=null
                                        &&oldBrandBean.getBrandTag2Been().get(i).getTags().size()>0&&mBrandTags.get(j)
                                        .getTags().get(k).get_id().equals(oldBrandBean.getBrandTag2Been().get(i)
                                                .getTags().get(0).get_id())) {
                                    mBrandTags.get(j).getTags().get(k).setIsfollow(1);
                                    mBrandTags.get(j).setIdentical(false);
                                }
                            }
                        }
                    }
                }
            }

            // Both branches load the adapter with the same list, which in mode 3 has been marked
            // first.
            mBrandFollowAdapter.replaceAll(mBrandTags);
        }else {
            mBrandFollowAdapter.replaceAll(mBrandTags);
        }

    }

    @Override
    public void setAddTags() {
        // Reached after addTags succeeds. It posts the result stored by followBrandOk and closes
        // the screen.
        ToastUtils.show(mContext,"关注品牌成功",Toast.LENGTH_LONG);
        EventBus.getDefault().post(mBrandFollow);
        finish();
    }

    BrandAddTagsReqeust mBrandAddTagsReqeust;
    BrandFollow mBrandFollow;
    @Override
    public void followBrandOk(BrandFollow mBrandFollow) {
        // The call chain is toFollow, then followBrand, then this method. When series were chosen
        // it sends the add-tags request, and setAddTags finishes later. A cancel posts the result
        // and finishes straight away without touching tags.
        this.mBrandFollow=mBrandFollow;
        if(isCancelBrand==false){
            mPresenter.addTags(mBrandAddTagsReqeust);
        }else{
            ToastUtils.show(mContext,"取消成功",Toast.LENGTH_LONG);
            EventBus.getDefault().post(mBrandFollow);
            finish();
        }
    }

    @Override
    public void followBrandFail() {

    }

    /**
     * Set by toFollow and read in followBrandOk to choose between adding tags and reporting a
     * cancel.
     */
    boolean isCancelBrand=false;
    private void toFollow(){
        if(mBrandFollowAdapter!=null){
            if(mBrandFollowAdapter.getSeries().size()==0){
                isCancelBrand=true;
            }
            // An empty series map means a cancel: series goes out as null and no add-tags request
            // is built.
            isCancelBrand=mBrandFollowAdapter.getSeries().size()==0?true:false;
            List<String> series=new ArrayList<>();
            Iterator<String> iter = mBrandFollowAdapter.getSeries().values().iterator();
            while (iter.hasNext()) {
                series.add(iter.next());
            }
            // The series values are sent as a JSON array; for example, values s1 and s2 become
            // ["s1","s2"].
            String strSeries = new Gson().toJson(series);
            String parmTgas=mBrandFollowAdapter.selectedTags();
            BrandFollowRequest request = new BrandFollowRequest();
            request.setAccount_id(CacheConfig.getInst().getAccount());
            request.setBrand_id(brand_id);
            request.setSeries(isCancelBrand==true?null:strSeries);
            if(isCancelBrand==false) {
                mBrandAddTagsReqeust = new BrandAddTagsReqeust();
                mBrandAddTagsReqeust.setTags(parmTgas);
                mBrandAddTagsReqeust.setBrand_id(brand_id);
                mBrandAddTagsReqeust.setAccount_id(CacheConfig.getInst().getAccount());
            }
            mPresenter.followBrand(request);
        }
    }

    private void registerTags(){
        isCancelBrand=mBrandFollowAdapter.getSeries().size()==0?true:false;
        List<String> series=new ArrayList<>();
        Iterator<String> iter = mBrandFollowAdapter.getSeries().values().iterator();
        while (iter.hasNext()) {
            series.add(iter.next());
        }
        String strSeries = new Gson().toJson(series);
        String parmTgas=mBrandFollowAdapter.selectedTags();
    }

    private List<BrandBean> getRegisterBrandList(){

        List<BrandTag2Bean> brandTag2Been=new ArrayList<>();
        List<BrandTag2Bean> allData=mBrandFollowAdapter.tags();
        for(int i=0;i<allData.size();i++){
            if(allData.get(i).getIsfollow()==1){
                List<BrandTag2Bean.TagsBean> tagsBeen=new ArrayList<>();
                if(allData.get(i).getTags()!=null){
                    for(int j=0;j<allData.get(i).getTags().size();j++){
                      if(allData.get(i).getTags().get(j).getIsfollow()==1){
                          tagsBeen.add(allData.get(i).getTags().get(j));
                      }
                    }
                }
                allData.get(i).setTags(tagsBeen);
                brandTag2Been.add(allData.get(i));
            }
        }
        brandBean.setBrandTag2Been(brandTag2Been);
        if(isSelected){
            selectedBrandList.remove(oldBrandBean);
            selectedBrandList.add(brandBean);
        }else{
            selectedBrandList.add(brandBean);
        }
        return selectedBrandList;
    }

}
