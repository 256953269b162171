/*
 * Renders each BrandData row and picks the display by the row's adapter position, not by its data.
 * Position 0 shows a star rating parsed from the description, 9 a radar chart and 10 a bar chart
 * of area shares. Position 11 shows an age pie and a sex pie with a nested age-level list, and any
 * other position shows the description text. setBarChat builds the bar chart and uses XFormart to
 * label bars by area name, while setPieChart styles a pie and hands the filling to setData. The
 * tv7, tv8, iv_7 and iv_8 fields are set in convert and written by setData, so convert must bind
 * them before the pies are built.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData.AgeBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData.AreaBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData.SexBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.RadarView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

//品牌间的所有数据adapter
public class BrandDataAdapter extends CommonRecyclerViewAdapter<BrandData> {

    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    /**
     * Reassigned on every convert call to the current row's views, then given the sex percentages
     * by setData; they only ever point at the most recently bound row.
     */
    TextView tv7;
    TextView tv8;

    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    LinearLayout ll_4;
    LinearLayout ll_5;
    LinearLayout ll_6;
    /**
     * Made visible by setData when the matching sex entry is present; nothing in this class hides
     * them again.
     */
    View iv_7;
    View iv_8;

    public BrandDataAdapter(Context context, int layoutId, List<BrandData> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, BrandData brandData) {
        // The whole layout below keys off this position, so the data list must be ordered to
        // match: the rating at index 0, radar data at 9, area data at 10, and age and sex data at
        // 11.
        final int position = getPosition(helper);

        ImageView icon_brand_data = helper.getView(R.id.icon_brand_data);
        TextView brand_data_info = helper.getView(R.id.brand_data_info);
        TextView brand_data_title = helper.getView(R.id.brand_data_title);
        final LinearLayout ll_piechart = helper.getView(R.id.ll_piechart);
        final BarChart barChart = helper.getView(R.id.bar_chart);
        final PieChart pieChart = helper.getView(R.id.pie_chart);
        final PieChart pie_chart1 = helper.getView(R.id.pie_chart1);
        View space = helper.getView(R.id.space);
        RadarView ra_v = helper.getView(R.id.ra_v);
        RecyclerView rv = helper.getView(R.id.rv_level);

        // Stored in fields rather than locals because setData, called later in this method for
        // position 11, writes the sex labels through them.
        tv7 = helper.getView(R.id.tv7);
        tv8 = helper.getView(R.id.tv8);
        iv_7 = helper.getView(R.id.iv_7);
        iv_8 = helper.getView(R.id.iv_8);
        icon_brand_data.setImageResource(brandData.getIcon());
        brand_data_title.setText(brandData.getBrandTitle());
        brand_data_info.setText(brandData.getDes());

        AppCompatRatingBar ratingBar = helper.getView(R.id.rating_bar);
        if (position == 0) {
            ratingBar.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            brand_data_info.setVisibility(View.GONE);
            ra_v.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
            ll_piechart.setVisibility(View.GONE);
            // getDes() must hold a numeric string here, e.g. "4.5" sets four and a half stars;
            // text that is not a number throws NumberFormatException and the bind fails.
            float i = new Float(brandData.getDes());
            ratingBar.setRating(i);
        } else if (position == 9) {
            ratingBar.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
            ll_piechart.setVisibility(View.GONE);
            ra_v.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            // The radar's maximum is set to 1.2 times the largest value, e.g. a maxValue of 50
            // gives 60, so the biggest point is drawn below the set maximum rather than at it.
            ra_v.setMaxValue((float) (brandData.getBrandData().maxValue * 1.2));
            ra_v.setMainPaintColor(Color.parseColor("#ffc9c8"));
            ra_v.setValuePaintColor(Color.parseColor("#82649e"));
            ra_v.setData(brandData.getBrandData().datas);
            ra_v.setTitles(brandData.getBrandData().titles);
            ra_v.setTextPaintColor(mContext.getResources().getColor(R.color.cffc9c8));
        } else if (position == 10) {
            ratingBar.setVisibility(View.GONE);
            ra_v.setVisibility(View.GONE);
            brand_data_info.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
            ll_piechart.setVisibility(View.GONE);
            setBarChat(barChart, brandData.getArea());
        } else if (position == 11) {
            barChart.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            ra_v.setVisibility(View.GONE);
            ll_piechart.setVisibility(View.VISIBLE);

            // Sorts the age list in place by AgeBean's natural order, so the level list and the
            // age pie both see the same order, and the bean's own list stays sorted for later
            // binds.
            Collections.sort(brandData.getAge());

            LogUtil.showLog("msg----:>" + brandData.getAge().toString());
            BrandLevelAdapter mAdapter = new BrandLevelAdapter(mContext, R.layout.age_level_list_item, brandData.getAge());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mAdapter);
            // The sex pie's setData call hides rv, so the level list is shown after both pies.
            setPieChart(rv, true, pieChart, brandData.getAge(), null);
            setPieChart(rv, false, pie_chart1, null, brandData.getSex());
            rv.setVisibility(View.VISIBLE);

        } else {
            // Any other position is a text-only row: the rating, the charts and the level list are
            // hidden and the description is shown.
            ratingBar.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
            ll_piechart.setVisibility(View.GONE);
            brand_data_info.setVisibility(View.VISIBLE);
            ra_v.setVisibility(View.GONE);
        }
        // A spacer follows rows 0, 4, 8, 9 and 10, and every other row hides it.
        if (position == 0 || position == 4 || position == 8 || position == 10 || position == 9) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }


    /**
     * Each area becomes one bar at x equal to its list index, with a height equal to its count
     * times 100, kept to two decimals; the description, zoom, both Y axes and the legend are
     * switched off.
     */
    private void setBarChat(BarChart mBarChart, List<AreaBean> areaBeen) {
        //设置不启用描述
        mBarChart.getDescription().setEnabled(false);
//        手势放大
        mBarChart.setPinchZoom(false);
//        阴影
        mBarChart.setDrawBarShadow(false);
        //背景颜色
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDragEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.getAxisLeft().setEnabled(false);
        mBarChart.getAxisRight().setEnabled(false);
        //设置图例
        mBarChart.setDragEnabled(true);
        Legend l = mBarChart.getLegend();
//        底部
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
//        右边
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
//        垂直
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setEnabled(false);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0.25f);
        l.setTextSize(2f);

        //设置X轴
        XAxis xAxis = mBarChart.getXAxis();
        //向下画竖的线不显示
        xAxis.setDrawAxisLine(false);
        /**
         * 顾名思义 就是 绘制X轴上对应的每个点的连线 是否显示  默认true
         * 这里我们不需要绘制连线 所以为Flase
         */
        xAxis.setDrawGridLines(false);
        // Requests one label fewer than there are areas, without forcing it, so the library may
        // place labels itself; XFormart turns each label position into an area name.
        xAxis.setLabelCount(areaBeen.size() - 1, false);
        xAxis.setValueFormatter(new XFormart(areaBeen));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //左边轨
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new PercentFormatter(new DecimalFormat("0.##")));
        ArrayList<BarEntry> valsComp1 = new ArrayList<BarEntry>();

        // Locale.US fixes the decimal separator to a dot so the formatted string can be read back
        // by Float.valueOf; under a comma locale that parse would fail.
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        for (int i = 0; i < areaBeen.size(); i++) {
            // Rounds the percentage to at most two decimals by going through a string. For
            // example, a count of 0.25678 becomes 25.678, is formatted as "25.68" and is stored as
            // 25.68f. The "%" is attached as the entry's data object.
            String format = df.format(areaBeen.get(i).getCount() * 100);
            valsComp1.add(new BarEntry(i, Float.valueOf(format), "%"));
        }

