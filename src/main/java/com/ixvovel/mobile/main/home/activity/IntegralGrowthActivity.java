/*
 * Shows the signed-in user's brand influence report and lets them share it. On start it shows a
 * loading layout and asks the presenter for the account's integral data. setIntrgralData then
 * hides the loading layout, fills the per-level counts, totals and percentages, and builds a
 * grouped two-set bar chart of monthly grading and integral values. The title bar's right button
 * asks the presenter for a share link; getShareUrl stores it and opens the share dialog. The
 * dialog's item listener sends that link, with the titles built in initObject and setIntrgralData,
 * to the chosen channel, while tapping a level count opens LevelBrandActivity for level "1", "2"
 * or "3".
 */
package com.ixvovel.mobile.main.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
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
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Share state is filled in stages and read by the dialog callbacks: personalBean and shareTitle in
 * initObject, sharewxFriendTitle in setIntrgralData, shareUrl in getShareUrl.
 */
public class IntegralGrowthActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements IntegralContart.View {
    private TextView iv_silver, iv_gold, iv_platinum, tv_grading, tv_ranking, tv_likes, tv_xf_grading, tv_xf_ranking, tv_xf_likes, tv_totalactive, tv_active_friend, tv_active_pw;
    private BarChart bar_chart;
    private EmptyLayout mEmptyLayout;
    private SharBoxDialog mSharBoxDialog;
    private TextView iv_daoliu_1, iv_daoliu_2;
    private ShareUtils shareUtils;
    PersonalBean personalBean;
    String shareUrl;
    private String shareTitle;
    private String sharewxFriendTitle;
    /**
     * Incremented on every SFormart format call.
     */
    int index;
    int i = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_growth;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的品牌影响力");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralGrowthActivity.this.finish();
            }
        });
        mTitleBar.setRightTv("生成报告");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a share link of type "1" for the cached account; the reply arrives in
                // getShareUrl, which opens the dialog.
                mPresenter.setShare("1",CacheConfig.getInst().getAccount());
            }
        });
        bar_chart = findViewById(R.id.bar_chart);
        iv_silver = findViewById(R.id.iv_silver);
        iv_gold = findViewById(R.id.iv_gold);
        iv_platinum = findViewById(R.id.iv_platinum);
        tv_grading = findViewById(R.id.tv_grading);
        tv_ranking = findViewById(R.id.tv_ranking);
        tv_likes = findViewById(R.id.tv_likes);
        tv_xf_grading = findViewById(R.id.tv_xf_grading);
        tv_xf_ranking = findViewById(R.id.tv_xf_ranking);
        tv_xf_likes = findViewById(R.id.tv_xf_likes);
        tv_totalactive = findViewById(R.id.tv_totalactive);
        tv_active_friend = findViewById(R.id.tv_active_friend);
        tv_active_pw = findViewById(R.id.tv_active_pw);
        mEmptyLayout = findViewById(R.id.mEmpeyLayout);
        iv_daoliu_1 = findViewById(R.id.iv_daoliu_1);
        iv_daoliu_2 = findViewById(R.id.iv_daoliu_2);
        shareUtils = new ShareUtils(this);
        // The dialog's item listener is attached in initEvents, so this instance must exist before
        // that runs.
        mSharBoxDialog = new SharBoxDialog(mContext, false);

    }



    @Override
    public void initEvents() {
        // This activity is the listener for the three level counts; onClickEvent tells them apart
        // by comparing view identity.
        iv_silver.setOnClickListener(this);
        iv_gold.setOnClickListener(this);
        iv_platinum.setOnClickListener(this);
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == iv_silver) {
            startAct("1");
        } else if (v == iv_gold) {
            startAct("2");
        } else if (v == iv_platinum) {
            startAct("3");
        }
    }

    /**
     * Passes the level under the key "level", which LevelBrandActivity reads for its title and its
     * list request.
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
        // The loading message stays visible until setIntrgralData switches the layout to hidden.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getIntrgralData(CacheConfig.getInst().getAccount());
        // Cached user info is cast to PersonalBean; its nickname feeds both share titles and its
        // portrait path feeds every share image URL.
        personalBean= (PersonalBean) CacheConfig.getInst().getUserInfo();
         shareTitle="@"+ personalBean.getNickname()+"在优享上生成了个人品牌影响力报告，听说他的影响力比明星都大！";
    }

    @Override
    public void setIntrgralData(HomeIntegralBean intrgralData) {
        // Sums the count of every level entry, e.g. counts 2, 3 and 1 give 6, which is written
        // into the friend-circle share title.
        int brandCount = 0;
        for (int j = 0; j < intrgralData.getLevel().size(); j++) {
            brandCount +=intrgralData.getLevel().get(j).getCount();
        }
          sharewxFriendTitle ="@"+ personalBean.getNickname()+" 在优享上生成了个人品牌影响力报告，他已经累计为"+brandCount+"个品牌形成了"+intrgralData.getCumulativeGuides()+"次品牌传播...";
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<HomeIntegralBean.GradingBean> gradingBeen = intrgralData.getGrading();
        List<HomeIntegralBean.IntegralBean> integralBeen = intrgralData.getIntegral();
        // drop months where both values are zero
        for (int i = 0; i < gradingBeen.size(); i++) {
            // The two lists are removed in step, so they must have the same length and month
            // order; they are the bean's own lists, changed in place. After a removal i-- keeps
            // the loop on the element that moved into slot i, e.g. grading ["0","5"] and integral
            // ["0","2"] drop slot 0 and recheck the former slot 1 at index 0.
            if (gradingBeen.get(i).getNumber().equals("0") && integralBeen.get(i).getNumber().equals("0")) {
                gradingBeen.remove(i);
                integralBeen.remove(i);
                i--;
            }
        }

        // If every month was dropped, grading is empty, so the chart is cleared instead of built.
        if (!gradingBeen.isEmpty()) {
            setBarChat(gradingBeen, integralBeen);
        } else {
            bar_chart.clear();
        }

        // Level ids 1, 2 and 3 fill the silver, gold and platinum counts with the suffix "个";
        // other ids are ignored, and a missing id leaves that view's text as it was.
        if (intrgralData.getLevel().size() > 0 && intrgralData.getLevel() != null) {
            for (int i = 0; i < intrgralData.getLevel().size(); i++) {
                if (intrgralData.getLevel().get(i).get_id() == 1) {
                    iv_silver.setText(intrgralData.getLevel().get(i).getCount() + "个");
                } else if (intrgralData.getLevel().get(i).get_id() == 2) {
                    iv_gold.setText(intrgralData.getLevel().get(i).getCount() + "个");
                } else if (intrgralData.getLevel().get(i).get_id() == 3) {
                    iv_platinum.setText(intrgralData.getLevel().get(i).getCount() + "个");
                }
            }
        }
        // The total goes through its string form into BigDecimal, and intValue drops the fraction,
        // so 12.8 shows as 12.
        BigDecimal bigDecimal = new BigDecimal(intrgralData.getTotalgrading().toString());

        tv_grading.setText(bigDecimal.intValue() + "");
        tv_ranking.setText(intrgralData.getFirstfriendsnumber() + "");
        // Percent-type fields are formatted by ContentUtils.getPercentNum rather than shown raw.
        tv_likes.setText(ContentUtils.getPercentNum(intrgralData.getFirstlikes()));
        tv_totalactive.setText(intrgralData.getTotalactive() + "");
        tv_active_friend.setText(intrgralData.getActivefriendsnumber() + "");
        tv_active_pw.setText(ContentUtils.getPercentNum(intrgralData.getActivelikes()));
        BigDecimal bigDecimal1 = new BigDecimal(intrgralData.getTotalintegral().toString());
        tv_xf_grading.setText(bigDecimal1.intValue() + "");
        tv_xf_ranking.setText(intrgralData.getFriendsintegralnumber() + "");
        tv_xf_likes.setText(ContentUtils.getPercentNum(intrgralData.getLikesintegral()));
        iv_daoliu_1.setText(intrgralData.getTodayGuides() + "");
        iv_daoliu_2.setText(intrgralData.getCumulativeGuides() + "");
    }

    @Override
    public void getShareUrl(String url) {
        // Stored before the dialog opens, so every channel in shareItemClickListener sends this
        // link.
        shareUrl=url;
        mSharBoxDialog.show();
    }

    /**
     * Builds or refreshes a grouped bar chart with one group per month and two bars per group
     * (grading, then integral). grading must be non-empty, because grading.get(0) is read below,
     * and integral must be at least as long as grading.
     */
    private void setBarChat(List<HomeIntegralBean.GradingBean> grading, List<HomeIntegralBean.IntegralBean> integral) {

        //1.---------------图表的设置----------------------------------
        // scaling can now only be done on x- and y-axis separately
        bar_chart.getDescription().setEnabled(false);
        bar_chart.setPinchZoom(false);//关闭双指等比缩放
        //是否绘制阴影背景
        bar_chart.setDrawBarShadow(false);
        bar_chart.setDrawGridBackground(false);
        //禁止拖拽
        bar_chart.setDragEnabled(false);
        //点击柱状图是否可以放缩
        bar_chart.setDoubleTapToZoomEnabled(false);
        bar_chart.setNoDataText("暂无图表数据");
        bar_chart.setDoubleTapToZoomEnabled(false);

        //3.---------------关于Y轴的设置-------------------------------
        YAxis leftAxis = bar_chart.getAxisLeft();
        // Both Y axes are hidden, so only the bars, their value labels and the month labels show.
        leftAxis.setEnabled(false);
        YAxis rightAxis = bar_chart.getAxisRight();
        rightAxis.setEnabled(false);

        //4.---------------关于X轴的设置--------------------------------
        Legend l = bar_chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend is disabled, so the position, offset and size settings around this line have
        // no visible effect.
        l.setEnabled(false);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0.25f);
        l.setTextSize(2f);
        LogUtil.showLog("msg----月份:" + grading.toString());
        XAxis mXAxis = bar_chart.getXAxis();

        // A granularity of 1 keeps X labels at whole-number steps, one per group.
        mXAxis.setGranularity(1f);
        // 设置X轴显示居中
        mXAxis.setCenterAxisLabels(true);
        // 去除X轴上的竖向直线
        mXAxis.setDrawAxisLine(false);
        mXAxis.setDrawGridLines(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        String[] s = new String[grading.size()];
        for (int i = 0; i < grading.size(); i++) {
            s[i] = grading.get(i).get_id() + "月";
        }
        YAxis mYAxis = bar_chart.getAxisLeft();
        mYAxis.setDrawGridLines(false);//不显示Y坐标线
        YAxis leftYAxis = bar_chart.getAxisLeft();

        YAxis rightYAxis = bar_chart.getAxisRight();
        rightYAxis.setEnabled(false);//隐藏右侧Y轴

        //5.---------------显示的数据设置--------------------------------
        float groupSpace = 0.34f;//柱状图组之间的间距
        float barSpace = 0f;//每条柱状图之间的间距
        // With two data sets, each group is 0.34 + 2 × (0.33 + 0) = 1.0 wide, so the groups
        // exactly fill the x range from 0 to groupCount.
        float barWidth = 0.33f;//每条柱状图的宽度

        int groupCount = grading.size();//X轴坐标的显示数量
        int startYear = Integer.valueOf(grading.get(0).get_id());//X轴的起始值
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        for (int i = 0; i < grading.size(); i++) {
            // Each entry's x is its list position and its y is the number string parsed as a
            // float; a non-numeric string throws NumberFormatException. Both sets carry the
            // grading month label as entry data, and the axis formatter reads it from there.
            yVals1.add(new BarEntry(i, Float.valueOf(grading.get(i).getNumber()), grading.get(i).get_id() + "月"));
            yVals2.add(new BarEntry(i, Float.valueOf(integral.get(i).getNumber()), grading.get(i).get_id() + "月"));
            LogUtil.showLog("msg---次数:" + i);
        }
        mXAxis.setValueFormatter(new IAxisValueFormatter() {


            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtil.showLog("msg---value:" + value);
                String time = "";
                // Centred group labels arrive at fractional x values, e.g. 1.5 with three months
                // gives (int)(1.5 % 3) = 1. Only values of -1 or less yield a negative index,
                // which gets an empty label.
                int index = (int) (value % yVals1.size());
                if (index < 0) {
                    time = "";
                } else {
                    time = yVals1.get(index).getData() + "";
                    // strip leading zeros from the month label, except for "10月"
                    if (!time.equals("10月")) {
                        // For example, "05月" becomes "5月".
                        time = time.replaceAll("^(0+)", "");
                    }
                }
                return time;
            }
        });


        // On a repeated call the existing two sets get new values and the chart is notified; this
        // branch expects data sets at indexes 0 and 1. On the first call both sets are created and
        // given their colours.
        if (bar_chart.getData() != null && bar_chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) bar_chart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) bar_chart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            bar_chart.getData().notifyDataChanged();
            bar_chart.notifyDataSetChanged();
        } else {
            // create 2 DataSets


            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setColor(Color.parseColor("#f0807d"));


            BarDataSet set2 = new BarDataSet(yVals2, "");
            set2.setColor(Color.parseColor("#e94945"));

            BarData data = new BarData(set1, set2);
            // Values drawn above the bars are shown with zero decimal places.
            data.setValueFormatter(new DefaultValueFormatter(0));
            bar_chart.setData(data);
        }

        // specify the width each bar should have
        bar_chart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
        bar_chart.getXAxis().setAxisMinimum(0);

        // barData.getGroupWith(...) is a helper that calculates the width each group needs based on the provided parameters
        bar_chart.getXAxis().setAxisMaximum(0 + bar_chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        // groupBars lays the groups out from x = 0 using the bar width set above, so setBarWidth
        // must come first. The axis maximum matches groupCount groups of width 1.0, and invalidate
        // then redraws the chart.
        bar_chart.groupBars(0, groupSpace, barSpace);
        bar_chart.invalidate();
    }

    /**
     * Maps an axis value to one of ten fixed labels by its integer part modulo ten, e.g. 12.0
     * picks index 2.
     */
    class SFormart implements IAxisValueFormatter {
        String[] values = new String[]{
                "北京", "成都", "上海", "天津", "四川", "武汉", "深圳", "广州", "重庆", "长沙"
        };

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            index++;
            LogUtil.showLog("msg---index:" + values[(int) (value) % (values.length)]);
            return values[(int) (value) % (values.length)];
        }
    }

    /**
     * Labels a value with the month id at value modulo the list size plus "月". Its own index field
     * is separate from the activity's.
     */
    class XFormart implements IAxisValueFormatter {
        private int index = 0;
        List<HomeIntegralBean.GradingBean> gradingBeen;

        public XFormart(List<HomeIntegralBean.GradingBean> gradingBeen) {
            this.gradingBeen = gradingBeen;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return gradingBeen.get((int) (value % gradingBeen.size())).get_id() + "月";
        }
    }


    /**
     * WeChat and QQ share with shareTitle, while WeChat friend circle and QZone use
     * sharewxFriendTitle, which carries the brand count and cumulative guides. Each call sends
     * shareUrl, a fixed description and an image URL built from the user's portrait path.
     */
    SharBoxDialog.ShareItemClickListener shareItemClickListener =new SharBoxDialog.ShareItemClickListener() {
        @Override
        public void weChat(View v) {
            shareUtils.ShareWX(IntegralGrowthActivity.this,5,1,shareUrl,"优享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！",shareTitle,"http://media-host.example/"+personalBean.getPortrait_url());
        }

        @Override
        public void qq(View v) {
            shareUtils.shareQQ(1, shareTitle, shareUrl,"优享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！", null, "http://media-host.example/"+personalBean.getPortrait_url());
        }

        @Override
        public void weiBo(View v) {
            shareUtils.shareWeiBo(shareUrl, shareTitle,"http://media-host.example/"+personalBean.getPortrait_url());
        }

        @Override
        public void weChatFriend(View v) {
            shareUtils.ShareWX(IntegralGrowthActivity.this,5,2,shareUrl,"优享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！",sharewxFriendTitle,"http://media-host.example/"+personalBean.getPortrait_url());
        }

        @Override
        public void qZone(View v) {
            shareUtils.shareQQ(2, sharewxFriendTitle, shareUrl,"优享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！", null, "http://media-host.example/"+personalBean.getPortrait_url());
        }
    };

}
