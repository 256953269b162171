/*
 * Lists brand groups for one tab, chosen by the interface_id in the PwdzTabBean argument.
 * getDzData serves the tab's cached list from CacheConfig when it is non-empty, otherwise it asks
 * the presenter, whose answer comes back through setBrandDzList, noData or onError. A class filter
 * comes either from BrandCustomizationActivity's static selection or from the last
 * BrandClassifyItemBean posted on EventBus. The name 全部 shows every group, and any other class
 * keeps only the groups whose brandclass_id equals the class _id. initObject must get arguments,
 * since the tab bean and adapter are set only there.
 */
package com.ixvovel.mobile.main.brandcustomization.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationActivity;
import com.ixvovel.mobile.main.brandcustomization.adapter.BrandCustomizationAdapter;
import com.ixvovel.mobile.main.brandcustomization.bean.PwdzTabBean;
import com.ixvovel.mobile.main.brandcustomization.contract.BrandDzContact;
import com.ixvovel.mobile.main.brandcustomization.model.BrandDzModel;
import com.ixvovel.mobile.main.brandcustomization.presenter.BrandDzPresenter;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandCustomizationFragment extends BaseFragment<BrandDzPresenter,BrandDzModel> implements BrandDzContact.View {

    private RecyclerView recyclerview;

    /**
     * Backs the adapter at first; replaceAll later swaps in cached or filtered lists.
     */
    private List<BrandDzBean> brandDzBeen =new ArrayList<>();

    private BrandCustomizationAdapter mAdapter;
    private  String className;
    private EmptyLayout mEmptyLayout;
    private PwdzTabBean mPwdzTabBean;

    private BrandClassifyItemBean brandClassifyItemBean;
    /**
     * Set by onEvent and cleared when 全部 is chosen in setBrandDzList; it makes the class check run
     * even when the static selection is null.
     */
    private boolean isSelectClass = false;

    /**
     * One field per known tab id, holding what was last read from that tab's cache.
     */
    private  List<BrandDzBean> dzBeanList1 ;
    private  List<BrandDzBean> dzBeanList2 ;
    private  List<BrandDzBean> dzBeanList3 ;
    private  List<BrandDzBean> dzBeanList4 ;

    @Override
    protected int getLayoutResource() {
        // Registering is skipped when already registered, since the view can be inflated again
        // while onDestroy remains the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_brand_customization;
    }

    @Override
    protected void initView(View v) {
        recyclerview = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.getParent().requestDisallowInterceptTouchEvent(true);
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initObject() {
        setMVP();
        // mAdapter and mPwdzTabBean are set only inside this check, so the code below depends on
        // arguments that carry a PwdzTabBean.
        if (getArguments() !=null){
            className = getArguments().getString("className");
            mPwdzTabBean = (PwdzTabBean) getArguments().getSerializable(AppConstant.BRAND_TYPE);
            mAdapter= new BrandCustomizationAdapter(mContext ,R.layout.brand_logo_list_item,brandDzBeen);
            recyclerview.setAdapter(mAdapter);
        }
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        // Shows loading first; the cache path or a view callback hides it later.
        getDzData(mPwdzTabBean.getInterface_id(),false);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The selected class is static on the activity, so it is cleared here to keep the next
        // fragment from starting filtered.
        BrandCustomizationActivity.setClassifyItemBean(null);
    }

    @Override
    public void setBrandDzList(List<BrandDzBean> brandDzBeen) {
        // The layout is hidden up front, and only an empty filter result shows it again.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<BrandDzBean> dzBeanList = new ArrayList<>();
        // With no class selected, the whole list is shown. If isSelectClass is set while the
        // static class is null, the else branch uses the class from the last event.
        if (BrandCustomizationActivity.getClassifyItemBean() == null && !isSelectClass){

            mAdapter.replaceAll(brandDzBeen);
        }else{
            // getSelectedClass uses the activity's static class if set, otherwise the class from
            // the last event.
            if (getSelectedClass().getName().equals("全部")){
                isSelectClass = false;
                mAdapter.replaceAll(brandDzBeen);
            }else{
                // With a selected _id of 5 and groups whose brandclass_id is 5, 3 and 5, two
                // groups are kept.
                for (int i = 0; i < brandDzBeen.size(); i++) {
                    if (getSelectedClass().get_id().equals(brandDzBeen.get(i).getBrandclass_id())){
                        dzBeanList.add(brandDzBeen.get(i));
                    }
                }
                LogUtil.showLog("msg-->"+dzBeanList.size());
                // An empty match only shows the no-data layout and leaves the adapter's rows as
                // they were.
                if (dzBeanList.size()<=0){

                    mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
                }else{

                    mAdapter.replaceAll(dzBeanList);
                }
            }

        }

    }

    @Override
    public void noData() {

        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void onError() {

        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Subscribe
    public void onEvent(BrandClassifyItemBean brandClassifyItemBean){
        this.brandClassifyItemBean = brandClassifyItemBean;
        isSelectClass = true;

        // Passing true makes the cache path go to the class check instead of showing the whole
        // list.
        getDzData(mPwdzTabBean.getInterface_id(),true);
    }


    /**
     * Shows loading and logs the tab id for a non-null class; null does nothing.
     */
    private void setSelectClassData(BrandClassifyItemBean brandClassifyItemBean){
        if (brandClassifyItemBean !=null){
            mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
            LogUtil.showLog("msg---interface_id:"+mPwdzTabBean.getInterface_id());
        }
    }

    /**
     * Each known tab id has its own cache getter; any other id does nothing here, so the loading
     * layout stays visible.
     */
    private void getDzData(String interface_id,boolean isScan){

        if (mPwdzTabBean.getInterface_id().equals("CustomizationHot")){
            dzBeanList1 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz1();
            // A non-empty cache is shown without a request. A null or empty cache sends a request
            // with the account and a null type, and the reply is handled by setBrandDzList. For
            // this tab the show-all test reads the isScan argument, which is true only on reloads
            // from onEvent.
            if (dzBeanList1 !=null && dzBeanList1.size()>0){
                // 判断是否选择了类别条目
                if (BrandCustomizationActivity.getClassifyItemBean() == null && !isScan)
                {
                    mAdapter.replaceAll(dzBeanList1);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                }
                else if(getSelectedClass().getName().equals("全部")){
                    mAdapter.replaceAll(dzBeanList1);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }else{

                    setScanBrandDz(dzBeanList1);
                }

            }else{

                mPresenter.getBrandDzList(mPwdzTabBean.getInterface_id(), CacheConfig.getInst().getAccount(),null);
            }
        }else if (mPwdzTabBean.getInterface_id().equals("CustomizationFriends")){
            dzBeanList2 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz2();
            if (dzBeanList2 !=null && dzBeanList2.size()>0){
                // Logs the whole cached list, so the log line grows with the data.
                LogUtil.showLog("msg--->好友相关："+dzBeanList2.toString());

                // This tab and the two after it test the isSelectClass field instead of an isScan
                // argument.
                if (BrandCustomizationActivity.getClassifyItemBean() == null && !isSelectClass)
                {
                    mAdapter.replaceAll(dzBeanList2);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                else if(getSelectedClass().getName().equals("全部")){
                    mAdapter.replaceAll(dzBeanList2);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                }else{

                    setScanBrandDz(dzBeanList2);
                }
            }else{

                mPresenter.getBrandDzList(mPwdzTabBean.getInterface_id(), CacheConfig.getInst().getAccount(),null);
            }
        }else if(mPwdzTabBean.getInterface_id().equals("CustomizationTastes")){

            dzBeanList3 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz3();
            if (dzBeanList3 !=null && dzBeanList3.size()>0){

                if (BrandCustomizationActivity.getClassifyItemBean() == null && !isSelectClass)
                {
                    mAdapter.replaceAll(dzBeanList3);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                else if(getSelectedClass().getName().equals("全部")){
                    mAdapter.replaceAll(dzBeanList3);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }else{


                    setScanBrandDz(dzBeanList3);
                }
            }else{
                mPresenter.getBrandDzList(mPwdzTabBean.getInterface_id(), CacheConfig.getInst().getAccount(),null);
            }
        }else if (mPwdzTabBean.getInterface_id().equals("CustomizationForYou")){

            dzBeanList4 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz4();
            if (dzBeanList4 !=null && dzBeanList4.size()>0){

                if (BrandCustomizationActivity.getClassifyItemBean() == null && !isSelectClass)
                {
                    mAdapter.replaceAll(dzBeanList4);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                else if(getSelectedClass().getName().equals("全部")){
                    mAdapter.replaceAll(dzBeanList4);
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }else{


                    setScanBrandDz(dzBeanList4);
                }
            }else{
                mPresenter.getBrandDzList(mPwdzTabBean.getInterface_id(), CacheConfig.getInst().getAccount(),null);
            }

        }
    }
    /**
     * Returns null when there is no static selection and no event has arrived yet.
     */
    private BrandClassifyItemBean getSelectedClass(){
        BrandClassifyItemBean bean = BrandCustomizationActivity.getClassifyItemBean();
        return bean != null ? bean : brandClassifyItemBean;
    }

    // 过滤数据(有筛选的)
    private void setScanBrandDz(List<BrandDzBean> brandDzBeen){
        // A new list is built each time, so the cached list given in stays as it was.
        List<BrandDzBean> dzBeanList = new ArrayList<>();
        for (int i = 0; i < brandDzBeen.size(); i++) {
            if (getSelectedClass().get_id().equals(brandDzBeen.get(i).getBrandclass_id())){
                dzBeanList.add(brandDzBeen.get(i));
            }
        }
        // With no match, the adapter is cleared so no stale groups show behind the no-data layout.
        if (dzBeanList.size()<=0){
            mAdapter.clear();
            // Only the friends and for-you tabs set their own no-data text; other tabs keep
            // whatever text the layout already had.
            if (mPwdzTabBean.getInterface_id().equals("CustomizationFriends")){
                //好朋友数据
                mEmptyLayout.setNoDataString(EmptyLayout.FRIEND);

            }else if (mPwdzTabBean.getInterface_id().equals("CustomizationForYou")){

                mEmptyLayout.setNoDataString(EmptyLayout.FOR_YOU);
            }
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        }else{

            mAdapter.replaceAll(dzBeanList);
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

}
