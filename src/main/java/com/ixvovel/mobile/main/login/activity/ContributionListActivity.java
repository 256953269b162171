/*
 * Shows the contribution details of the cached account: a header with avatar, nickname, remark and
 * three figures, above a tabbed pager. initObject requests the user info for the account stored in
 * CacheConfig and builds the pager straight away. The answer arrives later in
 * setContribionUserInfo, which fills only the header. Tab titles and pages come from
 * ContributionTabPagerAdapter through setupWithViewPager, so the tabs do not depend on the header
 * request.
 */
package com.ixvovel.mobile.main.login.activity;

import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.ContributionPresenter;
import com.ixvovel.mobile.main.login.adapter.ContributionTabPagerAdapter;
import com.ixvovel.mobile.main.login.bean.ContrbutionUserInfo;
import com.ixvovel.mobile.main.login.contract.ContributionListContract;
import com.ixvovel.mobile.main.login.model.ContributionListModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.view.TitleBar;

public class ContributionListActivity extends BaseActivity<ContributionPresenter,ContributionListModel> implements ContributionListContract.View{

    private TabLayout tab_layout;
    private ViewPager mViewPager;
    private ContributionTabPagerAdapter mAdapter;
    private SimpleDraweeView userHead;
    private TextView userName,tv_remark;
    private TextView tv_gxz_count,tv_gxz_total,tv_gxz_pre;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contrbution_list;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("贡献值明细");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        userHead = (SimpleDraweeView) findViewById(R.id.userHead);
        userName = (TextView) findViewById(R.id.userName);
        tv_remark = (TextView) findViewById(R.id.tv_remark);

        tv_gxz_count = (TextView) findViewById(R.id.tv_gxz_count);
        tv_gxz_total = (TextView) findViewById(R.id.tv_gxz_total);
        tv_gxz_pre = (TextView) findViewById(R.id.tv_gxz_pre);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // The pager is built right after the request rather than in its callback, so the tabs
        // appear even if the user info never arrives.
        mPresenter.getContributUserInfo(CacheConfig.getInst().getAccount());
        setPagerAdapter();
    }

    @Override
    public void setContribionUserInfo(ContrbutionUserInfo mContribionUserInfo) {

        String user_head;
        // A value that contains "http" is used as a full URL; anything else is taken as a relative
        // path and prefixed with the admin host. A null portrait URL leaves the header image empty.
        if (mContribionUserInfo.getPortrait_url() == null)
            user_head = null;
        else if (mContribionUserInfo.getPortrait_url().contains("http"))
            user_head = mContribionUserInfo.getPortrait_url();
        else
            user_head = "http://admin.example/"+mContribionUserInfo.getPortrait_url();

        // A null Uri leaves the drawee view with no image, which covers a missing portrait URL.
        userHead.setImageURI(user_head == null ? null : Uri.parse(user_head));
        userName.setText(mContribionUserInfo.getNickname());
        tv_remark.setText(mContribionUserInfo.getRemark());

        // String concatenation turns each value into text whatever its type. An object value that
        // is null would show as the text "null".
        tv_gxz_count.setText(mContribionUserInfo.getScore()+"");
        tv_gxz_total.setText(mContribionUserInfo.getTotalmoneys()+"");
        tv_gxz_pre.setText(mContribionUserInfo.getMoney()+"");

        // StringUtils.setFonts is applied to the name and the three figures but not to the remark.
        StringUtils.setFonts(mContext,userName);
        StringUtils.setFonts(mContext,tv_gxz_count);
        StringUtils.setFonts(mContext,tv_gxz_total);
        StringUtils.setFonts(mContext,tv_gxz_pre);

    }

    private void  setPagerAdapter(){

        // The adapter gets this activity's support fragment manager. setupWithViewPager then
        // builds one tab per adapter page and keeps tab taps and swipes in step.
        mAdapter = new ContributionTabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        tab_layout.setupWithViewPager(mViewPager);

    }
}