//加入集合
        new BarDataSet(valsComp1, "");
        BarDataSet set1 = new BarDataSet(valsComp1, "");
        //明细单个直方图颜色
        set1.setColor(Color.parseColor("#ea2533"));
        BarData data = new BarData(set1);
        // Bar value labels show the already scaled number followed by a percent sign, e.g. 25.68
        // is drawn as 25.68 %.
        data.setValueFormatter(new PercentFormatter(new DecimalFormat("0.##")));
        data.setDrawValues(true);
        mBarChart.setData(data);
        // Animates the X axis over 500 ms and the Y axis over 1000 ms on every bind of this row.
        mBarChart.animateXY(500, 1000);
    }

    /**
     * 饼状图
     */
    private void setPieChart(RecyclerView rv, boolean isAge, PieChart pieChart, List<AgeBean> areaBeen, List<SexBean> sexBeen) {
        // Styles one pie, fills it through setData and then configures a legend that stays
        // disabled. isAge selects whether the age list or the sex list is read, and only that list
        // needs to be non-null.
        pieChart.setUsePercentValues(false);
//        描述
        pieChart.getDescription().setEnabled(false);
//        背景
        pieChart.setBackgroundColor(Color.parseColor("#ffffff"));
        pieChart.setRotationEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);

        //中间是否是空心
        pieChart.setDrawHoleEnabled(false);
        //空心中孔的半径
        pieChart.setHoleRadius(28f);
        //设置中孔半透明圆半径
        pieChart.setTransparentCircleRadius(31f);
        //设置中孔半透明圆颜色
        pieChart.setTransparentCircleColor(Color.BLACK);
        //设置中孔半透明圆透明度
        pieChart.setTransparentCircleAlpha(50);
        //设置中孔颜色
        pieChart.setHoleColor(Color.WHITE);
        //设置中间是否写字
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextSize(10f);
        pieChart.setCenterTextColor(Color.RED);
        setData(rv, isAge, pieChart, areaBeen, sexBeen);
        //设置标示 显示样式
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.DEFAULT);
//         符号大小
        l.setFormSize(10f);
        l.setDrawInside(false);
