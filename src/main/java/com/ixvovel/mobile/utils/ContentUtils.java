/*
 * Static helpers that build fixed lists of beans for tabs, filters, menus and sample screens, turn
 * numeric statistics into display strings, choose display names, rewrite image tags in HTML, and
 * resize Fresco image views once an image has loaded. No state is shared between calls: each list
 * builder returns a new list, most of them from parallel arrays indexed together in one loop. The
 * two image loaders attach a listener that edits the view's own LayoutParams object and then sets
 * it back on the view. The series converters map between the BrandBean and BrandInfo series types
 * in both directions.
 */
package com.ixvovel.mobile.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleMessageBean;
import com.ixvovel.mobile.main.brandcustomization.bean.PwdzTabBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitDataBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUserScan;
import com.ixvovel.mobile.main.ixvovel.bean.DaoliuChanne;
import com.ixvovel.mobile.main.ixvovel.bean.TauntBean;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.main.institute.bean.FriendshipListBean;
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.bean.PrivacySetBean;
import com.ixvovel.mobile.main.user.bean.TastingBean;
import com.ixvovel.mobile.main.user.bean.UserBrandSelectBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.bean.UserTypeBean;
import com.ixvovel.mobile.main.user.bean.VoucherBean;
import com.ixvovel.mobile.video.music.bean.MusicTab;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ContentUtils {

    /**
     * Returns eleven menu entries, each with an icon, a localized label from the context's
     * resources and a third value; only the authentication entry carries data from personalBean
     * (its auth brand name), two entries carry empty strings and the rest null.
     */
    public static List<UserTypeBean> wapperType(Context context, PersonalBean personalBean) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        decimalFormat.format(Double.valueOf(personalBean.getBalance()));
        List<UserTypeBean> mList = new ArrayList<>();
        mList.add(new UserTypeBean(R.mipmap.pinpaixingyun_wd, context.getResources().getString(R.string.user_type_xuanze),
                null));
        mList.add(new UserTypeBean(R.mipmap.zhuanshi, context.getResources().getString(R.string.user_type_xingyun_huaxinag),
                ""));
        mList.add(new UserTypeBean(R.mipmap.shouyi, context.getResources().getString(R.string.user_type_money_shouyi),
                ""));
        mList.add(new UserTypeBean(R.mipmap.daijinquan_wd, context.getResources().getString(R.string.user_type_pinpaibi),
                null));
        mList.add(new UserTypeBean(R.mipmap.icon_gxz, context.getResources().getString(R.string.user_type_gxz), null));
        mList.add(new UserTypeBean(R.mipmap.icon_team, context.getResources().getString(R.string.user_type_team), null));
        mList.add(new UserTypeBean(R.mipmap.renzheng, context.getResources().getString(R.string.user_type_renzheng),
                personalBean.getAuthbrandname()));
        mList.add(new UserTypeBean(R.mipmap.pinpaiheimingdan_wd,
                context.getResources().getString(R.string.user_type_pphmd), null));
        mList.add(new UserTypeBean(R.mipmap.yonghuheimingdan_wd,
                context.getResources().getString(R.string.user_type_yhhmd), null));
        mList.add(new UserTypeBean(R.mipmap.shijian_kaobei, context.getResources().getString(R.string.user_type_jilu), null));
        mList.add(new UserTypeBean(R.mipmap.icon_rejian,
                context.getResources().getString(R.string.user_type_for_friend), null));
        return mList;
    }

    /***
     * 筛选传递的参数
     * @return
     */
    public static List<BrandUserScan> getBrandUserScreenList() {
        // The second argument of each entry is the code sent for that filter, e.g. picking "同城"
        // passes "city"; list order is the display order.
        List<BrandUserScan> mList = new ArrayList<>();
        mList.add(new BrandUserScan("品味相投","whole"));//品味相投
        mList.add(new BrandUserScan("同城","city"));//同城
        mList.add(new BrandUserScan("年龄相仿","age"));//年龄相仿
        mList.add(new BrandUserScan("我关注的","follow"));//我关注的
        mList.add(new BrandUserScan("全部","active"));//全部
        return mList;
    }

    /***
     * 品牌渠道
     * @return
     */
    public static List<BrandUserScan> getBrandUserChannelList() {
        // The first entry's code is null and the rest use the string codes "1" to "6", so callers
        // must accept a null code from the first position.
        List<BrandUserScan> mList = new ArrayList<>();
        mList.add(new BrandUserScan("全部",null));//全部
        mList.add(new BrandUserScan("天猫","1"));//天猫
        mList.add(new BrandUserScan("京东","2"));//京东
        mList.add(new BrandUserScan("微信商城","3"));//微信商城
        mList.add(new BrandUserScan("淘宝","4"));//淘宝
        mList.add(new BrandUserScan("其他","5"));//其他
        mList.add(new BrandUserScan("线下","6"));//线下
        return mList;
    }

    /***
     * 品牌用户性别
     * @return
     */
    public static List<BrandUserScan> getBrandUserSex() {
        // The "不限" entry has a null code; here 男 maps to "1" and 女 to "0", the reverse of the
        // index-based codes in getSexs.
        List<BrandUserScan> mList = new ArrayList<>();
        mList.add(new BrandUserScan("不限",null));//不限
        mList.add(new BrandUserScan("男","1"));//男
        mList.add(new BrandUserScan("女","0"));//女
        return mList;
    }

    /**
     * titles, tablesId and tablesType are parallel: entry i takes element i of each, so all three
     * must keep the same length, since the loop is bounded by titles only.
     */
    public static List<BrandTable> getTab() {
        List<BrandTable> brandTables = new ArrayList<>();
        String[] titles = {"最多关注", "好友相关", "品味相投", "全部内容"};
        String[] tablesId = {"1", "1", "0", "1"};
        String[] tablesType = {"praise", "friends", "likes", ""};
        for (int i = 0; i < titles.length; i++) {
            brandTables.add(new BrandTable(titles[i], tablesId[i], tablesType[i]));
        }
        return brandTables;
    }

    public static List<BrandTable> getHomeTab() {
        List<BrandTable> brandTables = new ArrayList<>();
        // Unlike getTab, every id here is "1" and the last tab's type is "xihao", not an empty
        // string.
        String[] titles = {"最多关注", "好友相关", "品味相投", "我的喜好"};
        String[] tablesId = {"1", "1", "1", "1"};
        String[] tablesType = {"many", "friends", "likes", "xihao"};
        for (int i = 0; i < titles.length; i++) {
            brandTables.add(new BrandTable(titles[i], tablesId[i], tablesType[i]));
        }
        return brandTables;
    }

    public static List<BrandTable> getTabOne() {
        List<BrandTable> brandTables = new ArrayList<>();
        String[] titles = {"最多关注", "好友相关", "品味相投", "全部内容"};
        String[] tablesType = {"reads", "friends", "likes", "all"};
        for (int i = 0; i < titles.length; i++) {
            // Every tab here gets the fixed id "0"; only the title and type vary.
            brandTables.add(new BrandTable(titles[i], "0", tablesType[i]));
        }
        return brandTables;
    }

    public static List<BrandTable> getQuestionTab() {
        List<BrandTable> brandTables = new ArrayList<>();
        String[] titles = {"我的提问", "我的回答"};
        String[] tablesType = {"myquestion", "myanswer"};
        for (int i = 0; i < titles.length; i++) {
            // Same pattern as getTabOne: id "0", with the type naming which list the tab shows.
            brandTables.add(new BrandTable(titles[i], "0", tablesType[i]));
        }
        return brandTables;
    }

    public static List<BrandTable> getIntegralInfo() {
        List<BrandTable> brandTables = new ArrayList<>();
        String[] titles = {"定级积分", "消费积分"};
        String[] tablesType = {"1", "2"};
        for (int i = 0; i < titles.length; i++) {
            // Types are the strings "1" and "2", matching the order of the two titles.
            brandTables.add(new BrandTable(titles[i], "0", tablesType[i]));
        }
        return brandTables;
    }

    public static List<BrandTable> getMoenyInfo() {
        List<BrandTable> brandTables = new ArrayList<>();
        String[] titles = {"收益明细", "提现明细"};
        String[] tablesType = {"MoneyLog", "WithdrawLog"};
        for (int i = 0; i < titles.length; i++) {
            // Types "MoneyLog" and "WithdrawLog" line up with the two titles by index.
            brandTables.add(new BrandTable(titles[i], "0", tablesType[i]));
        }
        return brandTables;
    }

    public static List<MusicTab> getMusicTab() {
        List<MusicTab> musicTabs = new ArrayList<>();
        String[] tabsName = {"我的音乐", "下载音乐", "本地音乐"};
        // Tab type numbers 1, 2, 3 pair by index with the names; the MusicTab constructor takes
        // the type first and the name second.
        int[] tabsType = {1, 2, 3};
        for (int i = 0; i < tabsName.length; i++) {
            musicTabs.add(new MusicTab(tabsType[i], tabsName[i]));
        }
        return musicTabs;
    }

    /***
     * 品牌吐槽
     * @return
     */
    public static List<TauntBean> getTaunts() {
        List<TauntBean> tauntBeen = new ArrayList<>();
        String[] types = {"服务态度", "产品质量", "品牌文化", "售后服务", "店大客欺"};
        // Each TauntBean gets its loop index as a string for its first argument and the matching
        // label for its second.
        for (int i = 1; i < types.length; i++) {
            tauntBeen.add(new TauntBean(i + "", types[i]));
        }
        return tauntBeen;
    }

    /***
     * 获取品牌收益
     * @return
     */
    public static List<BrandProfitBean> getProfitBeen(BrandProfitDataBean mDataBean, BrandInfo mBrandInfo) {
        // "0.##" prints at most two decimals and drops trailing zeros, e.g. 12.50 prints as "12.5"
        // and 3.0 as "3".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        // titles, icons and des are parallel arrays of fourteen entries each; adding or removing a
        // row means changing all three at the same index.
        String[] titles = {"我的积分月报", "最新定级积分", "领先好友圈", "领先品味相投的人", "领先该品牌其他粉丝",
                          "累计消费积分", "领先好友圈", "领先品味相投的人", "领先该品牌其他粉丝", "累计导流次数","今日导流次数",
                          "品牌收益兑换", "积分与等级规则", "收益规则"};
        int[] icons = {R.mipmap.jifenyuebao_ppsy, R.mipmap.dingjijifen_ppsy, R.mipmap.lingxianhaoyouquan_ppsy,
                      R.mipmap.pinwei_ppsy, R.mipmap.lingxian_ppsy, R.mipmap.dingjijifen_ppsy, R.mipmap.lingxianhaoyouquan_ppsy
                , R.mipmap.pinwei_ppsy, R.mipmap.lingxian_ppsy, R.mipmap.daoliu_ppsj, R.mipmap.daoliu_ppsj, R.mipmap.shouyiduihuan_ppsy
                , R.mipmap.dengjishuoming_ppsy, R.mipmap.dengjishuoming_ppsy};
        // Ratio fields are multiplied by 100 and given a "%" sign, e.g. getFirstfriends() = 0.375
        // yields "37.5%"; guide counts are joined to "" as plain text, and the last two rows get
        // empty descriptions.
        String[] des = {mDataBean.getLevel(), decimalFormat.format(mDataBean.getGrading()),
                       decimalFormat.format(mDataBean.getFirstfriends() * 100.0d) +"%",
                       decimalFormat.format(mDataBean.getFirstlikes() * 100.0d) +"%",
                       decimalFormat.format(mDataBean.getFirstall() * 100.0d) +"%",decimalFormat.format(mDataBean.getIntegral()),
                       decimalFormat.format(mDataBean.getFirstfriendsintegral() * 100.0d) + "%",
                       decimalFormat.format(mDataBean.getFirstlikesintegral() * 100.0d) + "%",
                       decimalFormat.format(mDataBean.getFirstallintegral() * 100.0d) + "%",
                       mDataBean.getCumulativeGuides() + "", mDataBean.getTodayGuides() + "",
                       decimalFormat.format(mDataBean.getIntegral1()), "", ""
        };
        List<BrandProfitBean> brandProList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Only the first row, the monthly report, carries the month grading, month integral
            // and brand info; every other row passes null for those three.
            if(i == 0){
                brandProList.add(new BrandProfitBean(icons[i], titles[i], des[i],  mDataBean
                        .getMonthgrading(),mDataBean.getMonthintegral(),mBrandInfo));
            }else {
                String des1;
                if(i==11){
                    des1 = des[i];
                }else {
                    des1 = des[i];
                }
                brandProList.add(new BrandProfitBean(icons[i], titles[i], des1,   null,null,null));
            }

        }
        return brandProList;
    }

    /***
     * 验证注册账号类型
     * @param account
     * @return
     */
    public static String registerAccountType(String account) {
        String type;
        if (account.indexOf("@") != -1) {
            type = "2";
        } else {
            type = "1";
        }
        return type;
    }

    /***
     * 隐私设置list
     * @return
     */
    public static List<PrivacySetBean> privacyList() {
        List<PrivacySetBean> list = new ArrayList<>();
        // Positions 0 to 11 are filled in ascending order, so the indexed adds behave like plain
        // appends and the list ends with twelve entries.
        list.add(0, new PrivacySetBean("加我为朋友时需要验证", 1,0, null));
        list.add(1, new PrivacySetBean("对好友公开我的真实姓名", 1,1, null));
        list.add(2, new PrivacySetBean("黑名单", 2,-1, null));
        // Only the two entries with the second argument 3 get a non-null last argument, the text
        // "仅对好友公开".
        list.add(3, new PrivacySetBean("品味公开", 3,-1,"仅对好友公开"));
        list.add(4, new PrivacySetBean("品牌公开", 3,-1,"仅对好友公开"));
        list.add(5, new PrivacySetBean("允许陌生人查看我的发布", 1,0, null));
        list.add(6, new PrivacySetBean("通过邮箱找到", 1, 0,null));
        list.add(7, new PrivacySetBean("通过手机号找到我", 1,1, null));
        list.add(8, new PrivacySetBean("通过用户名找到我",1, 0, null));
        list.add(9, new PrivacySetBean("允许被好友推荐给陌生人", 1,2, null));
        list.add(10, new PrivacySetBean("生日提醒好友", 1,0, null));
        list.add(11, new PrivacySetBean("愿意参见线下活动", 1,0, null));
        return list;
    }

    /***
     * 选择品牌关注
     * @return
     */

    public static List<BrandBean> getUserBrandList(){
        // Twenty default-constructed BrandBean objects, with nothing set on them.
        List<BrandBean> userBrandList = new ArrayList<>();
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        userBrandList.add(new BrandBean());
        return userBrandList;
    }

    /***
     * 我的代金券测试录入
     * @return
     */
    public static List<VoucherBean> getVoucherList(){
        List<VoucherBean> voucherList = new ArrayList<>();
        // One VoucherBean instance is added five times, so all five positions refer to the same
        // object and a change through any of them shows in all.
        VoucherBean bean = new VoucherBean();
        bean.setMoney("100");
        bean.setTitle("100元代金券");
        voucherList.add(bean);
        voucherList.add(bean);
        voucherList.add(bean);
        voucherList.add(bean);
        voucherList.add(bean);
        return voucherList;
    }

    public static String jsopuHtml(String html){
        // Jsoup.parse wraps the input in a full document with html, head and body elements, and
        // toString returns that whole document, not only the input fragment.
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("img");
        for (Element element:elements) {
            // attr replaces any existing value, so every img ends up with width="100%" and
            // height="auto" whatever it had before.
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    public static List<TauntBean> getTypes(){
        List<TauntBean> tauntBeen = new ArrayList<>();
        String[] types = {"身份证","护照","港澳通行证","台湾通行证","军官证"};
        for (int i = 0; i < types.length; i++) {
            // Ids are the index as a string, "0" to "4", in the order of the types array.
            tauntBeen.add(new TauntBean(i+"",types[i]));
        }
        return tauntBeen;
    }

    public static List<TauntBean> getSexs(){
        List<TauntBean> tauntBeen = new ArrayList<>();
        String[] types = {"女","男"};
        for (int i = 0; i < types.length; i++) {
            // Index-based ids give 女 "0" and 男 "1".
            tauntBeen.add(new TauntBean(i+"",types[i]));
        }
        return tauntBeen;
    }

    /**
     * Expects at least four entries ordered country, province, city, area; a shorter list throws
     * IndexOutOfBoundsException from get.
     */
    public static UserInfoReponseBean.Region getRegion(List<AreaSelectBean> areaSelectBeen){
        UserInfoReponseBean.Region regionBean = new UserInfoReponseBean.Region();
        regionBean.setCountry(areaSelectBeen.get(0).getName());
        regionBean.setCountry_id(areaSelectBeen.get(0).get_id());
        regionBean.setProvince_name(areaSelectBeen.get(1).getName());
        regionBean.setProvince_id(areaSelectBeen.get(1).get_id());
        regionBean.setCity_name(areaSelectBeen.get(2).getName());
        regionBean.setCity_id(areaSelectBeen.get(2).get_id());
        regionBean.setArea_name(areaSelectBeen.get(3).getName());
        regionBean.setArea_id(areaSelectBeen.get(3).get_id());
        return regionBean;
    }

    /***
     * 百分比
     * @param d
     * @return
     */
    public static String getPercentNum(double d){
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        // Multiplies by 100 and keeps at most two decimals, e.g. 0.25 gives "25%" and 0.4567 gives
        // "45.67%".
        return  decimalFormat.format(d*100) + "%";
    }

    public static List<PwdzTabBean> getPwdz(){
        List<PwdzTabBean> mPwdzTabBeen = new ArrayList<>();
        String[] titles = {"大家喜欢","好友相关","品味相投","为你定制"};
        String[] interface_id = {"CustomizationHot","CustomizationFriends","CustomizationTastes","CustomizationForYou"};
        for(int i = 0; i < titles.length; i++){
            // interface_id and titles pair by index; PwdzTabBean takes the interface id first and
            // the title second.
            mPwdzTabBeen.add(new PwdzTabBean(interface_id[i], titles[i]));
        }
        return mPwdzTabBeen;
    }

    public static List<UserBrandSelectBean> UserBrandSelect(){
        List<UserBrandSelectBean> beanList = new ArrayList<>();
        // Builds two categories, each holding three children set through setChildList; categories
        // are returned in the order bean0 then bean1.
        UserBrandSelectBean bean0 = new UserBrandSelectBean("出行类");
        List<UserBrandSelectBean.Child> list0 = new ArrayList<>();
        list0.add(new UserBrandSelectBean.Child("汽车/电动汽车"));
        list0.add(new UserBrandSelectBean.Child("汽车租赁"));
        list0.add(new UserBrandSelectBean.Child("共享单车"));
        bean0.setChildList(list0);

        UserBrandSelectBean bean1 = new UserBrandSelectBean("数码");
        List<UserBrandSelectBean.Child> list1 = new ArrayList<>();
        list1.add(new UserBrandSelectBean.Child("手机"));
        list1.add(new UserBrandSelectBean.Child("电脑"));
        list1.add(new UserBrandSelectBean.Child("手机配件"));
        bean1.setChildList(list1);

        beanList.add(bean0);
        beanList.add(bean1);
        return beanList;
    }

    public static List<BrandCircleMessageBean> getBrandCircleMessage(){
        List<BrandCircleMessageBean> been = new ArrayList<>();
        // The first four rows use type 1 with empty second text and time; the six that follow use
        // type 2 and fill those fields.
        been.add(new BrandCircleMessageBean(R.mipmap.zan_xx,"赞","","",1));
        been.add(new BrandCircleMessageBean(R.mipmap.pinglun_xx,"评论","","",1));
        been.add(new BrandCircleMessageBean(R.mipmap.guanzhu_xx,"关注","","",1));
        been.add(new BrandCircleMessageBean(R.mipmap.haoyoufabu_xx,"好友发布","","",1));

        been.add(new BrandCircleMessageBean(R.mipmap.huidazhetouxiang_ppwd,"蜡笔小新","你是谁？","2017-02-01",2));
        been.add(new BrandCircleMessageBean(R.mipmap.huidazhetouxiang_ppwd,"张三","我们是朋友啦，聊天吧","2017-02-01",2));
        been.add(new BrandCircleMessageBean(R.mipmap.huidazhetouxiang_ppwd,"王五","我们是朋友啦，聊天吧","2017-02-01",2));
        been.add(new BrandCircleMessageBean(R.mipmap.huidazhetouxiang_ppwd,"狗蛋","从发一次","2017-02-01",2));
        been.add(new BrandCircleMessageBean(R.mipmap.huidazhetouxiang_ppwd,"真·狗蛋","想说什么","2017-02-01",2));
        been.add(new BrandCircleMessageBean(R.mipmap.huidazhetouxiang_ppwd,"金角大王","在干嘛？在干嘛？在干嘛？","2017-02-01",2));

        return been;
    }

    public static List<BrandData> getBrandData(BrandData mDataBean){
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        // titles, icons and des are parallel arrays of twelve entries; the last three descriptions
        // are empty because those rows show charts rather than a value.
        String[] titles = {"品牌评价","粉丝数","粉丝增长率","支持率","今日获赞数","用户好友数","日均获赞数","日均活跃粉丝","同类品牌综合排行","品牌画像","品类区域划分","用户类别划分"};
        int[] icons = {R.mipmap.pinpaipingjia_ppsj,R.mipmap.fensishu_ppsj,R.mipmap.fensizengzhangshu_ppsj,R.mipmap.zhichilv_ppsj
                       ,R.mipmap.jinrihuozanshu_ppsj,R.mipmap.yonghuhaoyoushu_ppsj,R.mipmap.rijunhuozanshu_ppsj
                       ,R.mipmap.rijunhuoyuefensishu_ppsj,R.mipmap.tongleipinpai_ppsj,R.mipmap.pinpaiquyuhuafen_ppsj
                       ,R.mipmap.pinpaiquyuhuafen_ppsj,R.mipmap.leibiehuafen_ppsj
        };
        // Score goes through Double.valueOf before formatting, and the two rate fields are
        // multiplied by 100 with a "%" added, e.g. a growth rate of 0.05 shows "5%".
        String[] des = {decimalFormat.format(Double.valueOf(mDataBean.getScore())),
                        decimalFormat.format(mDataBean.getFans()),
                        decimalFormat.format(mDataBean.getFansgrowthrate() * 100.0d) +"%",
                        decimalFormat.format(mDataBean.getSupportrate() * 100.0d) +"%",
                        decimalFormat.format(mDataBean.getTodayPraise()),
                        decimalFormat.format(mDataBean.getBrandfriends()),
                        decimalFormat.format(mDataBean.getDayPraise()),
                        decimalFormat.format(mDataBean.getDayactivefans())
                        ,decimalFormat.format(mDataBean.getOrder()),"","",""};
        List<BrandData> mDataList = new ArrayList<>();
        for (int i = 0; i<titles.length; i++){
            // Row 9 is the only one that gets a chart bean: a new BrandData whose starting titles
            // and datas arrays are filled from the source tags.
            if(i == 9){
                BrandData brandData = new BrandData();
                if(mDataBean.getTag().size() > 0){

                    // maxValue starts at the first tag's count and rises to the largest count
                    // seen, e.g. counts 5, 12, 8 end with maxValue 12; with no tags it keeps its
                    // default.
                    brandData.maxValue = mDataBean.getTag().get(0).getCount();
                    for (int j = 0; j<mDataBean.getTag().size(); j++){
                        if(brandData.maxValue < mDataBean.getTag().get(j).getCount()){
                            brandData.maxValue = mDataBean.getTag().get(j).getCount();
                        }
                        // Every chart label containing the tag name is relabeled as "name count"
                        // and its datas slot set to the count, so a tag matching no label changes
                        // nothing.
                        for (int k = 0; k<brandData.titles.length; k++){
                            if(brandData.titles[k].contains(mDataBean.getTag().get(j).getTagsname())){
                                LogUtil.showLog("msg--->title:"+brandData.titles[k]);
                                LogUtil.showLog("msg--->data:"+mDataBean.getTag().get(j).getCount());
                                brandData.titles[k] = mDataBean.getTag().get(j).getTagsname() + " " + mDataBean.getTag().get(j).getCount();
                                brandData.datas[k] = mDataBean.getTag().get(j).getCount();
                            }
                        }
                    }

                }


                mDataList.add(new BrandData(icons[i],titles[i],des[i],null,null,null,brandData));
            }else if(i == 10){
                mDataList.add(new BrandData(icons[i],titles[i],des[i],mDataBean.getArea(),null,null, null));
            }else if(i == 11){
                mDataList.add(new BrandData(icons[i],titles[i],des[i],null,mDataBean.getAge(),mDataBean.getSex(),null));
            }else {
                mDataList.add(new BrandData(icons[i],titles[i],des[i],null,null,null,null));
            }
        }
        return mDataList;
    }

    /***
     * 导流渠道
     * @return
     */
    public static List<DaoliuChanne> getDaoliuChanne(){
        List<DaoliuChanne> daoliuChannes = new ArrayList<>();
        String[] name = {"天猫","京东","微信商城","淘宝","其他电商"};
        // type, name and img are parallel; channel codes 1 to 5 follow the same order as the
        // names, and each entry's last argument is an empty string.
        int[] type = {1,2,3,4,5};
        int[] img = {R.mipmap.tianmao,R.mipmap.jingdong,R.mipmap.weixin,R.mipmap.taobao_dl,R.mipmap.qita};
        for (int i = 0; i<name.length; i++){
            daoliuChannes.add(new DaoliuChanne(type[i],name[i],img[i],""));
        }
        return daoliuChannes;
    }

    /***
     * 品味获取展示
     * @return
     */
    public static List<FriendshipListBean> getFriendshipList(){
        List<FriendshipListBean> listBeen = new ArrayList<>();

        // Each of the six beans sets only one field, and its position in the list decides which
        // part of the screen it fills.
        FriendshipListBean bean0 = new FriendshipListBean();
        bean0.setTasingNumber("88%");

        FriendshipListBean bean1 = new FriendshipListBean();
        bean1.setTasingPor("品味画像");

        FriendshipListBean bean2 = new FriendshipListBean();
        List<String> brands = new ArrayList<>();
        brands.add("三星");
        brands.add("电脑");
        brands.add("苹果");
        brands.add("滴滴");
        brands.add("建设银行");
        bean2.setBrands(brands);

        FriendshipListBean bean3 = new FriendshipListBean();
        List<TastingBean.BrandtagsBean> tags1 = new ArrayList<TastingBean.BrandtagsBean>();
        tags1.add(new TastingBean.BrandtagsBean("",0,"电脑"));
        tags1.add(new TastingBean.BrandtagsBean("",1,"苹果"));
        tags1.add(new TastingBean.BrandtagsBean("",2,"滴滴"));
        tags1.add(new TastingBean.BrandtagsBean("",3,"建设银行"));
        tags1.add(new TastingBean.BrandtagsBean("",4,"三星"));
        bean3.setTags1(tags1);

        FriendshipListBean bean4 = new FriendshipListBean();
        // bean4 reuses the same tags1 list as bean3, so changing it through one bean changes it
        // for both.
        bean4.setTags2(tags1);

        FriendshipListBean bean5 = new FriendshipListBean();
        bean5.setContent("品味评语品味评语品味评语品味评语品味评语品味评语品味评语品味评语品味评语品味评语品" +
                "味评语品味评语品味评语品味评语品味评语品味评语品味评语品味评语");

        listBeen. add(0,bean0);
        listBeen. add(1,bean1);
        listBeen. add(2,bean2);
        listBeen. add(3,bean3);
        listBeen. add(4,bean4);
        listBeen. add(5,bean5);
        return listBeen;
    }

    /***
     * 显示昵称；优先显示备注名
     * @param nikeName  昵称
     * @param remarkName 备注名
     * @return
     */
    public static String setNikeName(String nikeName,String remarkName){
        String name;
        // A null or empty remark name falls back to the nickname; any other remark name wins, e.g.
        // ("Tom", "") gives "Tom" and ("Tom", "Boss") gives "Boss".
        if(remarkName == null){
            name = nikeName;
        }else {
            if(remarkName.equals("") || remarkName == null){
                name = nikeName;
            }else {
                name = remarkName;
            }
        }
        return name;
    }

    /***
     *  返回品牌名称：如果中文名称为空，那么显示英文名称
     * @param textName  中文名称
     * @param enName    英文名称
     * @return
     */
    public static String getBrandName(String textName,String enName){
        String name;
        // Falls back to the English name only when the Chinese name is null or empty; enName
        // itself is returned as is, even if null.
        if(textName == null || textName.equals("")){
            name = enName;
        }else {
            name = textName;
        }
        return name;
    }

    /**
     * Resizes the view after the final image arrives: square images get XmlWidth by XmlHeight
     * converted through Dp2Px, others keep their own size with width capped at 200.
     */
    public static void loadImage(final Context mContext, final SimpleDraweeView simpleDraweeView, Uri uri, final int XmlWidth, final int XmlHeight){
        // This is the view's own LayoutParams object, captured by the listener below and edited in
        // place once the image size is known.
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener listener = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {//图片加载完成
                // A null ImageInfo leaves the view's size as it was.
                if (imageInfo != null ){
                    int imgHeight = imageInfo.getHeight();
                    int imgWidth = imageInfo.getWidth();
                    if(imgHeight == imgWidth){
                        layoutParams.width =  Dp2Px.Dp2Px(mContext,XmlWidth);
                        layoutParams.height =  Dp2Px.Dp2Px(mContext,XmlHeight);
                    }else {
                        // The 200 cap and the image's height are used as raw pixel values without
                        // Dp2Px, e.g. a 300x150 image gives width 200 and height 150, while 120x80
                        // stays 120x80.
                        if(imgWidth > 200){
                            layoutParams.width = 200;
                        }else {
                            layoutParams.width = imgWidth;
                        }
                        layoutParams.height =  imgHeight;
                    }
                    // Setting the LayoutParams back on the view makes it lay out again with the
                    // new size.
                    simpleDraweeView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // On failure only the stack trace is printed; the view keeps its previous size.
                throwable.printStackTrace();
            }
        };

        // The listener is attached on the builder before build, so it receives callbacks for this
        // uri's load.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Picks a fixed height by shape: portrait images fill the parent's width at 240dp high,
     * landscape images fill the width at 140dp, and square images get 140dp by 140dp.
     */
    public static void loadXyImage(final Context mContext, int type, final SimpleDraweeView simpleDraweeView, Uri uri){

        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener listener = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {//图片加载完成
                if (imageInfo != null ){
                    int imgWidth = imageInfo.getWidth();
                    int imgHeight = imageInfo.getHeight();
                    // The three branches cover every width and height pair, e.g. 400x600 is
                    // portrait and gets height Dp2Px(240) with width MATCH_PARENT.
                    if(imgHeight  > imgWidth){//高度大于宽度
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = Dp2Px.Dp2Px(mContext,240);
                    }else if(imgWidth > imgHeight){
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = Dp2Px.Dp2Px(mContext,140);
                    }else if(imgWidth == imgHeight){
                        layoutParams.height = Dp2Px.Dp2Px(mContext,140);
                        layoutParams.width = Dp2Px.Dp2Px(mContext,140);
                    }
                    simpleDraweeView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Load failures only print the stack trace; no size change is made.
                throwable.printStackTrace();
            }
        };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }

    public static List<BrandInfo.SeriesBean> getSeriesBean(List<BrandBean.SeriesBean> mSeriesBeanList){
        List<BrandInfo.SeriesBean> seriesBeen = new ArrayList<>();
        // Copies name and brandclass_id into new BrandInfo.SeriesBean objects in the same order;
        // an empty input gives an empty list.
        for (int i = 0; i < mSeriesBeanList.size(); i++) {
            seriesBeen.add(new BrandInfo.SeriesBean(mSeriesBeanList.get(i).getName(),mSeriesBeanList.get(i).getBrandclass_id()));
        }
        return seriesBeen;
    }

    public static List<BrandBean.SeriesBean> getSeriesBeanList(List<BrandInfo.SeriesBean> seriesBeen){
        List<BrandBean.SeriesBean> arrayList = new ArrayList<>();
        // Reverse of getSeriesBean: builds BrandBean.SeriesBean objects through setters, copying
        // the same two fields in order.
        for (int i = 0; i < seriesBeen.size(); i++) {
            BrandBean.SeriesBean bean = new BrandBean.SeriesBean();
            bean.setBrandclass_id(seriesBeen.get(i).getBrandclass_id());
            bean.setName(seriesBeen.get(i).getName());
            arrayList.add(bean);
        }
        return arrayList;
    }
}
