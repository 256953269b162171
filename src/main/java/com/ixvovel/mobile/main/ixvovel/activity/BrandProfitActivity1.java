/*
 * Shows a brand's profit page: the presenter loads data for the cached account and brand and
 * delivers a BrandProfitDataBean to setProfitData. That method combines the bean with the
 * BrandInfo taken from the launching Intent to pick badges, sections and percentage texts. It also
 * caches a few values, drops months whose two integral series are both "0", and hands the rest to
 * setBarChat. setProfitData stores the isHideXIofei flag, which setBarChat later reads to choose
 * between one and two bar series. EventBus registration in getLayoutId lets onEvent reload on a
 * refresh message until onDestroy unregisters. A one-time highlight guide runs after the first
 * load and is then marked as shown in CacheConfig.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitDataBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandProfitContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandProfitModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandProfitPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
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
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class BrandProfitActivity1 extends BaseActivity<BrandProfitPresenter, BrandProfitModel> implements BrandProfitContract.View {


    private TextView brand_profit_info_dj_data;
    private TextView brand_profit_info_jrdl;
    private TextView brand_profit_info_lxhyq;
    private TextView brand_profit_info_lxhyq_data;
    private TextView brand_profit_info_ljdl;
    private TextView brand_profit_info_ppfs_xf, brand_profit_info_pwfs;
    private TextView brand_profit_info_pwsydh, brand_profit_info_pwxt_xf, brand_profit_info_pwxt;
    private TextView brand_profit_info_xfjf, xiaofei_jifen1;

    private EmptyLayout mEmpeyLayout;
    /**
     * Filled from the "mBrandInfo" extra in getLayoutId. setProfitData reads its cooperate,
     * exchange and guide flags directly, so the launching Intent is expected to carry it.
     */
    private BrandInfo mBrandInfo;
    private LinearLayout ll_dengji, ll_shouyi, ll_duihuan, flag_view;
    private ImageView iv_level;
    private LinearLayout ll_leijidaoliu, ll_jinridaoliu, ll_xiaofeijifen1;
    private View daoliu_line;
    private BarChart bar_chart;
    private TextView flag1, flag2, flag3, flag4;
    private TextView tv_ondata, tv_xiaofei;
    /**
     * Written by setProfitData before setBarChat runs. It is true only when the brand does not
     * cooperate and getIntegral() is 0, and in that case the chart builds a single series instead
     * of two grouped ones.
     */
    private boolean isHideXIofei;


    @Override
    public int getLayoutId() {
        // Registered here and unregistered in onDestroy; onEvent only receives refresh messages
        // while registered.
        EventBus.getDefault().register(this);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mBrandInfo = (BrandInfo) mBundle.getSerializable("mBrandInfo");
        }
        return R.layout.activity_profit1;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(this.getString(R.string.brand_profit));
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandProfitActivity1.this.finish();
            }
        });
        mTitleBar.setRightTv(getString(R.string.point_details));
        //点击积分明细
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(AppConstant.INTEGRAL_TYPE, 1);
                startActivity(BrandInregralInfoActivity1.class, bundle);
            }
        });
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        ll_xiaofeijifen1 = (LinearLayout) findViewById(R.id.ll_xiaofeijifen1);
        bar_chart = (BarChart) findViewById(R.id.bar_chart);
        brand_profit_info_dj_data = (TextView) findViewById(R.id.brand_profit_info_dj_data);
        brand_profit_info_lxhyq_data = (TextView) findViewById(R.id.brand_profit_info_lxhyq_data);
        brand_profit_info_pwxt = (TextView) findViewById(R.id.brand_profit_info_pwxt);
        brand_profit_info_pwfs = (TextView) findViewById(R.id.brand_profit_info_pwfs);
        brand_profit_info_xfjf = (TextView) findViewById(R.id.brand_profit_info_xfjf);
        xiaofei_jifen1 = (TextView) findViewById(R.id.xiaofei_jifen1);
        brand_profit_info_lxhyq = (TextView) findViewById(R.id.brand_profit_info_lxhyq);
        brand_profit_info_pwxt_xf = (TextView) findViewById(R.id.brand_profit_info_pwxt_xf);
        brand_profit_info_ppfs_xf = (TextView) findViewById(R.id.brand_profit_info_ppfs_xf);
        brand_profit_info_ljdl = (TextView) findViewById(R.id.brand_profit_info_ljdl);
        brand_profit_info_jrdl = (TextView) findViewById(R.id.brand_profit_info_jrdl);
        brand_profit_info_pwsydh = (TextView) findViewById(R.id.brand_profit_info_pwsydh);
        ll_dengji = (LinearLayout) findViewById(R.id.ll_dengji);
        ll_shouyi = (LinearLayout) findViewById(R.id.ll_shouyi);
        ll_duihuan = (LinearLayout) findViewById(R.id.ll_duihuan);
        flag_view = (LinearLayout) findViewById(R.id.flag_view);
        tv_ondata = (TextView) findViewById(R.id.tv_ondata);
        iv_level = (ImageView) findViewById(R.id.iv_level);
        tv_xiaofei = (TextView) findViewById(R.id.tv_xiaofei);
        ll_leijidaoliu = (LinearLayout) findViewById(R.id.ll_leijidaoliu);
        ll_jinridaoliu = (LinearLayout) findViewById(R.id.ll_jinridaoliu);
        daoliu_line = findViewById(R.id.daoliu_line);
        flag1 = (TextView) findViewById(R.id.flag_11);
        flag2 = (TextView) findViewById(R.id.flag_2);
        flag3 = (TextView) findViewById(R.id.flag_3);
        flag4 = (TextView) findViewById(R.id.flag_4);
    }

    @Override
    public void initEvents() {
        // The activity itself is passed as the listener; onClickEvent tells the three rows apart
        // by comparing the clicked view with these fields.
        ll_dengji.setOnClickListener(this);
        ll_shouyi.setOnClickListener(this);
        ll_duihuan.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view == ll_dengji) {
            startActivity(BrandIntegralRuleActivity.class);
        } else if (view == ll_shouyi) {
            startActivity(BrandIntegralRuleActivity1.class);
        } else if (view == ll_duihuan) {
            startActivity(BrandInComeConversionActivity.class);
        }

    }

    @Override
    public void initObject() {
        // setMVP has to run before mPresenter is used. The loading state stays visible until
        // setProfitData switches the EmptyLayout to HIDE_LAYOUT.
        setMVP();
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getProfit(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), mBrandInfo);
    }

    @Override
    public void setProfit(List<BrandProfitBean> resultInfo) {

    }

    @Override
    public void setProfitData(BrandProfitDataBean profitDataBean) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Level is a string code: null or "0" hides the badge, and "1", "2" and "3" pick the
        // silver, gold and platinum images. Any other value leaves the badge's visibility and
        // image as they were.
        if (profitDataBean.getLevel() == null) {
            iv_level.setVisibility(View.GONE);
        } else if (profitDataBean.getLevel().equals("0")) {
            iv_level.setVisibility(View.GONE);
        } else if (profitDataBean.getLevel().equals("1")) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.mipmap.yin_pphy);
        } else if (profitDataBean.getLevel().equals("2")) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.mipmap.jin_pphy);
        } else if (profitDataBean.getLevel().equals("3")) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.mipmap.bojin_pphy);
        }

        // Each flag label is shown only when its BrandInfo field equals exactly 1.
        flag1.setVisibility(mBrandInfo.getIscooperate() == 1 ? View.VISIBLE : View.GONE);
        flag2.setVisibility(mBrandInfo.getIsexchangemoney() == 1 ? View.VISIBLE : View.GONE);
        flag3.setVisibility(mBrandInfo.getIsexchangevoucher() == 1 ? View.VISIBLE : View.GONE);
        flag4.setVisibility(mBrandInfo.getIsguide() == 1 ? View.VISIBLE : View.GONE);


        // The consumption block is shown when the brand cooperates or getIntegral() is nonzero.
        // The same decision goes into isHideXIofei for the chart.
        if (mBrandInfo.getIscooperate() == 1 || profitDataBean.getIntegral() != 0) {
            isHideXIofei = false;
            ll_xiaofeijifen1.setVisibility(View.VISIBLE);
            xiaofei_jifen1.setVisibility(View.VISIBLE);
            tv_xiaofei.setVisibility(View.VISIBLE);
        } else {
            isHideXIofei = true;
            ll_xiaofeijifen1.setVisibility(View.GONE);
            xiaofei_jifen1.setVisibility(View.GONE);
            tv_xiaofei.setVisibility(View.GONE);
        }


        // The exchange row follows the same rule but tests getIntegral1() instead of
        // getIntegral().
        if (mBrandInfo.getIscooperate() == 1 || profitDataBean.getIntegral1() != 0) {
            ll_duihuan.setVisibility(View.VISIBLE);
        } else {
            ll_duihuan.setVisibility(View.GONE);
        }


        // "0.##" prints at most two decimals and no trailing zeros. For example, a ratio of 0.5
        // times 100 gives "50%", and 0.1234 times 100 gives "12.34%".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");

        brand_profit_info_dj_data.setText(decimalFormat.format(profitDataBean.getGrading()));
        brand_profit_info_lxhyq_data.setText(decimalFormat.format(profitDataBean.getFirstfriends() * 100) + "%");
        brand_profit_info_pwxt.setText(decimalFormat.format(profitDataBean.getFirstlikes() * 100) + "%");
        brand_profit_info_pwfs.setText(decimalFormat.format(profitDataBean.getFirstall() * 100) + "%");
        brand_profit_info_xfjf.setText(decimalFormat.format(profitDataBean.getIntegral()));
        brand_profit_info_lxhyq.setText(decimalFormat.format(profitDataBean.getFirstfriendsintegral() * 100) + "%");
        brand_profit_info_pwxt_xf.setText(decimalFormat.format(profitDataBean.getFirstlikesintegral() * 100) + "%");
        brand_profit_info_ppfs_xf.setText(decimalFormat.format(profitDataBean.getFirstallintegral() * 100) + "%");


        // Each guide-count row hides only when its count is 0 and the brand is not cooperating.
        // The divider follows the cumulative row alone.
        ll_leijidaoliu.setVisibility((profitDataBean.getCumulativeGuides() == 0 && mBrandInfo.getIscooperate() != 1) ? View.GONE : View.VISIBLE);
        ll_jinridaoliu.setVisibility((profitDataBean.getTodayGuides() == 0 && mBrandInfo.getIscooperate() != 1) ? View.GONE : View.VISIBLE);
        if (ll_leijidaoliu.getVisibility() == View.VISIBLE) {
            daoliu_line.setVisibility(View.VISIBLE);
        } else {
            daoliu_line.setVisibility(View.GONE);
        }

        brand_profit_info_ljdl.setText("" + profitDataBean.getCumulativeGuides());
        brand_profit_info_jrdl.setText("" + profitDataBean.getTodayGuides());
        brand_profit_info_pwsydh.setText(decimalFormat.format(profitDataBean.getIntegral1()));

        // These cached exchange flags come from the profit bean, while the flag labels above use
        // the BrandInfo fields of the same name.
        CacheConfig.getInst().saveUserIntegral(decimalFormat.format(profitDataBean.getIntegral1()));
        CacheConfig.getInst().cacheIsexchangemoney(profitDataBean.getIsexchangemoney());
        CacheConfig.getInst().cacheIsexchangevoucher(profitDataBean.getIsexchangevoucher());

        final List<BrandProfitDataBean.MonthgradingBean> monthgradingBeen = profitDataBean.getMonthgrading();
        final List<BrandProfitDataBean.MonthintegralBean> monthintegralBeen = profitDataBean.getMonthintegral();