//         多行是否换行，间距
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(8f);
        l.setYOffset(0f);
//         图示文本大小
        l.setTextSize(14f);
        l.setTextColor(Color.parseColor("#ff9933"));
    }

    /**
     * Builds one slice for each recognised entry and pairs it with a fixed color; for the sex pie
     * it also hides rv and fills the tv7 and tv8 labels.
     */
    private void setData(RecyclerView rv, boolean isAge, PieChart pieChart, List<AgeBean> ageBean, List<SexBean> sexBeen) {
//        PieEntry 把数据包装成饼状图数据集合
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (isAge) {
            for (int i = 0; i < ageBean.size(); i++) {
                // Only age names 1 through 6 add a slice, and any other value is skipped together
                // with its color. This keeps the color list index-aligned with the entries, since
                // PieDataSet colors slices by position.
                if (ageBean.get(i).getName() == 1) {
                    pieEntryList.add(new PieEntry((float) ageBean.get(i).getCount()));
                    colors.add(Color.parseColor("#f0807d"));
                } else if (ageBean.get(i).getName() == 2) {
                    pieEntryList.add(new PieEntry((float) ageBean.get(i).getCount()));
                    colors.add(Color.parseColor("#f8c8c7"));
                } else if (ageBean.get(i).getName() == 3) {
                    pieEntryList.add(new PieEntry((float) ageBean.get(i).getCount()));
                    colors.add(Color.parseColor("#f4a4a2"));
                } else if (ageBean.get(i).getName() == 4) {
                    pieEntryList.add(new PieEntry((float) ageBean.get(i).getCount()));
                    colors.add(Color.parseColor("#f78a88"));
                } else if (ageBean.get(i).getName() == 5) {
                    pieEntryList.add(new PieEntry((float) ageBean.get(i).getCount()));
                    colors.add(Color.parseColor("#f86e68"));
                } else if (ageBean.get(i).getName() == 6) {
                    pieEntryList.add(new PieEntry((float) ageBean.get(i).getCount()));
                    colors.add(Color.parseColor("#eb4642"));
                }
            }
        } else {
            rv.setVisibility(View.GONE);
            for (int i = 0; i < sexBeen.size(); i++) {
                // Name 0 is labelled female and 1 male. Each label is only shown and filled when
                // its entry exists, and nothing here hides or clears it when that entry is
                // missing.
                if (sexBeen.get(i).getName() == 0) {
                    pieEntryList.add(new PieEntry((float) sexBeen.get(i).getCount()));
                    colors.add(Color.parseColor("#4d96c4"));
                    iv_7.setVisibility(View.VISIBLE);
                    tv7.setText("女性，占" + ContentUtils.getPercentNum(sexBeen.get(i).getCount()));
                } else if (sexBeen.get(i).getName() == 1) {
                    pieEntryList.add(new PieEntry((float) sexBeen.get(i).getCount()));
                    colors.add(Color.parseColor("#7fb4d5"));
                    iv_8.setVisibility(View.VISIBLE);
                    tv8.setText("男性，占" + ContentUtils.getPercentNum(sexBeen.get(i).getCount()));
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
//      设置饼状Item之间的间隙
        pieDataSet.setSliceSpace(0f);
//      设置饼状Item被选中时变化的距离
        pieDataSet.setSelectionShift(10f);
        //不同颜色分组
        //1. 使用自定义颜色
        pieDataSet.setColors(colors);
        //得到pieData
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        pieData.setValueTextColor(Color.BLUE);
        pieData.setValueTextSize(12f);
        pieData.setValueFormatter(new PercentFormatter());
        pieChart.setData(pieData);
//      flush生效
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Turns a bar's x position back into its area name. The float is truncated to a list index,
     * e.g. 2.0 reads the third area, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    static class XFormart implements IAxisValueFormatter {

        List<AreaBean> areaBeen;

        public XFormart(List<AreaBean> areaBeen) {
            this.areaBeen = areaBeen;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int i = (int) value;
            // An empty name is replaced with "海外" on the AreaBean itself, so the change persists
            // in the list the adapter holds; a null name throws NullPointerException here.
            if (areaBeen.get(i).getName().equals("")) {
                areaBeen.get(i).setName("海外");
            }
            return areaBeen.get(i).getName();
        }
    }
}
