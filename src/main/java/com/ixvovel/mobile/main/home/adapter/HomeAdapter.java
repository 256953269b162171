/*
 * Home screen list adapter that renders five kinds of rows, chosen by HomeDataBean.getType(): a
 * banner carousel, a recommended brand and user strip, a brand customization grid, a message row,
 * and a brand circle article grid. convert dispatches each row to one binder, which fills that
 * row's views and click handlers. Shared state links the pieces: the banner pager listener sets
 * isDragging and the auto-scroll runnable reads it; setRefreshData sets the indices the
 * recommendation strip shows; and setSpecialViewStatus works on the holder saved by
 * setSpecialData, so a type 4 row must be bound before it is called.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.activity.IntegralGrowthActivity;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.main.home.bean.HomeDataBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.bean.SpecialBean;
import com.ixvovel.mobile.main.home.fragment.HomeSpecialFragment;
import com.ixvovel.mobile.main.institute.activity.ToolActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.view.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.MultiItemRecycleViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends MultiItemRecycleViewAdapter<HomeDataBean> {

    /**
     * Holder of the most recently bound type 4 row. setSpecialViewStatus reads its underline
     * views, so it is null, and that call throws, until setSpecialData has run.
     */
    private ViewHolderHelper mHolder;
    /**
     * Most recent auto-scroll task. It is kept so the next banner bind can remove it from the
     * pager before posting a new one.
     */
    private Runnable runnable;
    /**
     * True only while the user is dragging the banner pager. The scroll task skips advancing
     * during that time but still reschedules itself.
     */
    private boolean isDragging;

    /**
     * Supplies both the banner pager adapter and the special pager adapter.
     */
    private FragmentManager fm;
    /**
     * Two columns with 8dp spacing and edges included. It is one instance shared across binds, so
     * setBrandDz can remove it before adding it and avoid stacking the spacing.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration;
    private DivderItemDecoration dividerItemDecoration;

    List<BrandMessage> brandMessages;
    /**
     * Both inner adapters are built once in the constructor and reused on every bind. Their
     * content is swapped with replaceAll rather than by creating new adapters.
     */
    private HomeSpecialAdapter specialAdapter;
    private HomeBrandDzAdapter mHomeBrandDzAdapter;
    private List<BrandCircleResponseBean> mBrandArticleBeen = new ArrayList<>();
    private ViewSwitcher mViewSwitcher;
    private RecyclerView rv;
    /**
     * Minimum height measureRvHeight applies to a list whose natural height is smaller.
     */
    private int height = 0;
    /**
     * Index into the recommended users list; brandIndex does the same for the recommended brands.
     * Both are set by setRefreshData and wrapped back to 0 in setHomeCategroy.
     */
    private int friendIndex = 0;
    private int brandIndex = 0;
    private List<BrandCircleResponseBean> brandArticleBeen = new ArrayList<>();
    private List<BrandDzBean> brandDzBeen = new ArrayList<>();

    /**
     * Told the selected special tab index, 1 to 4, on each setSpecialViewStatus call. It may stay
     * null.
     */
    private onTabLayoutIndexLisenter onTabLayoutIndexLisenter;

    /**
     * Builds the shared grid decoration and the two inner adapters up front. The adapters start
     * from the empty lists declared above.
     */
    public HomeAdapter(Context context, List<HomeDataBean> mdatas, FragmentManager fm, int
            height) {
        super(context, mdatas);
        this.fm = fm;
        this.height = height;
        mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, Dp2Px
                .Dp2Px(mContext, 8), true);
        dividerItemDecoration = new DivderItemDecoration(mContext, 10, Color.WHITE, true, false,
                false, false);

        specialAdapter = new HomeSpecialAdapter(mContext, R.layout.home_special_list_item,
                brandArticleBeen, false);
        mHomeBrandDzAdapter = new HomeBrandDzAdapter(mContext, R.layout.home_branddz_list_item,
                brandDzBeen);

    }

    /**
     * Stores new recommendation indices and rebinds every row so the type 1 row picks them up. For
     * example, friendIndex 3 with three recommended users is reset to 0 during that bind.
     */
    public void setRefreshData(int friendIndex, int brandIndex) {
        this.friendIndex = friendIndex;
        this.brandIndex = brandIndex;
        this.notifyDataSetChanged();
    }

    /**
     * Maps view types 0 to 4 to their row layouts. Any other type yields 0, which is not a layout
     * resource.
     */
    @Override
    public int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.home_banner : viewType == 1 ? R.layout.home_list_rv
                : viewType == 2 ? R.layout.home_brand_dz_rv : viewType == 3 ? R.layout
                .home_message : viewType == 4 ? R.layout.home_special_rv : 0;
    }

    /**
     * Row types 0 to 4 pass through unchanged. Any other value falls back to 0, the banner type,
     * although convert binds nothing for such items.
     */
    @Override
    public int getItemViewType(int position, HomeDataBean item) {
        int type = 0;
        if (item.getType() == 0) {
            //banner
            type = 0;

        } else if (item.getType() == 1) {
            //快速分类
            type = 1;

        } else if (item.getType() == 2) {
            //定制品牌
            type = 2;

        } else if (item.getType() == 3) {
            //滚动消息
            type = 3;

        } else if (item.getType() == 4) {
            //品牌圈文章
            type = 4;
        }
        return type;
    }

    @Override
    protected void convert(ViewHolderHelper helper, HomeDataBean item) {
        // Each branch records the row type as the row view's tag before binding that row's data.
        if (item.getType() == 0) {
            helper.getConvertView().setTag(0);
            setBannerList(helper, item.getmHomeBanners());


        } else if (item.getType() == 1) {
            helper.getConvertView().setTag(1);
            setHomeCategroy(helper, item.getHomeUserBean());
        } else if (item.getType() == 2) {
            helper.getConvertView().setTag(2);
            setBrandDz(helper, item.getmBrandDzBeen());
        } else if (item.getType() == 3) {
            helper.getConvertView().setTag(3);
            setMessage(helper, item.getmBrandMessageList());
        } else if (item.getType() == 4) {
            helper.getConvertView().setTag(4);
            setSpecialData(helper, item);
        }
    }

    /**
     * Needs a non-empty banner list. initViewPager reads the first banner's name, and the page
     * listener takes positions modulo the list size.
     */
    private void setBannerList(ViewHolderHelper helper, final List<BannerBean> mHomeBanners) {
        ViewPager viewPager = helper.getView(R.id.home_top_viewpager);
        LinearLayout viewGroup = helper.getView(R.id.viewGroup);
        final TextView banner_title = helper.getView(R.id.banner_title);
        ImageView[] imageView = new ImageView[mHomeBanners.size()];
        initViewPager(viewPager, viewGroup, banner_title, mHomeBanners, imageView);
        // Auto-scroll starts on each bind. Removing the old callback first keeps two timers from
        // advancing the same pager.
        if (runnable != null) {
            viewPager.removeCallbacks(runnable);
        }
        autoScroll(viewPager);
    }

    /**
     * Rebuilds the dot indicator strip with one dot per banner and a 12dp left margin, and
     * highlights the first dot. removeAllViews comes first so a rebind does not append a second
     * set of dots.
     */
    private void initViewPager(final ViewPager viewPager, LinearLayout viewGroup, final TextView
            banner_title, final List<BannerBean> mHomeBanner, final ImageView[] imageView) {
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(fm, mHomeBanner);
        viewGroup.removeAllViews();
        for (int i = 0; i < mHomeBanner.size(); i++) {
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            margin.setMargins(Dp2Px.Dp2Px(mContext, 12), 0, 0, 0);

            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            imageView[i] = iv;
            // Only the first dot starts with the selected drawable, which matches
            // setCurrentItem(0) below.
            if (i == 0) {
                imageView[i].setBackgroundResource(R.mipmap.qipai_cli_sy);
            } else {
                imageView[i].setBackgroundResource(R.mipmap.qipao_nor_sy);
            }
            viewGroup.addView(imageView[i], margin);
        }
        banner_title.setText(mHomeBanner.get(0).getName());

        viewPager.setAdapter(homeBannerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps a pager position onto a banner index. For example, position 7
                // with three banners gives index 1, whose title is shown and whose dot is
                // highlighted while the other dots are reset.
                int pos = position % mHomeBanner.size();
                for (int i = 0; i < mHomeBanner.size(); i++) {
                    if (pos == i) {
                        banner_title.setText(mHomeBanner.get(pos).getName());
                        imageView[pos].setBackgroundResource(R.mipmap.qipai_cli_sy);
                    } else {
                        imageView[i].setBackgroundResource(R.mipmap.qipao_nor_sy);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only DRAGGING sets the flag. IDLE and SETTLING both clear it, so auto-scroll
                // resumes as soon as the finger lifts.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        isDragging = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isDragging = false;
                        break;
                    default:
                        break;

                }
            }
        });
    }


    /**
     * Every 5000 ms the task moves the pager forward one page unless a drag is in progress, then
     * posts itself again. It keeps running until it is removed from the pager.
     */
    private void autoScroll(final ViewPager viewPager) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!isDragging) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                viewPager.postDelayed(this, 5000);
            }
        };
        viewPager.postDelayed(runnable, 5000);
    }

    private void setHomeCategroy(ViewHolderHelper helper, final HomeUserBean homeUserBean) {
        // The indices wrap only on an exact match with the list size. An index larger than the
        // size makes the get calls below throw; an empty list leaves its strip unfilled.
        if (friendIndex == homeUserBean.getSamebranduser().size()) {
            friendIndex = 0;
        }
        if (brandIndex == homeUserBean.getSamebrand().size()) {
            brandIndex = 0;
        }
        // The strips only show data when their list is non-empty. Otherwise their views keep
        // whatever an earlier bind set.
        SimpleDraweeView barnd_image = helper.getView(R.id.barnd_image);
        TextView categroy_name = helper.getView(R.id.categroy_name);
        if (homeUserBean.getSamebrand().size() > 0) {
            // The image address is a fixed host followed by the brand's logo path.
            barnd_image.setImageURI(Uri.parse("http://media.example/" + homeUserBean.getSamebrand().get
                    (brandIndex).getLogo()));
            categroy_name.setText("我知道你喜欢" + homeUserBean.getSamebrand().get(brandIndex).getName() + ",快进来看看他们都发生了什么");
        }

        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        if (homeUserBean.getSamebranduser().size() > 0) {
            tv_name.setText("我觉得您可能会喜欢" + homeUserBean.getSamebranduser().get(friendIndex).getNickname() +
                    "的品味");
            user_head.setImageURI(Uri.parse("http://media.example/" + homeUserBean.getSamebranduser()
                    .get(friendIndex)
                    .getPortrait_url()));
        }

        TextView tv_integral = helper.getView(R.id.tv_integral);

        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        // Appending "" makes this call setText(CharSequence). Passing a bare int would be taken as
        // a string resource id.
        tv_integral.setText(homeUserBean.getGrading() + "");
        tv_ranking.setText("您在好友圈中排行" + homeUserBean.getOrder());


        // Click handlers are reattached on every bind, so each one captures the current
        // homeUserBean.
        helper.getView(R.id.btn_institute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ToolActivity.class));

            }
        });
        helper.getView(R.id.btn_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no recommended brand there is nothing to open, so the click is ignored.
                // Otherwise the brand at brandIndex has its id cached, and the brand home opens
                // with both flags false.
                if (homeUserBean.getSamebrand().size() == 0) {
                    return;
                }
                CacheConfig.getInst().saveBrandId(homeUserBean.getSamebrand().get(brandIndex)
                        .getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        helper.getView(R.id.btn_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the brand button. The recommended user at friendIndex has their
                // account id cached before the profile screen opens.
                if (homeUserBean.getSamebranduser().size() == 0) {
                    return;
                }
                CacheConfig.getInst().saveUserAccount(homeUserBean.getSamebranduser().get
                        (friendIndex).getAccount_id());
                mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class));
            }
        });

        helper.getView(R.id.integral_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, IntegralGrowthActivity.class));
            }
        });

    }

    /**
     * Shows the customization items in a two-column vertical staggered grid, filled through the
     * shared adapter.
     */
    private void setBrandDz(ViewHolderHelper helper, final List<BrandDzBean> brandDzBeen) {

        RecyclerView rv = helper.getView(R.id.brand_dz_rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Removing before adding keeps the shared decoration attached exactly once, even when the
        // same RecyclerView is bound again.
        rv.removeItemDecoration(mGridSpacingItemDecoration);
        rv.addItemDecoration(mGridSpacingItemDecoration);
        rv.setAdapter(mHomeBrandDzAdapter);
        mHomeBrandDzAdapter.replaceAll(brandDzBeen);
        LinearLayout btn_brand_dz = helper.getView(R.id.btn_brand_dz);
        // The "more" entry is hidden on every bind; the whole btn_brand_dz area opens the
        // customization screen instead.
        helper.getView(R.id.ll_more).setVisibility(View.GONE);
        btn_brand_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BrandCustomizationActivity.class));
            }
        });
        // The item listener is replaced on each bind, so position always indexes the list from
        // this bind.
        mHomeBrandDzAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Assumes each customization item has at least one brand. The first brand's id is
                // cached for IxvoVelActivity.
                CacheConfig.getInst().saveBrandId(brandDzBeen.get(position).getBrand().get(0)
                        .getBrand_id());
                final Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);

                Bundle bundle1 = new Bundle();
                // Passes the clicked position under TAB_INDEX to the customization screen.
                bundle1.putInt(AppConstant.TAB_INDEX, position);
                Intent intent11 = new Intent(mContext, BrandCustomizationActivity.class);
                intent11.putExtras(bundle1);
                // the customization screen sits below the brand home in the back stack
                Intent[] intents = {intent11, intent};
                mContext.startActivities(intents);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Binds no views. It logs and keeps a reference to the message list in brandMessages.
     */
    private void setMessage(ViewHolderHelper helper, List<BrandMessage> mBrandMessages) {
        LogUtil.showLog("msg===> 复用");
        brandMessages = mBrandMessages;
    }

    /**
     * Creates one fragment page per SpecialBean, passing that bean's list as the "special_data"
     * argument and its title as the page title. setupWithViewPager then builds the tabs from those
     * titles. The cast needs the list to be Serializable, or getItem throws ClassCastException.
     */
    private void setSpecialViewPager(ViewHolderHelper helper, final List<SpecialBean>
            specialBeen) {
        TabLayout mTabLayout = helper.getView(R.id.tab_layout);
        WrapContentHeightViewPager mViewPager = helper.getView(R.id.viewpager);
        mViewPager.setAdapter(new FragmentPagerAdapter(fm) {

            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("special_data", (Serializable) specialBeen.get(position)
                        .getSpecialListlist());

                HomeSpecialFragment fragment = new HomeSpecialFragment();
                fragment.setArguments(bundle);

                return fragment;
            }

            @Override
            public int getCount() {
                //必须
                return specialBeen.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return specialBeen.get(position).getTitle();
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * Saves this holder for setSpecialViewStatus, puts the shared article adapter into a
     * two-column grid, and swaps in this item's articles. The four tab buttons share one listener
     * that tells them apart by view id.
     */
    private void setSpecialData(ViewHolderHelper helper, final HomeDataBean item) {
        mHolder = helper;
        LogUtil.showLog("msg--->重回");
        rv = helper.getView(R.id.special_rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(specialAdapter);
        specialAdapter.replaceAll(item.getBrandArticleBeen());
        LinearLayout view = helper.getView(R.id.tab_view);
        view.setVisibility(View.VISIBLE);
        LinearLayout btn_fans = helper.getView(R.id.btn_fans);
        LinearLayout btn_red_net = helper.getView(R.id.btn_red_net);
        LinearLayout btn_evaluation = helper.getView(R.id.btn_evaluation);
        LinearLayout btn_event = helper.getView(R.id.btn_event);

        btn_fans.setOnClickListener(listener);
        btn_red_net.setOnClickListener(listener);
        btn_evaluation.setOnClickListener(listener);
        btn_event.setOnClickListener(listener);
    }

    /**
     * Maps button ids to tab indices: fans 1, evaluation 2, red_net 3, event 4. This order differs
     * from the order in which the buttons are wired above.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_fans:
                    setSpecialViewStatus(1);
                    break;
                case R.id.btn_evaluation:
                    setSpecialViewStatus(2);
                    break;
                case R.id.btn_red_net:
                    setSpecialViewStatus(3);
                    break;
                case R.id.btn_event:
                    setSpecialViewStatus(4);
                    break;
            }
        }
    };

    /**
     * Notifies the tab listener first, then shows only the underline matching index and hides the
     * rest. For example, index 3 shows red_net_line. An index outside 1 to 4 still reaches the
     * listener but leaves every line unchanged.
     */
    public void setSpecialViewStatus(int index) {
        View fans_view_line = mHolder.getView(R.id.fans_line);
        View red_net_line = mHolder.getView(R.id.red_net_line);
        View evaluation_line = mHolder.getView(R.id.evaluation_line);
        View event_line = mHolder.getView(R.id.event_line);

        if (onTabLayoutIndexLisenter != null) {
            onTabLayoutIndexLisenter.setTabIndex(index);
        }
        switch (index) {
            case 1:
                fans_view_line.setVisibility(View.VISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                break;
            case 2:
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.VISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                break;
            case 3:
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.VISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                break;
            case 4:
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setTabLayoutIndexLsenter(HomeAdapter.onTabLayoutIndexLisenter tabLayoutIndexLsenter) {
        this.onTabLayoutIndexLisenter = tabLayoutIndexLsenter;
    }

    public interface onTabLayoutIndexLisenter {
        void setTabIndex(int index);
    }

    /**
     * Measures the list with unspecified width and height to get its natural height. If the
     * configured minimum is larger, the list gets that fixed height; otherwise it gets
     * MATCH_PARENT. For example, a minimum of 600 with a measured 400 gives 600, while a measured
     * 800 gives MATCH_PARENT.
     */
    private void measureRvHeight(RecyclerView rv) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rv.measure(width, height);
        int shar_rvHeight = rv.getMeasuredHeight();
        if (this.height > shar_rvHeight) {
            rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    this.height));
        } else {
            rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


}
