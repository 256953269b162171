/*
 * Binds rows of a brand-benefit list. Row 0 gets a special layout, and every other row gets a text
 * layout chosen by its position. Row 0 shows a grouped bar chart of two parallel monthly series, a
 * level badge picked from the des code and four flags read from the brand info. Rows 1 to 10 show
 * des in a single info line, and later rows show the data block. On the chart path, months where
 * both series are zero are pruned first, and the aligned lists then go to setBarChat, which builds
 * or refreshes two bar data sets and groups them one pair per month.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitDataBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row layout is keyed on the adapter position, so reordering the list changes which row gets the
 * chart and which rows show des as text.
 */
public class BrandProfitAdapter extends CommonRecyclerViewAdapter<BrandProfitBean> {

    /**
     * Set once row 0 has been bound. Every bind of row 0 rebuilds the chart, badge and flags,
     * since the view holder may have been recycled.
     */
    private boolean invalidate = false;

    public BrandProfitAdapter(Context mContext, int layoutId, List<BrandProfitBean> mdatas) {
        super(mContext, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandProfitBean brandProfitBean) {
        int position = helper.getmPosition();
        LinearLayout ll_data = helper.getView(R.id.ll_data);
        RelativeLayout chart_view = helper.getView(R.id.chart_view);
        View space = helper.getView(R.id.space);
        ImageView brand_profit_iv = helper.getView(R.id.brand_profit_iv);
        TextView brand_profit_title = helper.getView(R.id.brand_profit_title);
        TextView brand_profit_info = helper.getView(R.id.brand_profit_info);
        TextView brand_profit_info1 = helper.getView(R.id.brand_profit_info1);
        ImageView iv_level = helper.getView(R.id.iv_level);
        BarChart mBarChart = helper.getView(R.id.bar_chart);

        brand_profit_iv.setImageResource(brandProfitBean.getIcon());
        brand_profit_title.setText(brandProfitBean.getTitle());
        if (position == 0) {

            // The zero-pruning below is safe to repeat: a second pass over the same lists removes nothing.
            {
                invalidate = true;
                chart_view.setVisibility(View.VISIBLE);

                // The two lists are treated as index-aligned: entry i of the integral list is the
                // same month as entry i of the grading list, so the integral list must be at least
                // as long as the grading list.
                List<BrandProfitDataBean.MonthgradingBean> monthgradingBeen = brandProfitBean.getMonthgrading();
                List<BrandProfitDataBean.MonthintegralBean> monthintegralBeen = brandProfitBean.getMonthintegral();

                LogUtil.showLog("msg----monthgradingBeen:" + monthgradingBeen.size());
                if (monthgradingBeen.size() != 0) {
                    for (int a = 0; a < monthgradingBeen.size(); a++) {
                        // Removing in place shifts later entries down, so a-- makes the next pass
                        // recheck the same index. Example: numbers [0,5] and [0,2] remove index 0,
                        // a goes to -1 and then back to 0, and the month holding 5 and 2 is kept.
                        if (monthgradingBeen.get(a).getNumber().equals("0") && monthintegralBeen.get(a).getNumber().equals("0")) {
                            monthgradingBeen.remove(a);
                            monthintegralBeen.remove(a);
                            a--;
                        }
                    }

                    // If every month was zero the chart is not configured at all, and an empty
                    // list skips this step as well.
                    if (monthgradingBeen.size() > 0) {
                        setBarChat(mBarChart, monthgradingBeen, monthintegralBeen);
                    }
                }

                brand_profit_info.setVisibility(View.GONE);
                ll_data.setVisibility(View.GONE);
                // A null des, or a code other than 0 to 3, leaves the badge visibility as it was;
                // 0 hides it, and 1, 2 and 3 pick the three badge images.
                if (brandProfitBean.getDes() != null) {
                    if (brandProfitBean.getDes().equals("0") || brandProfitBean.getDes() == null) {
                        iv_level.setVisibility(View.GONE);
                    } else {
                        if (brandProfitBean.getDes().equals("1")) {
                            iv_level.setVisibility(View.VISIBLE);
                            iv_level.setImageResource(R.mipmap.yin_pphy);
                        } else if (brandProfitBean.getDes().equals("2")) {
                            iv_level.setVisibility(View.VISIBLE);
                            iv_level.setImageResource(R.mipmap.jin_pphy);
                        } else if (brandProfitBean.getDes().equals("3")) {
                            iv_level.setVisibility(View.VISIBLE);
                            iv_level.setImageResource(R.mipmap.bojin_pphy);
                        }
                    }
                }
                TextView flag1 = helper.getView(R.id.flag_1);
                TextView flag2 = helper.getView(R.id.flag_2);
                TextView flag3 = helper.getView(R.id.flag_3);
                TextView flag4 = helper.getView(R.id.flag_4);

                // getmBrandInfo must be non-null on row 0; each flag is visible only when its
                // field equals 1.
                flag1.setVisibility(brandProfitBean.getmBrandInfo().getIscooperate() == 1 ? View.VISIBLE : View.GONE);
                flag2.setVisibility(brandProfitBean.getmBrandInfo().getIsexchangemoney() == 1 ? View.VISIBLE : View.GONE);
                flag3.setVisibility(brandProfitBean.getmBrandInfo().getIsexchangevoucher() == 1 ? View.VISIBLE : View.GONE);
                flag4.setVisibility(brandProfitBean.getmBrandInfo().getIsguide() == 1 ? View.VISIBLE : View.GONE);
            }
        } else {
            iv_level.setVisibility(View.GONE);
            chart_view.setVisibility(View.GONE);
            // Rows 1 through 10 show des as a single info line; rows from 11 on show the data
            // block instead, and row 12 hides its second line.
            if (position == 1 || position == 2 || position == 3 || position == 4 || position == 5 || position == 6 ||
                    position == 9 || position == 7 || position == 8 || position == 10) {

                brand_profit_info.setVisibility(View.VISIBLE);
                brand_profit_info.setText(brandProfitBean.getDes());
                ll_data.setVisibility(View.GONE);
            } else {
                brand_profit_info.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                if (position == 12) {
                    brand_profit_info1.setVisibility(View.GONE);
                } else {
                    brand_profit_info1.setText(brandProfitBean.getDes());
                    brand_profit_info1.setVisibility(View.VISIBLE);
                }
            }
        }

        // The spacer is shown under rows 0, 4, 8 and 10 and hidden elsewhere; both branches are
        // needed because holders are reused across positions.
        if (position == 0 || position == 4 || position == 8 || position == 10) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }

    }

