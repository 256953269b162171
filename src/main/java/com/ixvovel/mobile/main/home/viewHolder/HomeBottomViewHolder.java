/*
 * Holds the bottom section of the home list: a four-tab header and a two-column staggered grid of
 * BrandCircleResponseBean items shown through HomeSpecialAdapter. The adapter is created once in
 * the constructor over its own list, and setBottomData replaces its contents. Tab clicks go
 * through one shared listener into setSpecialViewStatus. That method passes the tab number to the
 * optional onTabLayoutIndexLisenter and shows only that tab's underline.
 */
package com.ixvovel.mobile.main.home.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.home.adapter.HomeSpecialAdapter;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    private LinearLayout tab_view;
    private RecyclerView rv;  //推荐数据
    /**
     * Height supplied by the caller, read only by measureRvHeight.
     */
    private int height;
    private HomeSpecialAdapter specialAdapter;

    private LinearLayout btn_fans; //粉丝同款
    private LinearLayout btn_red_net;
    private LinearLayout btn_event; //最新活动
    private LinearLayout btn_evaluation; //产品评测

    private View fans_view_line; //粉丝同款
    private View red_net_line;
    private View event_line; //最新活动
    private View evaluation_line; //产品评测

    /**
     * Starting list handed to the adapter; later data arrives through setBottomData.
     */
    private List<BrandCircleResponseBean> brandArticleBeen = new ArrayList<>();
    private onTabLayoutIndexLisenter onTabLayoutIndexLisenter;

    /**
     * Maps each tab to its number: fans is 1, evaluation is 2, red_net is 3 and event is 4. These
     * numbers are what setSpecialViewStatus and the outside listener receive.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_fans) {
                setSpecialViewStatus(1);
            } else if (id == R.id.btn_evaluation) {
                setSpecialViewStatus(2);
            } else if (id == R.id.btn_red_net) {
                setSpecialViewStatus(3);
            } else if (id == R.id.btn_event) {
                setSpecialViewStatus(4);
            }
        }
    };


    public HomeBottomViewHolder(Context mContext, View rootView, int height) {
        super(rootView);
        this.mContext = mContext;
        this.height = height;

        rv = (RecyclerView) rootView.findViewById(R.id.special_rv);
        tab_view = (LinearLayout) rootView.findViewById(R.id.tab_view);
        btn_fans = (LinearLayout) rootView.findViewById(R.id.btn_fans);
        btn_red_net = (LinearLayout) rootView.findViewById(R.id.btn_red_net);
        btn_evaluation = (LinearLayout) rootView.findViewById(R.id.btn_evaluation);
        btn_event = (LinearLayout) rootView.findViewById(R.id.btn_event);

        fans_view_line = rootView.findViewById(R.id.fans_line);
        red_net_line = rootView.findViewById(R.id.red_net_line);
        evaluation_line = rootView.findViewById(R.id.evaluation_line);
        event_line = rootView.findViewById(R.id.event_line);

        tab_view.setVisibility(View.VISIBLE);

        btn_fans.setOnClickListener(listener);
        btn_red_net.setOnClickListener(listener);
        btn_evaluation.setOnClickListener(listener);
        btn_event.setOnClickListener(listener);

        specialAdapter = new HomeSpecialAdapter(mContext, R.layout.home_special_list_item, brandArticleBeen, false);

        if (mGridSpacingItemDecoration == null)
            mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, Dp2Px.Dp2Px(mContext, 8), true);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Removing before adding keeps exactly one copy of the decoration if this runs again on
        // the same RecyclerView, so the spacing never doubles.
        rv.removeItemDecoration(mGridSpacingItemDecoration);
        rv.addItemDecoration(mGridSpacingItemDecoration);

        rv.setAdapter(specialAdapter);

    }

    public void setBottomData(List<BrandCircleResponseBean> brandArticleBeen) {
        // The same adapter instance swaps its contents, so the grid keeps its layout manager and
        // decoration.
        specialAdapter.replaceAll(brandArticleBeen);
    }

    public void addAll(List<BrandCircleResponseBean> brandArticleBeen){

    }

    //设置头部导航栏的显示状态
    public void setSpecialViewStatus(int index) {
        // The outside listener is told first, even for an index outside 1 to 4. Such an index then
        // matches no case and leaves every underline as it was.
        if (onTabLayoutIndexLisenter != null) {
            onTabLayoutIndexLisenter.setTabIndex(index);
        }
        // Exactly one underline becomes VISIBLE and the rest INVISIBLE, so the tab row keeps its
        // layout while the highlight moves.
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

    public void setTabLayoutIndexLsenter(HomeBottomViewHolder.onTabLayoutIndexLisenter tabLayoutIndexLsenter) {
        this.onTabLayoutIndexLisenter = tabLayoutIndexLsenter;
    }

    /**
     * Measures the list at its natural size, with both specs UNSPECIFIED. If the stored height is
     * larger, the list is fixed at that height minus 180 px; otherwise it fills its parent. For
     * example, with height 1200 and a measured 800, the list gets 1020 px.
     */
    private void measureRvHeight(RecyclerView rv) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rv.measure(width, height);
        int shar_rvHeight = rv.getMeasuredHeight();
        if (this.height > shar_rvHeight) {
            rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.height - 180));
        } else {
            rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Receives the tab number 1 to 4 whenever a tab is selected, whether by a click or by a direct
     * call to setSpecialViewStatus.
     */
    public interface onTabLayoutIndexLisenter {
        void setTabIndex(int index);
    }

}