//去掉两项积分都为0的月份
        LogUtil.showLog("msg----monthgradingBeen:" + monthgradingBeen.size());
        // The two lists are paired by position, so monthintegralBeen needs at least as many
        // entries as monthgradingBeen. Entries are removed from the bean's lists in place, and i--
        // makes sure the element that shifts into slot i is checked too. For example, grading
        // ["0","5","0"] with integral ["0","0","0"] removes the first and last months and leaves
        // one. If monthgradingBeen starts empty, neither the chart nor tv_ondata is touched.
        if (monthgradingBeen.size() != 0) {
            for (int i = 0; i < monthgradingBeen.size(); i++) {
                if (monthgradingBeen.get(i).getNumber().equals("0") && monthintegralBeen.get(i).getNumber().equals("0")) {
                    monthgradingBeen.remove(i);
                    monthintegralBeen.remove(i);
                    i--;
                }
            }


            if (monthgradingBeen.size() > 0) {
                tv_ondata.setVisibility(View.GONE);
                setBarChat(bar_chart, monthgradingBeen, monthintegralBeen);
            } else {
                tv_ondata.setVisibility(View.VISIBLE);
                LogUtil.showLog("msg----没数据");
            }

        }
        //收益界面的新手指引
        if (!CacheConfig.getInst().getNewGuideShouyi()) {
            setNewGuides();
        }

    }

    private HighLight mHightLight;

    /**
     * Highlights are added only in onLayouted, after the overlay has laid out, and are shown in
     * the order added: consumption label, flags, grading value, then consumption integral.
     * autoRemove(false) keeps the overlay up, and each tap calls next() to step forward.
     */
    private void setNewGuides() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHightLight.addHighLight(R.id.tv_xiaofei, R.layout.brand_profit_xiaofei, new OnBottomPosCallback(25f), new RectLightShape())
                                .addHighLight(R.id.flag_view, R.layout.brand_profit_flag, new OnBottomPosCallback(25f), new RectLightShape())
                                .addHighLight(R.id.brand_profit_info_dj_data, R.layout.brand_profit_dingji_jf, new OnBottomPosCallback(25f), new RectLightShape())
                                .addHighLight(R.id.brand_profit_info_xfjf, R.layout.brand_profit_xiaofei_jf, new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                        // For this last step the tip's bottom margin also adds the
                                        // target's own height on top of the 25-pixel gap, unlike
                                        // the others, which use OnBottomPosCallback(25f).
                                        marginInfo.rightMargin = rightMargin;
                                        marginInfo.bottomMargin = rectF.height() + bottomMargin + 25f;
                                    }
                                }, new RectLightShape());
                        mHightLight.show();
                        CacheConfig.getInst().saveNewGuideShouyi();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });
    }

    /**
     * Only the x axis is drawn, and it carries the month labels. In the two-series case one group
     * is 0.34 + 2 × (0.33 + 0) = 1.0 x units wide, so month i takes the range [i, i+1). The axis
     * maximum then equals the month count, and centered labels fall at i + 0.5.
     */
    private void setBarChat(BarChart mBarChart, final List<BrandProfitDataBean.MonthgradingBean> monthgrading,
                            final List<BrandProfitDataBean.MonthintegralBean> monthintegralBeen) {
        mBarChart.getDescription().setEnabled(false);

        mBarChart.setPinchZoom(false);

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);

        mBarChart.setDragEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.getAxisLeft().setEnabled(false);
        mBarChart.getAxisRight().setEnabled(false);

        Legend l = mBarChart.getLegend();

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setEnabled(false);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0.25f);
        l.setTextSize(2f);


        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // One label is requested per remaining month, and granularity 1 keeps the labels one unit
        // apart.
        xAxis.setLabelCount(monthgrading.size());
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(16);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        mBarChart.getAxisRight().setEnabled(false);

        float groupSpace = 0.34f;
        final float barWidth = 0.330f;
        final float barSpace = 0f;

        final int groupCount = monthgrading.size();

        LogUtil.showLog("msg---groupCount" + groupCount);
        Integer.valueOf(monthgrading.get(0).get_id()).intValue();
        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        final ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        for (int i = 0; i < monthgrading.size(); i++) {
            if (isHideXIofei) {
                // x is the month's position after filtering. The entry's data holds the label
                // text, built from get_id() plus "月", which the axis formatter reads back.
                yVals1.add(new BarEntry(i, Float.valueOf(monthgrading.get(i).getNumber()).floatValue(), monthgrading.get(i).get_id() + "月"));
            } else {
                //设置数值
                yVals1.add(new BarEntry(i, Float.valueOf(monthgrading.get(i).getNumber()).floatValue(), monthgrading.get(i).get_id() + "月"));
                yVals2.add(new BarEntry(i, Float.valueOf(monthintegralBeen.get(i).getNumber()).floatValue(), monthgrading.get(i).get_id() + "月"));
            }

        }


        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtil.showLog("msg---value:" + value);
                // The axis value is reduced modulo the entry count and truncated. With three
                // months, the centered value 1.5 gives 1.5 % 3 = 1.5, so index 1 is used.
                int index = (int) (value % yVals1.size());
                String label = "";
                if (index < 0) {
                    return "";
                }
                label = yVals1.get(index).getData() + "";
                if (!label.equals("10月")) {
                    // Strips leading zeros from the label, so "03月" becomes "3月".
                    label = label.replaceAll("^(0+)", "");
                }

                return label;
            }
        });


        // On a reload through onEvent the chart already has data, so the existing data sets get
        // new values instead of being rebuilt. In the single-series case only data set 0 is
        // updated.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            if (isHideXIofei) {
                BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
                set1.setValues(yVals1);
            } else {
                BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
                BarDataSet set2 = (BarDataSet) mBarChart.getData().getDataSetByIndex(1);
                set1.setValues(yVals1);
                set2.setValues(yVals2);
            }

            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarData data;
            // Grouping and the x-axis maximum are applied only in the two-series branch; in the
            // single-series branch bars stay at their plain x positions.
            if (isHideXIofei) {
                BarDataSet set1 = new BarDataSet(yVals1, "");
                set1.setColor(Color.parseColor("#f0807d"));
                data = new BarData(set1, set1);
            } else {

                BarDataSet set1 = new BarDataSet(yVals1, "");

                //设置颜色
                set1.setColor(Color.parseColor("#f0807d"));

                BarDataSet set2 = new BarDataSet(yVals2, "");

                //设置颜色
                set2.setColor(Color.parseColor("#e94945"));


                data = new BarData(set1, set2);
                data.setBarWidth(barWidth);
                mBarChart.getXAxis().setAxisMaximum(data.getGroupWidth(groupSpace, barSpace) * groupCount);
                // Groups start at x = 0, matching the axis maximum set just above.
                data.groupBars(0f, groupSpace, barSpace);

            }
            // Values drawn on top of the bars are shown with zero decimal places.
            data.setValueFormatter(new DefaultValueFormatter(0));

            mBarChart.setData(data);
            // The bar width is set again on the chart's own BarData after setData.
            mBarChart.getBarData().setBarWidth(barWidth);

        }

        // Redraws the chart whichever branch ran above.
        mBarChart.invalidate();
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only the REFRESH_PROFIT string triggers a reload, using the same presenter call as
        // initObject. Any other string posted on the bus is ignored.
        if (AppConstant.REFRESH_PROFIT.equals(msg)) {
            mPresenter.getProfit(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), mBrandInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
