/*
 * Shows one brand's page from a SearchBrandBean passed in the launching intent: a header with
 * logo, names, fan count and a two-tab pager for the introduction and tags, above a two-column
 * grid of the brand's sub-brand classes. getLayoutId reads the bean before the layout is set, and
 * initView and initObject both read it afterwards, so the screen needs that extra. The header is
 * inflated on its own, filled, and added to the recycler as its header view, and the pager and
 * tabs live inside it. Tapping a grid item stores that sub-brand's id in the shared cache and
 * opens IxvoVelActivity.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandTypeAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.FragmentIxvoVelAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandIntroduceFragment;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandTagFragment;
import com.ixvovel.mobile.main.home.bean.SearchBrandBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandTotalActivity extends BaseActivity {

    private BaseRecyclerview recyclerView;
    private CommGridItemDecoration mGridSpacingItemDecoration;
    private SearchBrandBean searchBrandBean;
    private View viewHead;
    /**
     * Public, and assigned in setBrandTotalHead from the header view rather than the activity
     * layout, so both this and tabLayout stay null until initView has built the header.
     */
    public WrapContentHeightViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        // Extras are read here, before the layout id is returned, so searchBrandBean is set by the
        // time initView runs; with no bundle it stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchBrandBean = (SearchBrandBean) bundle.getSerializable(AppConstant.BRAND_INFO);
        }

        return R.layout.activity_brand_total;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(searchBrandBean.getName());
        mTitleBar.setLeftButtonImage(R.mipmap.fanhui1);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (BaseRecyclerview) findViewById(R.id.brand_rv);
        // Inflated with no parent and filled by setBrandTotalHead before it is handed to the
        // recycler as its header view.
        viewHead = LayoutInflater.from(mContext).inflate(R.layout.brand_total_head, null);
        setBrandTotalHead(viewHead);
        recyclerView.addHeaderView(viewHead);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        initBrandType();

    }

    private void initBrandType() {
        // Spacing is 8 dp converted to pixels for the screen density, for 2 columns to match the
        // staggered layout manager set below.
        mGridSpacingItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext, 8), false);
        // One grid cell per entry of the bean's brand class list.
        BrandTypeAdapter mBrandTypeAdapter = new BrandTypeAdapter(mContext, R.layout.brand_info_type_list_item, searchBrandBean.getBrandclass());
        recyclerView.removeItemDecoration(mGridSpacingItemDecoration);
        recyclerView.addItemDecoration(mGridSpacingItemDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mBrandTypeAdapter);
        mBrandTypeAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                SearchBrandBean.BrandClass brandClass = (SearchBrandBean.BrandClass) o;
                // The chosen sub-brand id is passed through the shared cache, not the intent, so
                // IxvoVelActivity opens on it.
                CacheConfig.getInst().saveBrandId(brandClass.getBrand_id());
                // The service id in the cache is set to the literal text "null", and the extras
                // carry is3c false and isChildBrand true.
                CacheConfig.getInst().setSericeId("null");
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", true);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * Builds the two header pages: the introduction text under the argument key "intor" and the
     * converted tag list under "BrandTags". List order is page order, introduction first, and
     * setupWithViewPager then makes one tab per adapter page.
     */
    private void setBrandInfo() {
        List<Fragment> list = new ArrayList<>();
        BrandIntroduceFragment brandIntroduceFragment = new BrandIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intor", searchBrandBean.getIntro());
        brandIntroduceFragment.setArguments(bundle);
        BrandTagFragment brandTagFragment = new BrandTagFragment();
        Bundle bundle1 = new Bundle();
        // setTags returns an ArrayList, which is Serializable, so this cast holds.
        bundle1.putSerializable("BrandTags", (Serializable) setTags());
        brandTagFragment.setArguments(bundle1);
        list.add(brandIntroduceFragment);
        list.add(brandTagFragment);
        FragmentIxvoVelAdapter adapter = new FragmentIxvoVelAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the id, count and name of each tag in the bean into a new BrandInfo.Tags, the type
     * handed to BrandTagFragment. A null tag list yields an empty list, so the tag page still gets
     * its argument; three tags in the bean give three copies in the same order.
     */
    private List<BrandInfo.Tags> setTags() {
        List<BrandInfo.Tags> tagses = new ArrayList<>();
        if (searchBrandBean.getTags() != null) {
            for (int i = 0; i < searchBrandBean.getTags().size(); i++) {
                BrandInfo.Tags tags = new BrandInfo.Tags();
                tags.set_id(searchBrandBean.getTags().get(i).get_id());
                tags.setCount(searchBrandBean.getTags().get(i).getCount());
                tags.setTagsname(searchBrandBean.getTags().get(i).getTagsname());
                tagses.add(tags);
            }
        }
        return tagses;
    }

    private void setBrandTotalHead(View v) {
        SimpleDraweeView brandLogo = (SimpleDraweeView) v.findViewById(R.id.brand_logo);
        TextView english_name = (TextView) v.findViewById(R.id.english_name);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        TextView tv_fans_num = (TextView) v.findViewById(R.id.tv_fans_num);
        // The logo URL is the fixed image host followed by the bean's logo path, loaded at 75 by
        // 75.
        ContentUtils.loadImage(mContext, brandLogo, Uri.parse("http://images.example/" + searchBrandBean.getLogo_img_url()), 75, 75);
        english_name.setText(searchBrandBean.getEnglishname());
        tv_name.setText(searchBrandBean.getName());
        tv_fans_num.setText("粉丝数量：" + searchBrandBean.getFans());

        /**品牌 介绍和标签*/
        viewPager = (WrapContentHeightViewPager) v.findViewById(R.id.viewPager_brand);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.titlebar));
        tabLayout.setTabTextColors(getResources().getColor(R.color.c0E050A), getResources().getColor(R.color.titlebar));
        // Has to run after viewPager and tabLayout are found above, because setBrandInfo attaches
        // the adapter and the tabs to them.
        setBrandInfo();
    }

}
