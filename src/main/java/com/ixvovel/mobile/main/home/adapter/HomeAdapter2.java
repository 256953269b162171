/*
 * Drives a home screen built from sections of different kinds, one HomeDataBean per row, whose
 * type 0 to 4 picks the view type; any other type is treated as a banner. onCreateViewHolder
 * inflates a layout and holder for each view type, and onBindViewHolder hands the matching part of
 * the bean to that holder. The bottom section's holder is kept in homeBottomViewHolder and bound
 * only once per data change, tracked by flag: refreshItem and addAll reset it to -1 so the next
 * bind reloads it. Tab index changes reported by that holder are passed on to the listener set
 * through setTabLayoutIndexLsenter.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.HomeDataBean;
import com.ixvovel.mobile.main.home.viewHolder.BannerViewHolder;
import com.ixvovel.mobile.main.home.viewHolder.HomeBottomViewHolder;
import com.ixvovel.mobile.main.home.viewHolder.HomeDzViewHolder;
import com.ixvovel.mobile.main.home.viewHolder.HomeMsgViewHolder;
import com.ixvovel.mobile.main.home.viewHolder.HomeRecomViewHome;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter2 extends RecyclerView.Adapter {

    public static final int HOME_BANNER = 0;
    public static final int HOME_CATEGROY = 1;
    public static final int HOME_MESSAGE = 2;
    public static final int HOME_MODEL_A = 3;
    public static final int HOME_MODEL_B = 4;
    private LayoutInflater mLayoutInflater;

    private Activity context;
    private FragmentManager fm;
    private List<HomeDataBean> mHomeDatas = new ArrayList<HomeDataBean>();
    /**
     * Last bottom holder that was bound; null until the bottom section is first bound.
     */
    private HomeBottomViewHolder homeBottomViewHolder;

    public HomeBottomViewHolder getHomeBottomViewHolder() {
        return homeBottomViewHolder;
    }

    /**
     * height is passed on to each HomeBottomViewHolder created later.
     */
    public HomeAdapter2(Activity context, List<HomeDataBean> mHomeDatas, FragmentManager fm, int height) {
        this.context = context;
        this.fm = fm;
        this.height = height;
        this.mHomeDatas = mHomeDatas;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Replaces the data list and forces the bottom section to reload on the next bind.
     */
    public void refreshItem(List<HomeDataBean> homeDataBeen) {
        this.mHomeDatas = homeDataBeen;
        flag = -1;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list currently held, which is the caller's list from the constructor or
     * refreshItem, so the caller sees the added items too.
     */
    public void   addAll(List<HomeDataBean> homeDataBeen){
        this.mHomeDatas.addAll(homeDataBeen);
        flag = -1;
        notifyDataSetChanged();
    }
    private int height;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a view type outside 0 to 4, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;

        if (viewType == HOME_BANNER) {
            View v = mLayoutInflater.inflate(R.layout.home_banner, parent, false);
            v.setTag(HOME_BANNER);
            holder = new BannerViewHolder(v, context, fm);

        } else if (viewType == HOME_CATEGROY) {
            View v = mLayoutInflater.inflate(R.layout.home_list_rv, parent, false);
            v.setTag(HOME_CATEGROY);
            holder = new HomeRecomViewHome(context, v);

        } else if (viewType == HOME_MESSAGE) {
            View v = mLayoutInflater.inflate(R.layout.home_brand_dz_rv, parent, false);
            v.setTag(HOME_MESSAGE);
            holder = new HomeDzViewHolder(context,v);

        } else if (viewType == HOME_MODEL_A) {
            View v = mLayoutInflater.inflate(R.layout.home_message, parent, false);
            v.setTag(HOME_MODEL_A);
            holder = new HomeMsgViewHolder(context,v);

        } else if (viewType == HOME_MODEL_B) {
            View v = mLayoutInflater.inflate(R.layout.home_special_rv, parent, false);
            v.setTag(HOME_MODEL_B);
            holder = new HomeBottomViewHolder(context,v,height);

        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {

            case HOME_BANNER:
                LogUtil.showLog("msg--->复用banner");
                BannerViewHolder bannerVh = (BannerViewHolder) holder;
                bannerVh.setHomeBanner(mHomeDatas.get(position).getmHomeBanners());

                break;
            case HOME_CATEGROY:
                LogUtil.showLog("msg--->复用用户数据");
                HomeRecomViewHome homeRecomViewHome = (HomeRecomViewHome) holder;
                homeRecomViewHome.setHomeFirstData(mHomeDatas.get(position).getHomeUserBean(),0,0);

                break;
            case HOME_MESSAGE:
                LogUtil.showLog("msg--->复用品味定制");
                HomeDzViewHolder homeDzViewHolder = (HomeDzViewHolder) holder;
                homeDzViewHolder.setBrandDz(mHomeDatas.get(position).getmBrandDzBeen());
                break;
            case HOME_MODEL_A:
                HomeMsgViewHolder homeMsgViewHolder = (HomeMsgViewHolder) holder;
                homeMsgViewHolder.setMessage(mHomeDatas.get(position).getmBrandMessageList());

                break;
            case HOME_MODEL_B:
                   LogUtil.showLog("msg0-->onBindViewHolder");
                   LogUtil.showLog("msg---isRecyclable>"+holder.isRecyclable());
                    // The bottom section is bound when flag is -1 (new data) or when the holder
                    // is a different one. Rebinding the same holder without new data keeps its
                    // current data and listener.
                    if(flag==-1 || holder != homeBottomViewHolder) {
                        flag = 1;
                        homeBottomViewHolder = (HomeBottomViewHolder) holder;
                        homeBottomViewHolder.setBottomData(mHomeDatas.get(position).getBrandArticleBeen());
                        // The adapter's flag field is not touched here: the callback's flag
                        // parameter is the tab index, relayed to the adapter's own listener. That
                        // listener is looked up at call time, so it may be set after binding.
                        homeBottomViewHolder.setTabLayoutIndexLsenter(new HomeBottomViewHolder.onTabLayoutIndexLisenter() {
                            @Override
                            public void setTabIndex(int flag) {
                                if (onTabLayoutIndexLisenter!= null)
                                    onTabLayoutIndexLisenter.setTabIndex( flag);
                            }
                        });
                    }
                break;
        }
    }



    /**
     * Receives tab index changes from the bottom section; while it is null they are dropped.
     */
    private onTabLayoutIndexLisenter onTabLayoutIndexLisenter;
    public void setTabLayoutIndexLsenter(onTabLayoutIndexLisenter onTabLayoutIndexLisenter){
        this.onTabLayoutIndexLisenter = onTabLayoutIndexLisenter;
    }

    /**
     * -1 means the bottom section must be rebound with fresh data; 1 means it has been bound for
     * the current data.
     */
    public int flag = -1;
    public interface onTabLayoutIndexLisenter{
         void setTabIndex(int index);
    }
    /**
     * The constants equal the bean types, so types 0 to 4 map to themselves, e.g. type 3 gives
     * HOME_MODEL_A; other types fall back to HOME_BANNER and are bound with the bean's banner
     * list.
     */
    @Override
    public int getItemViewType(int position) {
        //分别填充不同的layout布局

        return mHomeDatas.get(position).getType()==0 ? HOME_BANNER :
                mHomeDatas.get(position).getType()==1 ? HOME_CATEGROY :
                        mHomeDatas.get(position).getType()==2 ? HOME_MESSAGE :
                                mHomeDatas.get(position).getType()==3 ? HOME_MODEL_A :
                                        mHomeDatas.get(position).getType()==4 ? HOME_MODEL_B :

                                                HOME_BANNER;
    }


    @Override
    public int getItemCount() {
        return mHomeDatas.size();
    }
}
