/*
 * Lays out a comparison between the user and a friend as a fixed-order list, where the adapter
 * position picks the section a row shows: 0 the tasting count, 1 two radar charts of taste data, 2
 * shared brands in a collapsible grid, 3 shared tags and 4 differing tags. Each branch makes its
 * own box visible and hides the other four, because rows are recycled and would otherwise keep an
 * earlier section. The brand grid reuses one nested adapter across binds, while the tag grid gets
 * a new nested adapter on each bind.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.FriendShipResponseBean;
import com.ixvovel.mobile.main.institute.bean.FriendshipListBean;
import com.ixvovel.mobile.view.RadarView;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.ArrayList;
import java.util.List;

public class FriendshipAdapter extends CommonRecyclerViewAdapter<FriendshipListBean> {

    public FriendshipAdapter(Context context, int layoutId, List<FriendshipListBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * Backing lists for the nested adapters created below; the brand adapter's contents are later
     * swapped through replaceAll.
     */
    private final List<FriendShipResponseBean.DiffrenttagBean> list = new ArrayList<>();
    private final List<FriendShipResponseBean.IdenticalbrandBean> list1 = new ArrayList<>();
    /**
     * Seven icons, handed to both radar charts.
     */
    private int[] icons2 = new int[]{R.mipmap.fuwu_pwhx, R.mipmap.anquan_pwhx, R.mipmap.congzhong_pwhx,
            R.mipmap.waizai_pwhx, R.mipmap.gexing_pwhx, R.mipmap.chanpin_pwhx, R.mipmap.jiage_pwhx};
    /**
     * Field initializers run after the super constructor call, so mContext holds whatever the base
     * constructor assigned. Keeping one decoration instance per grid lets each bind remove it
     * before adding it, so the spacing does not stack on rebinds; the grids use 9 dp and 15 dp
     * spacing over 3 columns.
     */
    private GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(mContext, 9), true);
    private GridSpacingItemDecoration itemDecoration2 = new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(mContext, 15), true);
    private FriendshipTastingAdapter tastingAdapter = new FriendshipTastingAdapter(mContext, R.layout.tasting_portraits_item, list);
    private FriendshipBrandAdapter brandAdapter = new FriendshipBrandAdapter(mContext, R.layout.friend_ship_brand_item, list1);

    @Override
    protected void convert(final ViewHolderHelper helper, final FriendshipListBean bean) {
        int position = helper.getmPosition();
        LinearLayout ll_tasting_box = helper.getView(R.id.ll_tasting_box);
        LinearLayout ll_rad_box = helper.getView(R.id.ll_rad_box);
        LinearLayout ll_brand_box = helper.getView(R.id.ll_brand_box);
        LinearLayout ll_tags_box = helper.getView(R.id.ll_tags_box);
        LinearLayout ll_desc_box = helper.getView(R.id.ll_desc_box);
        if (position == 0) {
            ll_tasting_box.setVisibility(View.VISIBLE);
            ll_rad_box.setVisibility(View.GONE);
            ll_brand_box.setVisibility(View.GONE);
            ll_tags_box.setVisibility(View.GONE);
            ll_desc_box.setVisibility(View.GONE);
            helper.setText(R.id.tv_tasting_number, bean.getTasingNumber());
        } else if (position == 1) {
            ll_rad_box.setVisibility(View.VISIBLE);
            ll_brand_box.setVisibility(View.GONE);
            ll_tasting_box.setVisibility(View.GONE);
            ll_tags_box.setVisibility(View.GONE);
            ll_desc_box.setVisibility(View.GONE);
            RadarView rad_1 = helper.getView(R.id.rad_1);
            RadarView rad_2 = helper.getView(R.id.rad_2);
            rad_1.setIcons(icons2);
            rad_1.setTitles(bean.myTasteTitle);
            rad_1.setData(bean.myTasteData);
            // The chart maximum is the data maximum times 1.2, so a maximum of 10 gives 12.
            rad_1.setMaxValue((float) (bean.myTasteMaxValue * 1.2));
            rad_1.setTextPaintColor(mContext.getResources().getColor(R.color.cffc9c8));
            rad_1.setMainPaintColor(Color.parseColor("#ffc9c8"));
            rad_1.setValuePaintColor(Color.parseColor("#82649e"));
            rad_1.setTextPaintSize(20);
            rad_2.setIcons(icons2);
            rad_2.setTitles(bean.friendTasteTitle);
            rad_2.setData(bean.friendTasteData);
            rad_2.setMaxValue((float) (bean.friendTasteMaxValue * 1.2));
            rad_2.setTextPaintColor(mContext.getResources().getColor(R.color.cffc9c8));
            rad_2.setMainPaintColor(Color.parseColor("#ffc9c8"));
            rad_2.setValuePaintColor(Color.parseColor("#82649e"));
            rad_2.setTextPaintSize(20);
        } else if (position == 2) {
            ll_brand_box.setVisibility(View.VISIBLE);
            ll_rad_box.setVisibility(View.GONE);
            ll_tasting_box.setVisibility(View.GONE);
            ll_tags_box.setVisibility(View.GONE);
            ll_desc_box.setVisibility(View.GONE);
            RecyclerView rv_list = helper.getView(R.id.rv_brand_list);
            // The layout manager is rebuilt on every bind, giving a three-column vertical grid.
            rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            rv_list.removeItemDecoration(itemDecoration2);
            rv_list.addItemDecoration(itemDecoration2);
            rv_list.setAdapter(brandAdapter);
            final ImageView arrow = helper.getView(R.id.arrow);
            // Three or fewer brands are shown in full with the no-more text and the more_bg cover
            // hidden; longer lists show the first three and offer expansion.
            if (bean.getBrands1().size() <= 3) {
                brandAdapter.replaceAll(bean.getBrands1());
                helper.setText(R.id.tv_more, "没有更多内容");
                helper.getView(R.id.more_bg).setVisibility(View.GONE);
            } else {
                // subList is a view of the first three entries of the bean's list, not a copy.
                final List<FriendShipResponseBean.IdenticalbrandBean> subList = bean.getBrands1().subList(0, 3);
                brandAdapter.replaceAll(subList);
                helper.setText(R.id.tv_more, "查看更多内容");
                LinearLayout ll_more = helper.getView(R.id.ll_more);
                helper.getView(R.id.more_bg).setVisibility(View.VISIBLE);
                ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // more_bg is visible only while the list is collapsed
                        if (helper.getView(R.id.more_bg).isShown()) {
                            brandAdapter.replaceAll(bean.getBrands1());
                        } else {
                            brandAdapter.replaceAll(subList);
                        }
                        // After the swap, the list size decides the state: with five brands, the
                        // first tap shows all five, hides more_bg and sets the up arrow, and the
                        // next tap shows three again, shows more_bg and sets the down arrow;
                        // tapping never changes the tv_more text.
                        if (brandAdapter.getSize() <= 3) {
                            helper.getView(R.id.more_bg).setVisibility(View.VISIBLE);
                            arrow.setImageResource(R.mipmap.xialajiantou_fl);
                        } else {
                            helper.getView(R.id.more_bg).setVisibility(View.GONE);
                            arrow.setImageResource(R.mipmap.shanglajiantou_fl);
                        }
                    }
                });
            }

        } else if (position == 3 || position == 4) {
            // Rows 3 and 4 share one tag box and differ only in title and data; positions above 4
            // match no branch and keep whatever visibility the recycled view had.
            ll_tags_box.setVisibility(View.VISIBLE);
            ll_tasting_box.setVisibility(View.GONE);
            ll_brand_box.setVisibility(View.GONE);
            ll_rad_box.setVisibility(View.GONE);
            ll_desc_box.setVisibility(View.GONE);
            RecyclerView rv_list = helper.getView(R.id.rv_list);
            rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            rv_list.removeItemDecoration(itemDecoration);
            rv_list.addItemDecoration(itemDecoration);
            // A new empty adapter replaces the field on each bind, so a row never shows tags left
            // over from another position.
            tastingAdapter = new FriendshipTastingAdapter(mContext, R.layout.tasting_portraits_item, new ArrayList<FriendShipResponseBean.DiffrenttagBean>());
            if (position == 3) {
                helper.setText(R.id.tv_tags_title, "相同的标签集合");
                // With a null or empty tag list the empty tasting adapter set above is kept, so the
                // row shows no tags.
                if (bean.getIdenticaltag() != null && bean.getIdenticaltag().size() > 0) {
                    tastingAdapter = new FriendshipTastingAdapter(mContext, R.layout.tasting_portraits_item, bean.getIdenticaltag());
                }
            } else {
                helper.setText(R.id.tv_tags_title, "不同的标签集合");
                if (bean.getDiffrenttag() != null && bean.getDiffrenttag().size() > 0) {
                    tastingAdapter = new FriendshipTastingAdapter(mContext, R.layout.tasting_portraits_item, bean.getDiffrenttag());
                }
            }
            rv_list.setAdapter(tastingAdapter);

        }
    }
}
