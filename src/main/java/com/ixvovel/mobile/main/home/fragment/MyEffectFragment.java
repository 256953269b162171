/*
 * Shows a user's influence report. On startup it puts up a loading layout and asks the presenter
 * for the account's integral data, and the presenter answers through setIntrgralData. That
 * callback builds a share title from the level counts and posts it on the default EventBus. It
 * then hides the loading layout, drops months with no grading and no integral, draws a grouped
 * two-series monthly bar chart and fills the summary text views. Tapping one of the three level
 * counts opens LevelBrandActivity for that level.
 */
package com.ixvovel.mobile.main.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.home.activity.LevelBrandActivity;
import com.ixvovel.mobile.main.home.bean.HomeIntegralBean;
import com.ixvovel.mobile.main.home.contract.IntegralContart;
import com.ixvovel.mobile.main.home.model.IntegralModel;
import com.ixvovel.mobile.main.home.presenter.IntegralPresenter;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.EmptyLayout;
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
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyEffectFragment extends BaseFragment<IntegralPresenter, IntegralModel> implements IntegralContart.View {
    /**
     * The three level-count views are also click targets; the other views only display report
     * figures.
     */
    private TextView iv_silver, iv_gold, iv_platinum, tv_grading, tv_ranking, tv_likes;
    private TextView tv_xf_grading, tv_xf_ranking, tv_xf_likes, tv_totalactive, tv_active_friend, tv_active_pw;
    private TextView tv_yxl_count, tv_womp_brand_count, tv_womp_count;
    private BarChart bar_chart;
    private String shareTitle;
    private EmptyLayout mEmptyLayout;
    /**
     * Cached user profile, read for the nickname in both share titles.
     */
    PersonalBean personalBean;
    private TextView iv_daoliu_1, iv_daoliu_2;
    private SharBoxDialog mSharBoxDialog;
    private ShareUtils shareUtils;
    /**
     * Friend-share title, rebuilt on each data callback and published on the EventBus.
     */
    private String sharewxFriendTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_effect;
    }

    @Override
    protected void initView(final View view) {
        bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
        iv_silver = (TextView) view.findViewById(R.id.iv_silver);
        iv_gold = (TextView) view.findViewById(R.id.iv_gold);
        iv_platinum = (TextView) view.findViewById(R.id.iv_platinum);
        tv_grading = (TextView) view.findViewById(R.id.tv_grading);
        tv_ranking = (TextView) view.findViewById(R.id.tv_ranking);
        tv_likes = (TextView) view.findViewById(R.id.tv_likes);
        tv_xf_grading = (TextView) view.findViewById(R.id.tv_xf_grading);
        tv_xf_ranking = (TextView) view.findViewById(R.id.tv_xf_ranking);
        tv_xf_likes = (TextView) view.findViewById(R.id.tv_xf_likes);
        tv_totalactive = (TextView) view.findViewById(R.id.tv_totalactive);
        tv_active_friend = (TextView) view.findViewById(R.id.tv_active_friend);
        tv_active_pw = (TextView) view.findViewById(R.id.tv_active_pw);
        tv_yxl_count = (TextView) view.findViewById(R.id.tv_yxl_count);
        tv_womp_brand_count = (TextView) view.findViewById(R.id.tv_womp_brand_count);
        tv_womp_count = (TextView) view.findViewById(R.id.tv_womp_count);
        mEmptyLayout = (EmptyLayout) view.findViewById(R.id.mEmpeyLayout);
        iv_daoliu_1 = (TextView) view.findViewById(R.id.iv_daoliu_1);
        iv_daoliu_2 = (TextView) view.findViewById(R.id.iv_daoliu_2);
    }

    @Override
    public void initEvents() {
        iv_silver.setOnClickListener(this);
        iv_gold.setOnClickListener(this);
        iv_platinum.setOnClickListener(this);
    }

    /**
     * Maps each level view to a level code string; clicks on any other view do nothing.
     */
    @Override
    public void OnClickEvents(View v) {
        if (v == iv_silver) {
            startAct("1");
        } else if (v == iv_gold) {
            startAct("2");
        } else if (v == iv_platinum) {
            startAct("3");
        }
    }

    /**
     * Passes the level code under the "level" key, so LevelBrandActivity receives "1", "2" or "3".
     */
    private void startAct(String level) {
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        startActivity(LevelBrandActivity.class, bundle);
    }

    @Override
    public void initObject() {
        setMVP();
        mEmptyLayout.setLoadingMsg("你的个人影响力一点也不简单\n需要点时间去计算哦...");
        // The loading layout stays visible until setIntrgralData hides it.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getIntrgralData(CacheConfig.getInst().getAccount());
        personalBean = (PersonalBean) CacheConfig.getInst().getUserInfo();
        // Public share title, built once from the cached nickname.
        shareTitle = "@" + personalBean.getNickname() + "在渥谱上生成了个人品牌影响力报告，听说他的影响力比明星都大！";
    }

    @Override
    public void setIntrgralData(HomeIntegralBean intrgralData) {
        // Total brands across all levels, quoted in the friend-share title; for example, level
        // counts 2, 3 and 1 give 6.
        int brandCount = 0;
        for (int j = 0; j < intrgralData.getLevel().size(); j++) {
            brandCount = brandCount + intrgralData.getLevel().get(j).getCount();
        }
        sharewxFriendTitle = "@" + personalBean.getNickname() + " 在渥谱上生成了个人品牌影响力报告，他已经累计为" + brandCount + "个品牌形成了" + intrgralData.getCumulativeGuides() + "次品牌传播...";
        // Posts the title as a plain String on the default bus, so any subscriber for String
        // events receives it.
        EventBus.getDefault().post(sharewxFriendTitle);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<HomeIntegralBean.GradingBean> gradingBeen = intrgralData.getGrading();
        List<HomeIntegralBean.IntegralBean> integralBeen = intrgralData.getIntegral();
        // Decrementing i after a removal rechecks the element that shifted into slot i. With
        // grading [0,5,0] and integral [0,3,0], slot 0 is removed, i returns to 0 and keeps 5,
        // then the last slot is removed, leaving one month.
        for (int i = 0; i < gradingBeen.size(); i++) {
            // Grading and integral are paired by index, so both lists must have the same length
            // and month order. A month is dropped only when both numbers are the string "0".
            if (gradingBeen.get(i).getNumber().equals("0") && integralBeen.get(i).getNumber().equals("0")) {
                gradingBeen.remove(i);
                integralBeen.remove(i);
                i--;
            }
        }
        setBarChat(gradingBeen, integralBeen);
        if (intrgralData.getLevel().size() > 0 && intrgralData.getLevel() != null) {
            for (int i = 0; i < intrgralData.getLevel().size(); i++) {
                // Only level ids 1, 2 and 3 are shown and other ids are skipped; if an id is
                // absent, that view keeps its previous text.
                if (intrgralData.getLevel().get(i).get_id() == 1) {
                    iv_silver.setText(intrgralData.getLevel().get(i).getCount() + "个");
                } else if (intrgralData.getLevel().get(i).get_id() == 2) {
                    iv_gold.setText(intrgralData.getLevel().get(i).getCount() + "个");
                } else if (intrgralData.getLevel().get(i).get_id() == 3) {
                    iv_platinum.setText(intrgralData.getLevel().get(i).getCount() + "个");
                }
            }
        }
        // Building a BigDecimal from the string form and taking intValue drops the fraction, so
        // 87.9 shows as 87.
        BigDecimal bigDecimal = new BigDecimal(intrgralData.getTotalgrading().toString());
        tv_grading.setText(bigDecimal.intValue() + "");
        tv_ranking.setText(intrgralData.getFirstfriendsnumber() + "");
        tv_likes.setText(ContentUtils.getPercentNum(intrgralData.getFirstlikes()));
        tv_totalactive.setText(intrgralData.getTotalactive() + "");
        tv_active_friend.setText(intrgralData.getActivefriendsnumber() + "");
        tv_active_pw.setText(ContentUtils.getPercentNum(intrgralData.getActivelikes()));
        tv_yxl_count.setText(intrgralData.getEffect());
        tv_womp_brand_count.setText(intrgralData.getBrands());
        // Integer.valueOf throws NumberFormatException if the womps string is not a whole number.
        tv_womp_count.setText(StringUtil.getLikeCount(Integer.valueOf(intrgralData.getWomps())));
        BigDecimal bigDecimal1 = new BigDecimal(intrgralData.getTotalintegral().toString());
        tv_xf_grading.setText(bigDecimal1.intValue() + "");
        tv_xf_ranking.setText(intrgralData.getFriendsintegralnumber() + "");
        tv_xf_likes.setText(ContentUtils.getPercentNum(intrgralData.getLikesintegral()));
        iv_daoliu_1.setText(intrgralData.getTodayGuides() + "");
        iv_daoliu_2.setText(intrgralData.getCumulativeGuides() + "");
    }

    private void setBarChat(List<HomeIntegralBean.GradingBean> grading, List<HomeIntegralBean.IntegralBean> integral) {
        // Zoom, drag and both Y axes are turned off, so the chart is a fixed view of all remaining
        // months.
        bar_chart.getDescription().setEnabled(false);
        bar_chart.setPinchZoom(false);
        bar_chart.setDrawBarShadow(false);
        bar_chart.setDrawGridBackground(false);
        bar_chart.setDragEnabled(false);
        bar_chart.setDoubleTapToZoomEnabled(false);
        bar_chart.setNoDataText("暂无图表数据");
        bar_chart.setDoubleTapToZoomEnabled(false);
        bar_chart.getAxisLeft().setEnabled(false);
        bar_chart.getAxisRight().setEnabled(false);
        // Legend position and spacing are set, but the legend itself is disabled below.
        Legend legend = bar_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setEnabled(false);
        legend.setDrawInside(false);
        legend.setYOffset(0f);
        legend.setXOffset(0f);
        legend.setYEntrySpace(0.25f);
        legend.setTextSize(2f);
//        x轴
        LogUtil.showLog("msg----月份:" + grading.toString());
        final XAxis xAxis = bar_chart.getXAxis();
        // Granularity 1 gives one label per group, and centred labels put each month name in the
        // middle of its two bars rather than at the group start.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawAxisLine(false); //是否绘制轴线
        xAxis.setDrawGridLines(false);  //设置x轴上每个点对应的线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的显示位置


        // One month label per remaining grading entry, formed from its id plus the month
        // character.
        String[] months = new String[grading.size()];

        for (int i = 0; i < grading.size(); i++) {
            months[i] = grading.get(i).get_id() + "月";
        }
//        Y轴的数值显示
        YAxis mYAxis = bar_chart.getAxisLeft();
        mYAxis.setDrawGridLines(false);
        bar_chart.getAxisLeft();
        bar_chart.getAxisRight().setEnabled(false);

        // Each group is exactly 1.0 wide, so group i spans x from i to i+1; with 4 months the axis
        // runs from 0 to 4.
        float groupSpace = 0.34f;
        float barSpace = 0.0f;
        float barWidth = 0.33f;
        // (0.33 + 0.0) * 2 + 0.34 = 1.00 -> interval per "group"

        int groupCount = grading.size();
        if (!grading.isEmpty()) {
            Integer.valueOf(grading.get(0).get_id());
        }
        final ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();


        // Both series start at x = i, and groupBars later shifts them side by side. Each entry
        // carries its month label as data for the axis formatter.
        for (int i = 0; i < grading.size(); i++) {
            // Float.valueOf parses the number strings, so a non-numeric value throws
            // NumberFormatException.
            yVals1.add(new BarEntry(i, Float.valueOf(grading.get(i).getNumber()), grading.get(i).get_id() + "月"));
            yVals2.add(new BarEntry(i, Float.valueOf(integral.get(i).getNumber()), grading.get(i).get_id() + "月"));
            LogUtil.showLog("msg---次数:" + i);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtil.showLog("msg---value:" + value);
                // The axis value is wrapped by the entry count and then truncated. With 3 months,
                // a centred value of 2.5 gives index 2, the third month; only values of -1 or
                // below give an empty label.
                int index = (int) (value % yVals1.size());
                String xAsix = "";
                if (index < 0) {
                    xAsix = "";
                } else {
                    xAsix = yVals1.get(index).getData() + "";

                    if (!xAsix.equals("10月")) {
                        // Strips leading zeros from the label, so an id of "05" is labelled "5月".
                        xAsix = xAsix.replaceAll("^(0+)", "");
                    }
                }
                return xAsix;
            }
        });
        BarDataSet set1, set2;

        // On a redraw, the two existing data sets get new values in place and the chart is
        // notified, keeping their colours and formatter. Only the first draw creates both sets.
        if (bar_chart.getData() != null &&
                ((BarData) bar_chart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) bar_chart.getData()).getDataSetByIndex(0);
            set2 = (BarDataSet) ((BarData) bar_chart.getData()).getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            ((BarData) bar_chart.getData()).notifyDataChanged();
            bar_chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "");
            set1.setColor(Color.parseColor("#f0807d"));

            set2 = new BarDataSet(yVals2, "");
            set2.setColor(Color.parseColor("#e94945"));

            BarData data = new BarData(set1, set2);
            // Zero decimal places, so bar values print as whole numbers.
            data.setValueFormatter(new DefaultValueFormatter(0));

            bar_chart.setData(data);
        }
        // Bar width, axis range and grouping are reapplied on both paths. groupBars uses the same
        // spaces as the axis maximum, so the groups exactly fill 0 to groupCount.
        bar_chart.getBarData().setBarWidth(barWidth);
        bar_chart.getXAxis().setAxisMinimum(0);
        bar_chart.getXAxis().setAxisMaximum(bar_chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        bar_chart.groupBars(0, groupSpace, barSpace);
        bar_chart.invalidate();
    }

    @Override
    public void getShareUrl(String url) {

    }
}