    /**
     * Configures mChart as a non-interactive grouped bar chart with both y axes and the legend
     * hidden, then fills it with one bar pair per month. Both lists must share the same order and
     * hold at least monthgrading.size() entries, and every number and _id must parse as a number.
     */
    private void setBarChat(BarChart mChart, List<BrandProfitDataBean.MonthgradingBean> monthgrading, List<BrandProfitDataBean.MonthintegralBean> monthintegralBeen) {
        mChart.getDescription().setEnabled(false);

        mChart.setPinchZoom(false);

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        Legend l;

        mChart.setDragEnabled(false);
        // disable double tap to zoom in
        mChart.setDoubleTapToZoomEnabled(false);
        // hide left axis
        mChart.getAxisLeft().setEnabled(false);

        mChart.getAxisRight().setEnabled(false);

        l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setEnabled(false);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0.25f);
        l.setTextSize(2f);

        final XAxis xAxis = mChart.getXAxis();
        // Granularity 1 with centered labels puts one label at the middle of each group, and the
        // label count matches the number of months.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(monthgrading.size());
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        for (int a = 0; a < monthgrading.size(); a++) {
        }

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(16f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


        float groupSpace = 0.34f;
        float barSpace = 0f; // x2 dataset
        float barWidth = 0.33f; // x2 dataset
        // (0.33 + 0) * 2 + 0.34 = 1.00 -> interval per "group"

        int groupCount = monthgrading.size();
        int startYear = 0;

        LogUtil.showLog("msg---groupCount" + groupCount);
        if (groupCount > 0) {
            // The first month's _id must parse as an integer, otherwise Integer.valueOf throws
            // NumberFormatException.
            startYear = Integer.valueOf(monthgrading.get(0).get_id());
        }

        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        final ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < monthgrading.size(); i++) {

            // Both entries use x = i and carry the month label as their data; groupBars later
            // moves them into side-by-side slots. Example: _id "03" gives data "03月", and a
            // non-numeric number string makes Float.valueOf throw.
            yVals1.add(new BarEntry(i, Float.valueOf(monthgrading.get(i).getNumber()), monthgrading.get(i).get_id() + "月"));
            yVals2.add(new BarEntry(i, Float.valueOf(monthintegralBeen.get(i).getNumber()), monthgrading.get(i).get_id() + "月"));
        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtil.showLog("msg---value:" + value);
                // Centered labels arrive at fractional x values; the modulo and the int cast map
                // them back to a group index. Example: with 6 months, value 2.5 gives 2 and value
                // 6.5 gives 0.
                int groupIndex = (int) (value % yVals1.size());

                if (groupIndex < 0)
                    return "";
                String intMonth = yVals1.get(groupIndex).getData() + "";
                // Leading zeros are stripped from the month label, so "03月" becomes "3月".
                if (!intMonth.equals("10月")) {
                    intMonth = intMonth.replaceAll("^(0+)", "");
                }
                return intMonth;
            }

        });


        BarDataSet set1, set2;

        // A recycled chart that already has data gets its two data sets updated in place; this
        // expects data sets at index 0 and 1, as the else branch builds them.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {

            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // create 2 datasets with different colors
            set1 = new BarDataSet(yVals1, "");
            set1.setColor(Color.parseColor("#f0807d"));
            set2 = new BarDataSet(yVals2, "");
            set2.setColor(Color.parseColor("#e94945"));

            BarData data = new BarData(set1, set2);
            // Bar values are printed with zero decimal places.
            data.setValueFormatter(new DefaultValueFormatter(0));

            mChart.setData(data);
        }

        // specify the width each bar should have
        mChart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
        mChart.getXAxis().setAxisMinimum(0);

        // barData.getGroupWidth(...) is a helper that calculates the width each group needs based on the provided parameters
        mChart.getXAxis().setAxisMaximum(mChart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        // groupBars must run after the bar width is set and the data is attached. Starting at x =
        // 0 it lays out groups one unit wide, so 6 months fill 0 to 6, matching the axis range set
        // above.
        mChart.groupBars(0, groupSpace, barSpace);
        mChart.invalidate();
    }

}
