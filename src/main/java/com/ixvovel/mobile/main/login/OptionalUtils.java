/*
 * Supplies the fixed option tables and ordered row lists that the user profile fill-in, edit and
 * display screens render. Each option method returns a new list of SelectBean label/code pairs; in
 * most optional tables the label "不填写" (not filled in) carries code "0" and comes last. The
 * getUserInfoFillin variants copy those pairs into UserInfoFillIn.UserInfoData lists and wrap them
 * in titled UserInfoFillIn rows in a fixed order. The overloads that take a UserInfoReponseBean
 * also fill each row's description from the user's data by matching the stored number against the
 * table codes, and getUserInfoFillin5 shows "未公开" for sections whose is_open flag is 0. No method
 * caches anything, so every call returns new lists and new row objects.
 */
package com.ixvovel.mobile.main.login;

import android.text.TextUtils;

import com.ixvovel.mobile.main.login.SelectBean.SelectBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so an instance carries no state; the static members and the instance members
 * differ only in how callers reach them, and every result is built from scratch per call.
 */
public class OptionalUtils {
    /**
     * Builds the 23 section titles in display order; title i sits at the same position as row i of
     * getUserInfoFillin, so a caller can pair the two lists by index.
     */
    public static List<String> getTitles(){
        List<String> titles=new ArrayList<>();
        // Index 0 ("必选", required) and index 5 ("可选", optional) are section headings rather than
        // questions; the four entries between them form the required part and the 17 after index 5
        // form the optional part.
        titles.add("必选");
        titles.add("性别");
        titles.add("年龄层");
        titles.add("地域");
        titles.add("请选择5个你喜欢的品牌");
        titles.add("可选");
        titles.add("行业");
        titles.add("职业");
        titles.add("个人收入");
        titles.add("家庭成员");
        titles.add("家庭收入");
        titles.add("父母情况");
        titles.add("孩子情况");
        titles.add("宠物");
        titles.add("家政服务");
        titles.add("最喜欢的分类");
        titles.add("旅游情况");
        titles.add("国家控");
        titles.add("你喜欢的体育项目");
        titles.add("你是否喜欢健身");
        titles.add("你喜欢的文化活动");
        titles.add("你喜欢看的电影类型");
        titles.add("你喜欢的出行方式");
        return titles;
    }

    /**
     * Gender choices with code "1" for male and "-1" for female; getUserInfoFillin and
     * getUserInfoFillin2(bean) take their gender options from here.
     */
    public List<SelectBean> getSex(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("男","1"));
        mList.add(new SelectBean("女","-1"));
        return mList;
    }
//    第二版性别
    public List<SelectBean> getSex2(){
        // Same two labels as getSex, but female carries code "0" instead of "-1"; only
        // getUserInfoFillin2() without arguments uses this table, so a screen built from it gets
        // codes "1"/"0".
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("男","1"));
        mList.add(new SelectBean("女","0"));
        return mList;
    }
    /**
     * Six age bands with codes "1" to "6" in chronological order; ageLevel() and setAgeLevel hold
     * the same label/code mapping, so a change here has to be made in all three to stay
     * consistent.
     */
    public List<SelectBean> getAges(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("60前","1"));
        mList.add(new SelectBean("60后","2"));
        mList.add(new SelectBean("70后","3"));
        mList.add(new SelectBean("80后","4"));
        mList.add(new SelectBean("90后","5"));
        mList.add(new SelectBean("00后","6"));
        return mList;
    }
    /**
     * Returns plain strings rather than SelectBean pairs, so its single region entry has no code
     * attached.
     */
    public List<String> getAreas(){
        List<String> mList=new ArrayList<>();
        mList.add("中国");
        return mList;
    }
    /**
     * Personal income bands: entry i (0 to 9) carries code i+1, and the last entry, at position
     * 10, carries code "0", so a code is not the same as its list position.
     */
    public List<SelectBean> getShouru(){
        List<SelectBean> mList=new ArrayList<>();
        // add(index, element) with an index equal to the current size appends; an index larger
        // than the size throws IndexOutOfBoundsException, so the explicit indices must stay
        // consecutive from 0 when entries are inserted or removed.
        mList.add(0,new SelectBean("我是学生","1"));
        mList.add(1,new SelectBean("1000元以上/月","2"));
        mList.add(2,new SelectBean("3000元以上/月","3"));
        mList.add(3,new SelectBean("5000元以上/月","4"));
        mList.add(4,new SelectBean("10000元以上/月","5"));
        mList.add(5,new SelectBean("20000元以上/月","6"));
        mList.add(6,new SelectBean("50万元以上/年收入","7"));
        mList.add(7,new SelectBean("100万元以上/年收入","8"));
        mList.add(8,new SelectBean("500万元以上/年收入","9"));
        mList.add(9,new SelectBean("1000万元以上/年收入","10"));
        mList.add(10,new SelectBean("不填写","0"));
        return mList;
    }
    public List<SelectBean> getFamily(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("一人吃饱全家不饿","1"));
        mList.add(1,new SelectBean("二人世界","2"));
        mList.add(2,new SelectBean("三口之家","3"));
        mList.add(3,new SelectBean("二胎先锋","4"));
        mList.add(4,new SelectBean("俩娃也不够","5"));
        mList.add(5,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Holds the same eleven label/code pairs as getShouru but builds them separately, so the
     * household income table can be changed without touching personal income.
     */
    public List<SelectBean> getFamilyShouru(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("我是学生","1"));
        mList.add(1,new SelectBean("1000元以上/月","2"));
        mList.add(2,new SelectBean("3000元以上/月","3"));
        mList.add(3,new SelectBean("5000元以上/月","4"));
        mList.add(4,new SelectBean("10000元以上/月","5"));
        mList.add(5,new SelectBean("20000元以上/月","6"));
        mList.add(6,new SelectBean("50万元以上/年收入","7"));
        mList.add(7,new SelectBean("100万元以上/年收入","8"));
        mList.add(8,new SelectBean("500万元以上/年收入","9"));
        mList.add(9,new SelectBean("1000万元以上/年收入","10"));
        mList.add(10,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Parent situation choices with codes "1" to "3" plus "0" for not filled in; the stored
     * life_info parents number is matched against these codes.
     */
    public List<SelectBean> getParentalCondition(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("爸妈我爱你们","1"));
        mList.add(1,new SelectBean("爸爸我爱你","2"));
        mList.add(2,new SelectBean("妈妈我爱你","3"));
        mList.add(3,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Children choices with codes "1" to "4" plus "0"; both the "孩子情况" row and the "照顾孩子" row take
     * their options and description lookup from this table.
     */
    public List<SelectBean> getChildrens(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("没有孩子","1"));
        mList.add(1,new SelectBean("一个孩子","2"));
        mList.add(2,new SelectBean("两个孩子","3"));
        mList.add(3,new SelectBean("三个孩子以上","4"));
        mList.add(4,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Pet choices with codes "1" to "4" plus "0"; the codes are compared as strings against the
     * number returned by lifeInfo.getPet().
     */
    public List<SelectBean> getPets(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("讨厌宠物","1"));
        mList.add(1,new SelectBean("喜欢但没养","2"));
        mList.add(2,new SelectBean("养了一只","3"));
        mList.add(3,new SelectBean("养了一群","4"));
        mList.add(4,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Housekeeping service choices appended in order with codes "1" to "5" and "0" last; unlike
     * the income tables this one uses plain add, which gives the same order.
     */
    public List<SelectBean> getHousekeepingService(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("自己能忙活过来","1"));
        mList.add(new SelectBean("终点工","2"));
        mList.add(new SelectBean("月嫂","3"));
        mList.add(new SelectBean("短期保姆","4"));
        mList.add(new SelectBean("长期保姆","5"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Travel habit choices with codes "1" to "4" plus "0"; used only for option lists, never for a
     * description lookup.
     */
    public List<SelectBean> getTourismInfo(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("经常出国","1"));
        mList.add(new SelectBean("偶尔出国","2"));
        mList.add(new SelectBean("国内玩","3"));
        mList.add(new SelectBean("基本不旅游","4"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Preferred country-of-origin choices with codes "1" to "6" plus "0"; like the travel table it
     * only supplies options to the fill-in rows.
     */
    public List<SelectBean> getCountrys(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("国货控","1"));
        mList.add(new SelectBean("美国控","2"));
        mList.add(new SelectBean("英国控","3"));
        mList.add(new SelectBean("欧洲控","4"));
        mList.add(new SelectBean("日本控","5"));
        mList.add(new SelectBean("韩国控","6"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Sport choices with codes "1" to "10", where "10" is the catch-all "其他", followed by "0" for
     * not filled in.
     */
    public List<SelectBean> getSports(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("足球","1"));
        mList.add(new SelectBean("篮球","2"));
        mList.add(new SelectBean("排球","3"));
        mList.add(new SelectBean("乒乓球","4"));
        mList.add(new SelectBean("羽毛球","5"));
        mList.add(new SelectBean("网球","6"));
        mList.add(new SelectBean("游泳","7"));
        mList.add(new SelectBean("跑步","8"));
        mList.add(new SelectBean("自行车","9"));
        mList.add(new SelectBean("其他","10"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Fitness choices: "1" for yes, "2" for no and "0" for not filled in.
     */
    public List<SelectBean> getBodybuilding(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("健身","1"));
        mList.add(new SelectBean("不健身","2"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Cultural activity choices with codes "1" to "7" plus "0"; the order here is the order shown
     * in the picker.
     */
    public List<SelectBean> getCultural(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("话剧","1"));
        mList.add(new SelectBean("歌剧","2"));
        mList.add(new SelectBean("音乐剧","3"));
        mList.add(new SelectBean("舞蹈芭蕾","4"));
        mList.add(new SelectBean("演唱会","5"));
        mList.add(new SelectBean("音乐会","6"));
        mList.add(new SelectBean("戏曲相声","7"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Film genre choices with codes "1" to "14", where "14" is the catch-all "其他", plus "0" last.
     */
    public List<SelectBean> getMoveTypes(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("动作冒险","1"));
        mList.add(new SelectBean("喜剧","2"));
        mList.add(new SelectBean("科幻","3"));
        mList.add(new SelectBean("动画","4"));
        mList.add(new SelectBean("爱情","5"));
        mList.add(new SelectBean("剧情","6"));
        mList.add(new SelectBean("传记记录","7"));
        mList.add(new SelectBean("文艺","8"));
        mList.add(new SelectBean("歌舞","9"));
        mList.add(new SelectBean("恐怖惊悚","10"));
        mList.add(new SelectBean("犯罪悬疑","11"));
        mList.add(new SelectBean("魔幻","12"));
        mList.add(new SelectBean("战争","13"));
        mList.add(new SelectBean("其他","14"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Travel mode choices with codes "1" to "8" plus "0"; getUserInfoFillin and getUserInfoFillin4
     * read its size in their loop conditions as well as its entries.
     */
    public List<SelectBean> getTripMode(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("共享单车","1"));
        mList.add(new SelectBean("共享汽车","2"));
        mList.add(new SelectBean("自有汽车","3"));
        mList.add(new SelectBean("地铁","4"));
        mList.add(new SelectBean("公交","5"));
        mList.add(new SelectBean("网约车","6"));
        mList.add(new SelectBean("出租车","7"));
        mList.add(new SelectBean("步行","8"));
        mList.add(new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Twelve star signs with codes "1" to "12" plus "0"; the edit and display builders find the
     * profile's constellation label by comparing ""+profile.getConstellation() with these codes,
     * so the codes have to match the server's numbering.
     */
    public List<SelectBean> getConstellation(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("水瓶座","1"));
        mList.add(1,new SelectBean("双鱼座","2"));
        mList.add(2,new SelectBean("牧羊座","3"));
        mList.add(3,new SelectBean("金牛座","4"));
        mList.add(4,new SelectBean("双子座","5"));
        mList.add(5,new SelectBean("巨蟹座","6"));
        mList.add(6,new SelectBean("狮子座","7"));
        mList.add(7,new SelectBean("处女座","8"));
        mList.add(8,new SelectBean("天秤座","9"));
        mList.add(9,new SelectBean("天蝎座","10"));
        mList.add(10,new SelectBean("射手座","11"));
        mList.add(11,new SelectBean("摩羯座","12"));
        mList.add(12,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Twelve zodiac animals with codes "1" to "12" plus "0"; looked up the same way as the star
     * signs, using ""+profile.getZodiac().
     */
    public List<SelectBean> getZodiac(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(0,new SelectBean("鼠","1"));
        mList.add(1,new SelectBean("牛","2"));
        mList.add(2,new SelectBean("虎","3"));
        mList.add(3,new SelectBean("兔","4"));
        mList.add(4,new SelectBean("龙","5"));
        mList.add(5,new SelectBean("羊","6"));
        mList.add(6,new SelectBean("马","7"));
        mList.add(7,new SelectBean("蛇","8"));
        mList.add(8,new SelectBean("猴","9"));
        mList.add(9,new SelectBean("鸡","10"));
        mList.add(10,new SelectBean("狗","11"));
        mList.add(11,new SelectBean("猪","12"));
        mList.add(12,new SelectBean("不填写","0"));
        return mList;
    }
    /**
     * Builds the 23 rows of the first fill-in form in getTitles order: rows with fixed choices get
     * an option list copied from the matching table, while headings and free-input rows (地域,
     * brands, 行业, 职业, 最喜欢的分类) get only a title.
     */
    public List<UserInfoFillIn> getUserInfoFillin(){
        List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();
        // The first row is the required-section heading; setUserInfoDatas is never called for it,
        // so it has only whatever default option list UserInfoFillIn gives it.
        UserInfoFillIn mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("必选");
        userInfoFillIns.add(mUserInfoFillIn);

        // A new UserInfoFillIn is created before each row is set up because the list keeps
        // references; setting the title on the previous object would instead rename the row
        // already added.
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("性别");
        List<UserInfoFillIn.UserInfoData> userInfoDatas=new ArrayList<>();
        List<SelectBean> sexBeen=getSex();
        // Copies each SelectBean into UserInfoData with the label (getKey) first and the code
        // (getValue) second, keeping the table's order, so the picker shows the entries in the
        // same order as getSex.
        for (int i = 0; i <sexBeen.size() ; i++) {
            userInfoDatas.add(new UserInfoFillIn.UserInfoData(sexBeen.get(i).getKey(),sexBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("年龄层");
        List<UserInfoFillIn.UserInfoData> userInfoDatas1=new ArrayList<>();
        List<SelectBean> ageBeen=getAges();
        for (int i = 0; i <ageBeen.size() ; i++) {
            userInfoDatas1.add(new UserInfoFillIn.UserInfoData(ageBeen.get(i).getKey(),ageBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas1);
        userInfoFillIns.add(mUserInfoFillIn);

        // Region row carries no options here even though getAreas exists; its content comes from
        // elsewhere.
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("地域");
        userInfoFillIns.add(mUserInfoFillIn);

        // Brand selection row has only a title; the chosen brands are not part of this list.
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("请选择五个你喜欢的品牌");
        userInfoFillIns.add(mUserInfoFillIn);

        // Optional-section heading at position 5; like the first heading it has no options, so
        // every row after it up to the end belongs to the optional part.
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("可选");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("行业");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("职业");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("个人收入");
        List<UserInfoFillIn.UserInfoData> userInfoDatas7=new ArrayList<>();
        // Personal income options keep the "不填写" entry at the end, so the picker lists it after
        // the highest band.
        List<SelectBean> selectBeen=getShouru();
        for (int i = 0; i <selectBeen.size() ; i++) {
            userInfoDatas7.add(new UserInfoFillIn.UserInfoData(selectBeen.get(i).getKey(),selectBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas7);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭成员");
        List<UserInfoFillIn.UserInfoData> userInfoDatas8=new ArrayList<>();
        List<SelectBean> families=getFamily();
        for (int i = 0; i <families.size() ; i++) {
            userInfoDatas8.add(new UserInfoFillIn.UserInfoData(families.get(i).getKey(),families.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas8);
        userInfoFillIns.add(mUserInfoFillIn);


        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭收入");
        List<SelectBean> familyShouru=getFamilyShouru();
        List<UserInfoFillIn.UserInfoData> userInfoDatas9=new ArrayList<>();
        for (int i = 0; i <familyShouru.size() ; i++) {
            userInfoDatas9.add(new UserInfoFillIn.UserInfoData(familyShouru.get(i).getKey(),familyShouru.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas9);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("父母情况");
        List<UserInfoFillIn.UserInfoData> userInfoDatas10=new ArrayList<>();
        List<SelectBean> parentalCondition=getParentalCondition();
        for (int i = 0; i <parentalCondition.size() ; i++) {
            userInfoDatas10.add(new UserInfoFillIn.UserInfoData(parentalCondition.get(i).getKey(),parentalCondition.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas10);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("孩子情况");
        List<UserInfoFillIn.UserInfoData> userInfoDatas11=new ArrayList<>();
        List<SelectBean> childrens=getChildrens();
        for (int i = 0; i <childrens.size() ; i++) {
            userInfoDatas11.add(new UserInfoFillIn.UserInfoData(childrens.get(i).getKey(),childrens.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas11);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("宠物");
        List<UserInfoFillIn.UserInfoData> userInfoDatas12=new ArrayList<>();
        List<SelectBean> pets=getPets();
        for (int i = 0; i <pets.size() ; i++) {
            userInfoDatas12.add(new UserInfoFillIn.UserInfoData(pets.get(i).getKey(),pets.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas12);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家政服务");
        List<UserInfoFillIn.UserInfoData> userInfoDatas13=new ArrayList<>();
        List<SelectBean> housekeepingService=getHousekeepingService();
        for (int i = 0; i <housekeepingService.size() ; i++) {
            userInfoDatas13.add(new UserInfoFillIn.UserInfoData(housekeepingService.get(i).getKey(),housekeepingService.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas13);
        userInfoFillIns.add(mUserInfoFillIn);

        // Favourite category row has no fixed table in this class and so gets only its title.
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("最喜欢的分类");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("旅游情况");
        List<UserInfoFillIn.UserInfoData> userInfoDatas15=new ArrayList<>();
        List<SelectBean> tourismInfos=getTourismInfo();
        for (int i = 0; i <tourismInfos.size() ; i++) {
            userInfoDatas15.add(new UserInfoFillIn.UserInfoData(tourismInfos.get(i).getKey(),tourismInfos.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas15);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("国家控");
        List<UserInfoFillIn.UserInfoData> userInfoDatas16=new ArrayList<>();
        List<SelectBean> countrys=getCountrys();
        for (int i = 0; i <countrys.size() ; i++) {
            userInfoDatas16.add(new UserInfoFillIn.UserInfoData(countrys.get(i).getKey(),countrys.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas16);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的体育项目");
        List<UserInfoFillIn.UserInfoData> userInfoDatas17=new ArrayList<>();
        List<SelectBean> sports=getSports();
        for (int i = 0; i <sports.size() ; i++) {
            userInfoDatas17.add(new UserInfoFillIn.UserInfoData(sports.get(i).getKey(),sports.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas17);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你是否喜欢健身");
        List<UserInfoFillIn.UserInfoData> userInfoDatas18=new ArrayList<>();
        List<SelectBean> bodyBuilding=getBodybuilding();
        for (int i = 0; i <bodyBuilding.size() ; i++) {
            userInfoDatas18.add(new UserInfoFillIn.UserInfoData(bodyBuilding.get(i).getKey(),bodyBuilding.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas18);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的文化活动");
        List<UserInfoFillIn.UserInfoData> userInfoDatas19=new ArrayList<>();
        List<SelectBean> cultural=getCultural();
        for (int i = 0; i <cultural.size() ; i++) {
            userInfoDatas19.add(new UserInfoFillIn.UserInfoData(cultural.get(i).getKey(),cultural.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas19);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的电影类型");
        List<UserInfoFillIn.UserInfoData> userInfoDatas20=new ArrayList<>();
        List<SelectBean> moveTyps=getMoveTypes();
        for (int i = 0; i <moveTyps.size() ; i++) {
            userInfoDatas20.add(new UserInfoFillIn.UserInfoData(moveTyps.get(i).getKey(),moveTyps.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas20);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的出行方式");
        List<UserInfoFillIn.UserInfoData> userInfoDatas21=new ArrayList<>();
        List<SelectBean> tripModes=getTripMode();
        // The loop bound comes from a second getTripMode() call on every check; its size equals
        // tripModes.size() because both lists are built from the same fixed entries, so get(i)
        // stays in range.
        for (int i = 0; i <getTripMode().size() ; i++) {
            userInfoDatas21.add(new UserInfoFillIn.UserInfoData(tripModes.get(i).getKey(),tripModes.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas21);
        userInfoFillIns.add(mUserInfoFillIn);

        // The returned list is new on every call, so a caller can edit rows or option lists
        // without affecting later calls.
        return userInfoFillIns;
    }
    //编辑信息
    public List<UserInfoFillIn> getUserInfoFillin2(){

        // Builds six edit rows: portrait, nickname, gender, age band, region and chosen brands;
        // only gender and age band carry option lists, and gender here uses getSex2, so female has
        // code "0".
        List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();
        UserInfoFillIn mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("头像");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("昵称");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("性别");
        List<UserInfoFillIn.UserInfoData> userInfoDatas=new ArrayList<>();
        // getSex2 rather than getSex is used here, so this form's gender codes are "1"/"0" while
        // the overload taking a UserInfoReponseBean uses "1"/"-1".
        List<SelectBean> sexBeen=getSex2();
        for (int i = 0; i <sexBeen.size() ; i++) {
            userInfoDatas.add(new UserInfoFillIn.UserInfoData(sexBeen.get(i).getKey(),sexBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("年龄层");
        List<UserInfoFillIn.UserInfoData> userInfoDatas1=new ArrayList<>();
        List<SelectBean> ageBeen=getAges();
        for (int i = 0; i <ageBeen.size() ; i++) {
            userInfoDatas1.add(new UserInfoFillIn.UserInfoData(ageBeen.get(i).getKey(),ageBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas1);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        // Region and brand rows have titles only; neither gets a description or options in this
        // method.
        mUserInfoFillIn.setTitle("区域");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("我选择的品牌");
        userInfoFillIns.add(mUserInfoFillIn);

        return userInfoFillIns;
    }
    //编辑信息
    public List<UserInfoFillIn> getUserInfoFillin4(){

        // Builds the 17 optional-section rows of getUserInfoFillin, from 行业 to 出行方式, without
        // either section heading; each row's title and option list are the same as in that method.
        List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();
        UserInfoFillIn mUserInfoFillIn=new UserInfoFillIn();
        // Industry and job rows start the list and carry no option table, matching their
        // title-only rows in getUserInfoFillin.
        mUserInfoFillIn.setTitle("行业");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("职业");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("个人收入");
        List<UserInfoFillIn.UserInfoData> userInfoDatas7=new ArrayList<>();
        List<SelectBean> selectBeen=getShouru();
        for (int i = 0; i <selectBeen.size() ; i++) {
            userInfoDatas7.add(new UserInfoFillIn.UserInfoData(selectBeen.get(i).getKey(),selectBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas7);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭成员");
        List<UserInfoFillIn.UserInfoData> userInfoDatas8=new ArrayList<>();
        List<SelectBean> families=getFamily();
        for (int i = 0; i <families.size() ; i++) {
            userInfoDatas8.add(new UserInfoFillIn.UserInfoData(families.get(i).getKey(),families.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas8);
        userInfoFillIns.add(mUserInfoFillIn);


        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭收入");
        List<SelectBean> familyShouru=getFamilyShouru();
        List<UserInfoFillIn.UserInfoData> userInfoDatas9=new ArrayList<>();
        for (int i = 0; i <familyShouru.size() ; i++) {
            userInfoDatas9.add(new UserInfoFillIn.UserInfoData(familyShouru.get(i).getKey(),familyShouru.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas9);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("父母情况");
        List<UserInfoFillIn.UserInfoData> userInfoDatas10=new ArrayList<>();
        List<SelectBean> parentalCondition=getParentalCondition();
        for (int i = 0; i <parentalCondition.size() ; i++) {
            userInfoDatas10.add(new UserInfoFillIn.UserInfoData(parentalCondition.get(i).getKey(),parentalCondition.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas10);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("孩子情况");
        List<UserInfoFillIn.UserInfoData> userInfoDatas11=new ArrayList<>();
        List<SelectBean> childrens=getChildrens();
        for (int i = 0; i <childrens.size() ; i++) {
            userInfoDatas11.add(new UserInfoFillIn.UserInfoData(childrens.get(i).getKey(),childrens.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas11);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("宠物");
        List<UserInfoFillIn.UserInfoData> userInfoDatas12=new ArrayList<>();
        List<SelectBean> pets=getPets();
        for (int i = 0; i <pets.size() ; i++) {
            userInfoDatas12.add(new UserInfoFillIn.UserInfoData(pets.get(i).getKey(),pets.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas12);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家政服务");
        List<UserInfoFillIn.UserInfoData> userInfoDatas13=new ArrayList<>();
        List<SelectBean> housekeepingService=getHousekeepingService();
        for (int i = 0; i <housekeepingService.size() ; i++) {
            userInfoDatas13.add(new UserInfoFillIn.UserInfoData(housekeepingService.get(i).getKey(),housekeepingService.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas13);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        // Favourite category again has no option table, so this row is title-only as in the first
        // form.
        mUserInfoFillIn.setTitle("最喜欢的分类");
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("旅游情况");
        List<UserInfoFillIn.UserInfoData> userInfoDatas15=new ArrayList<>();
        List<SelectBean> tourismInfos=getTourismInfo();
        for (int i = 0; i <tourismInfos.size() ; i++) {
            userInfoDatas15.add(new UserInfoFillIn.UserInfoData(tourismInfos.get(i).getKey(),tourismInfos.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas15);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("国家控");
        List<UserInfoFillIn.UserInfoData> userInfoDatas16=new ArrayList<>();
        List<SelectBean> countrys=getCountrys();
        for (int i = 0; i <countrys.size() ; i++) {
            userInfoDatas16.add(new UserInfoFillIn.UserInfoData(countrys.get(i).getKey(),countrys.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas16);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的体育项目");
        List<UserInfoFillIn.UserInfoData> userInfoDatas17=new ArrayList<>();
        List<SelectBean> sports=getSports();
        for (int i = 0; i <sports.size() ; i++) {
            userInfoDatas17.add(new UserInfoFillIn.UserInfoData(sports.get(i).getKey(),sports.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas17);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你是否喜欢健身");
        List<UserInfoFillIn.UserInfoData> userInfoDatas18=new ArrayList<>();
        List<SelectBean> bodyBuilding=getBodybuilding();
        for (int i = 0; i <bodyBuilding.size() ; i++) {
            userInfoDatas18.add(new UserInfoFillIn.UserInfoData(bodyBuilding.get(i).getKey(),bodyBuilding.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas18);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的文化活动");
        List<UserInfoFillIn.UserInfoData> userInfoDatas19=new ArrayList<>();
        List<SelectBean> cultural=getCultural();
        for (int i = 0; i <cultural.size() ; i++) {
            userInfoDatas19.add(new UserInfoFillIn.UserInfoData(cultural.get(i).getKey(),cultural.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas19);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的电影类型");
        List<UserInfoFillIn.UserInfoData> userInfoDatas20=new ArrayList<>();
        List<SelectBean> moveTyps=getMoveTypes();
        for (int i = 0; i <moveTyps.size() ; i++) {
            userInfoDatas20.add(new UserInfoFillIn.UserInfoData(moveTyps.get(i).getKey(),moveTyps.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas20);
        userInfoFillIns.add(mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("你喜欢的出行方式");
        List<UserInfoFillIn.UserInfoData> userInfoDatas21=new ArrayList<>();
        List<SelectBean> tripModes=getTripMode();
        // As in getUserInfoFillin, the bound re-reads getTripMode().size(), which always matches
        // tripModes because the table is fixed.
        for (int i = 0; i <getTripMode().size() ; i++) {
            userInfoDatas21.add(new UserInfoFillIn.UserInfoData(tripModes.get(i).getKey(),tripModes.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas21);
        userInfoFillIns.add(mUserInfoFillIn);

        return userInfoFillIns;
    }
    /**
     * Returns four title-only rows at positions 0 to 3: brand choice, verified content, verified
     * profession and region choice; no descriptions, types or options are set.
     */
    public List<UserInfoFillIn> getUserInfoFillin3(){
        List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();
        UserInfoFillIn mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("选择品牌");
        // Explicit indices 0 to 3 equal the list size at each insertion, so they append in order;
        // skipping an index would throw IndexOutOfBoundsException.
        userInfoFillIns.add(0,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("认证内容");
        userInfoFillIns.add(1,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("认证职业");
        userInfoFillIns.add(2,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("选择地域");
        userInfoFillIns.add(3,mUserInfoFillIn);

        return userInfoFillIns;
    }
    //编辑资料
    public List<UserInfoFillIn> getUserInfoFillin2(UserInfoReponseBean bean){
        // Builds 23 edit rows at fixed positions 0 to 22, filling each description from bean. Type
        // 1 is set only on the portrait row, type 4 only on the QR code row, type 3 only on the
        // three is_open rows and type 2 on the rest. bean and its region, birthday, profile and
        // life_info objects must be non-null, and region's province name must be non-null, since
        // each is dereferenced without a check and a null one throws NullPointerException.
        List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();
        UserInfoFillIn mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("头像");
        // The portrait row's description holds the portrait URL, not display text, which is the
        // only row given type 1.
        mUserInfoFillIn.setDes(bean.getPortrait_url());
        mUserInfoFillIn.setType(1);
        // Every add in this method passes the next consecutive index, 0 through 22; inserting a
        // new row means shifting all later indices, or add throws IndexOutOfBoundsException.
        userInfoFillIns.add(0,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("我的二维码");
        // The QR code row gets a type but no description and no options.
        mUserInfoFillIn.setType(4);
        userInfoFillIns.add(1,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("昵称");
        mUserInfoFillIn.setDes(bean.getNickname());
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(2,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("性别");
        // Only sex code 1 shows "男"; any other number, including -1, 0 or an unset value, shows
        // "女". The attached options come from getSex, where female is "-1".
        mUserInfoFillIn.setDes(bean.getSex()==1?"男":"女");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas=new ArrayList<>();
        List<SelectBean> sexBeen=getSex();
        for (int i = 0; i <sexBeen.size() ; i++) {
            userInfoDatas.add(new UserInfoFillIn.UserInfoData(sexBeen.get(i).getKey(),sexBeen.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas);
        userInfoFillIns.add(3,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("区域");
        UserInfoReponseBean.Region region=bean.getRegion();
        // Starts empty and is replaced by one of the two joins below; neither branch leaves it
        // empty, because the country is always written first.
        String strregion="";
        // 省名与市名相同时（如直辖市）不重复显示省名
        if (region.getProvince_name().equals(region.getCity_name())){
            // Province and city are the same, so only the city is written. Example: country "中国",
            // province "北京", city "北京", area "朝阳" gives "中国-北京-朝阳". Each empty part is dropped
            // together with its leading dash, and the country is written without any check.
            strregion=region.getCountry()+(TextUtils.isEmpty(region.getCity_name())?"":("-"+region.getCity_name()))+(TextUtils.isEmpty(region.getArea_name())?"":("-"+region.getArea_name()));
        }else {
            // Province and city differ, so all four parts are joined. Example: "中国", "广东", "深圳",
            // "南山" gives "中国-广东-深圳-南山"; an empty area gives "中国-广东-深圳".
            strregion=region.getCountry()+(TextUtils.isEmpty(region.getProvince_name())?"":("-"+region.getProvince_name()))+(TextUtils.isEmpty(region.getCity_name())?"":("-"+region.getCity_name()))+(TextUtils.isEmpty(region.getArea_name())?"":("-"+region.getArea_name()));
        }
        mUserInfoFillIn.setDes(strregion);
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(4,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("个性签名");
        // Signature text is passed through as-is; an empty or null signature is left for the view
        // to show.
        mUserInfoFillIn.setDes(bean.getSign());
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(5,mUserInfoFillIn);


        UserInfoReponseBean.Birthday birthday=bean.getBirthday();
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("公开我的年龄");
        // Concatenating with "" turns the numeric is_open flag into text, e.g. 1 becomes "1",
        // because descriptions are strings; this row's type 3 marks it as a switch for the
        // birthday row below.
        mUserInfoFillIn.setDes(""+birthday.getIs_open());
        mUserInfoFillIn.setType(3);
        userInfoFillIns.add(6,mUserInfoFillIn);
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("生日");
        // Birthday row shows the raw birthday string, whatever format the server returned; the
        // is_open flag above does not hide it in this edit list.
        mUserInfoFillIn.setDes(birthday.getBirthday());
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(7,mUserInfoFillIn);

        UserInfoReponseBean.Profile profile=bean.getProfile();
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("是否公开以下内容");
        // Is_open switch for the profile section at position 8; the star sign, zodiac, height and
        // weight rows at positions 9 to 12 follow it.
        mUserInfoFillIn.setDes(""+profile.getIs_open());
        mUserInfoFillIn.setType(3);

        userInfoFillIns.add(8,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("星座");
        mUserInfoFillIn.setType(2);
        // One pass over the star sign table both builds the option list and finds the label for
        // the stored code.
        List<UserInfoFillIn.UserInfoData> userInfoDatas9=new ArrayList<>();
        List<SelectBean> constellation=getConstellation();
        for (int i = 0; i <constellation.size() ; i++) {

            // The stored number is turned into text and compared with each code; e.g.
            // constellation 5 becomes "5" and matches "双子座". A number with no matching code leaves
            // the description unset, and 0 matches "不填写".
            if (constellation.get(i).getValue().equals(""+profile.getConstellation())){
                mUserInfoFillIn.setDes(constellation.get(i).getKey());
            }

            userInfoDatas9.add(new UserInfoFillIn.UserInfoData(constellation.get(i).getKey(),constellation.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas9);

        userInfoFillIns.add(9,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("属相");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas10=new ArrayList<>();
        List<SelectBean> zodiac=getZodiac();
        for (int i = 0; i <zodiac.size() ; i++) {
            // Same lookup for the zodiac: ""+profile.getZodiac() must equal one of the codes "0"
            // to "12", otherwise the description stays unset.
            if (zodiac.get(i).getValue().equals(""+profile.getZodiac())){
                mUserInfoFillIn.setDes(zodiac.get(i).getKey());
            }
            userInfoDatas10.add(new UserInfoFillIn.UserInfoData(zodiac.get(i).getKey(),zodiac.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas10);

        userInfoFillIns.add(10,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("身高");
        // The literal text "null" is treated like an empty or missing height and shown as "0CM";
        // "null".equals is safe on a null height and TextUtils.isEmpty also accepts null.
        // Otherwise "175" becomes "175CM".
        if (("null").equals(profile.getHeight())||TextUtils.isEmpty(profile.getHeight())){
            mUserInfoFillIn.setDes("0"+"CM");
        }else {
            mUserInfoFillIn.setDes(profile.getHeight()+"CM");
        }
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(11,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("体重");
        // Weight follows the same rule as height: "null", empty or missing shows "0KG", and "60"
        // becomes "60KG".
        if (("null").equals(profile.getWeight())||TextUtils.isEmpty(profile.getWeight())){
            mUserInfoFillIn.setDes("0"+"KG");
        }else {
            mUserInfoFillIn.setDes(profile.getWeight()+"KG");
        }
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(12,mUserInfoFillIn);

        UserInfoReponseBean.LifeInfo lifeInfo=bean.getLife_info();
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("是否公开以下内容");
        // Is_open switch for the life section at position 13; every row from 行业 at 14 to 家政服务 at
        // 22 belongs to it.
        mUserInfoFillIn.setDes(""+lifeInfo.getIs_open());
        mUserInfoFillIn.setType(3);

        userInfoFillIns.add(13,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("行业");
        mUserInfoFillIn.setDes(lifeInfo.getIndustry());
        // Besides the industry name, the row keeps the industry id in its value, so an edit screen
        // can keep the id together with the label.
        mUserInfoFillIn.setValue(lifeInfo.getIndustry_id());
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(14,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("职业");
        // Job row holds free text only; it has no option table, unlike the income and family rows
        // that follow.
        mUserInfoFillIn.setDes(lifeInfo.getJob());
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(15,mUserInfoFillIn);
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("个人收入");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas16=new ArrayList<>();
        List<SelectBean> shouru=getShouru();
        for (int i = 0; i <shouru.size() ; i++) {
            // Looks up the label for the stored personal income number; e.g. 3 becomes "3" and
            // matches "3000元以上/月", while 0 matches "不填写".
            if (shouru.get(i).getValue().equals(""+lifeInfo.getPersonal_income())){
                mUserInfoFillIn.setDes(shouru.get(i).getKey());
            }
            userInfoDatas16.add(new UserInfoFillIn.UserInfoData(shouru.get(i).getKey(),shouru.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas16);
        userInfoFillIns.add(16,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭成员");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas17=new ArrayList<>();
        List<SelectBean> families=getFamily();
        for (int i = 0; i <families.size() ; i++) {
            // Family member number is matched the same way against getFamily codes; the
            // description stays unset when no code matches.
            if (families.get(i).getValue().equals(""+lifeInfo.getFamily_member())){
                mUserInfoFillIn.setDes(families.get(i).getKey());
            }
            userInfoDatas17.add(new UserInfoFillIn.UserInfoData(families.get(i).getKey(),families.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas17);
        userInfoFillIns.add(17,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭收入");
        mUserInfoFillIn.setType(2);
        List<SelectBean> familyShouru=getFamilyShouru();
        List<UserInfoFillIn.UserInfoData> userInfoDatas18=new ArrayList<>();
        for (int i = 0; i <familyShouru.size() ; i++) {
            // Household income uses the getFamilyShouru codes, which today equal the personal
            // income codes, so 7 shows "50万元以上/年收入".
            if (familyShouru.get(i).getValue().equals(""+lifeInfo.getFamily_income())){
                mUserInfoFillIn.setDes(familyShouru.get(i).getKey());
            }
            userInfoDatas18.add(new UserInfoFillIn.UserInfoData(familyShouru.get(i).getKey(),familyShouru.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas18);
        userInfoFillIns.add(18,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("父母情况");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas19=new ArrayList<>();
        List<SelectBean> parentalCondition=getParentalCondition();
        for (int i = 0; i <parentalCondition.size() ; i++) {
            // Parent situation lookup: codes "1" to "3" and "0" are the only values that set a
            // description.
            if (parentalCondition.get(i).getValue().equals(""+lifeInfo.getParents())){
                mUserInfoFillIn.setDes(parentalCondition.get(i).getKey());
            }
            userInfoDatas19.add(new UserInfoFillIn.UserInfoData(parentalCondition.get(i).getKey(),parentalCondition.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas19);
        userInfoFillIns.add(19,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        // This row is titled "照顾孩子" while the fill-in forms use "孩子情况"; both take options and
        // codes from getChildrens.
        mUserInfoFillIn.setTitle("照顾孩子");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas20=new ArrayList<>();
        List<SelectBean> childrens=getChildrens();
        for (int i = 0; i <childrens.size() ; i++) {
            if (childrens.get(i).getValue().equals(""+lifeInfo.getChildren())){
                mUserInfoFillIn.setDes(childrens.get(i).getKey());
            }
            userInfoDatas20.add(new UserInfoFillIn.UserInfoData(childrens.get(i).getKey(),childrens.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas20);
        userInfoFillIns.add(20,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("宠物");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas21=new ArrayList<>();
        List<SelectBean> pets=getPets();
        for (int i = 0; i <pets.size() ; i++) {
            // Pet lookup compares ""+lifeInfo.getPet() with codes "0" to "4".
            if (pets.get(i).getValue().equals(""+lifeInfo.getPet())){
                mUserInfoFillIn.setDes(pets.get(i).getKey());
            }
            userInfoDatas21.add(new UserInfoFillIn.UserInfoData(pets.get(i).getKey(),pets.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas21);
        userInfoFillIns.add(21,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家政服务");
        mUserInfoFillIn.setType(2);
        List<UserInfoFillIn.UserInfoData> userInfoDatas22=new ArrayList<>();
        List<SelectBean> service=getHousekeepingService();
        for (int i = 0; i <service.size() ; i++) {
            // Housekeeping lookup compares ""+lifeInfo.getHousekeeping() with codes "0" to "5";
            // this is the last row, at position 22.
            if (service.get(i).getValue().equals(""+lifeInfo.getHousekeeping())){
                mUserInfoFillIn.setDes(service.get(i).getKey());
            }
            userInfoDatas22.add(new UserInfoFillIn.UserInfoData(service.get(i).getKey(),service.get(i).getValue()));
        }
        mUserInfoFillIn.setUserInfoDatas(userInfoDatas22);
        userInfoFillIns.add(22,mUserInfoFillIn);

        return userInfoFillIns;
    }

    /**
     * Turns an age band code into its label with the same mapping as getAges: "1" gives "60前" and
     * "6" gives "00后". Any other code, such as "0" or "7", returns null, and level must be
     * non-null because equals is called on it.
     */
    public static String setAgeLevel(String level){
        String agelevel = null;
        if (level.equals("1")) {
            agelevel="60前";
        }else if (level.equals("2")) {
            agelevel="60后";
        }else if (level.equals("3")) {
            agelevel="70后";
        }else if (level.equals("4")) {
            agelevel="80后";
        }else if (level.equals("5")) {
            agelevel="90后";
        }else if (level.equals("6")) {
            agelevel="00后";
        }
        return agelevel;
    }

    // 资料展示，未公开的部分显示为“未公开”
    public List<UserInfoFillIn> getUserInfoFillin5(UserInfoReponseBean bean){

        // Builds 19 read-only display rows at positions 0 to 18 and attaches no option lists.
        // Birthday, profile and life rows show "未公开" (not public) when their section's is_open is
        // 0 and the looked-up or raw value otherwise. The same non-null requirements as
        // getUserInfoFillin2(bean) apply to bean and its nested objects.
        List<UserInfoFillIn> userInfoFillIns=new ArrayList<>();
        UserInfoFillIn mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("头像");
        mUserInfoFillIn.setDes(bean.getPortrait_url());
        mUserInfoFillIn.setType(1);
        userInfoFillIns.add(0,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("昵称");
        mUserInfoFillIn.setDes(bean.getNickname());
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(1,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("性别");
        // Same rule as the edit list: sex 1 shows "男", any other value shows "女".
        mUserInfoFillIn.setDes(bean.getSex()==1?"男":"女");
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(2,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("区域");
        UserInfoReponseBean.Region region=bean.getRegion();
        // Unlike the edit list, the area is left out and there is no province/city check, so "中国",
        // "北京", "北京" gives "中国-北京-北京"; empty province or city parts are dropped with their dash.
        String strregion=region.getCountry()+(TextUtils.isEmpty(region.getProvince_name())?"":("-"+region.getProvince_name()))+(TextUtils.isEmpty(region.getCity_name())?"":("-"+region.getCity_name()));
        mUserInfoFillIn.setDes(strregion);
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(3,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("个性签名");
        mUserInfoFillIn.setDes(bean.getSign());
        mUserInfoFillIn.setType(2);
        userInfoFillIns.add(4,mUserInfoFillIn);
        UserInfoReponseBean.Birthday birthday=bean.getBirthday();
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("生日");

        // Only is_open 0 hides the birthday; any other value, such as 1, shows the raw birthday
        // string.
        if (birthday.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            mUserInfoFillIn.setDes(birthday.getBirthday());
        }
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(5,mUserInfoFillIn);

        UserInfoReponseBean.Profile profile=bean.getProfile();

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("星座");
        mUserInfoFillIn.setType(2);

        // The profile flag gates the four rows for star sign, zodiac, height and weight; with
        // is_open 0 none of the lookups run.
        if (profile.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> constellation=getConstellation();
            for (int i = 0; i <constellation.size() ; i++) {

                // When visible, the star sign label is found by matching the stored number's text
                // against the codes; no match leaves the description unset.
                if (constellation.get(i).getValue().equals(""+profile.getConstellation())){
                    mUserInfoFillIn.setDes(constellation.get(i).getKey());
                }

            }
        }
        userInfoFillIns.add(6,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("属相");
        mUserInfoFillIn.setType(2);

        if (profile.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> zodiac=getZodiac();
            for (int i = 0; i <zodiac.size() ; i++) {
                // Zodiac label lookup, run only when the profile section is public.
                if (zodiac.get(i).getValue().equals(""+profile.getZodiac())){
                    mUserInfoFillIn.setDes(zodiac.get(i).getKey());
                }

            }
        }

        userInfoFillIns.add(7,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("身高");

        if (profile.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            // When the profile section is public, height uses the same "null"/empty rule as the
            // edit list and shows "0CM" for a missing value.
            if (("null").equals(profile.getHeight())||TextUtils.isEmpty(profile.getHeight())){
                mUserInfoFillIn.setDes("0"+"CM");
            }else {
                mUserInfoFillIn.setDes(profile.getHeight()+"CM");
            }
        }
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(8,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("体重");

        if (profile.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            // Weight shows "0KG" for "null", empty or missing values when public, and the value
            // followed by "KG" otherwise.
            if (("null").equals(profile.getWeight())||TextUtils.isEmpty(profile.getWeight())){
                mUserInfoFillIn.setDes("0"+"KG");
            }else {
                mUserInfoFillIn.setDes(profile.getWeight()+"KG");
            }
        }
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(9,mUserInfoFillIn);

        UserInfoReponseBean.LifeInfo lifeInfo=bean.getLife_info();

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("行业");

        // The life flag gates every row from industry to housekeeping; is_open 0 replaces each
        // description with "未公开".
        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            mUserInfoFillIn.setDes(lifeInfo.getIndustry());
        }
        // setValue runs outside the if, so the industry id is attached even when the industry name
        // is shown as "未公开".
        mUserInfoFillIn.setValue(lifeInfo.getIndustry_id());
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(10,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("职业");

        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            mUserInfoFillIn.setDes(lifeInfo.getJob());
        }
        mUserInfoFillIn.setType(2);

        userInfoFillIns.add(11,mUserInfoFillIn);
        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("个人收入");
        mUserInfoFillIn.setType(2);

        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> shouru=getShouru();
            for (int i = 0; i <shouru.size() ; i++) {
                // Personal income label lookup, run only when the life section is public; a number
                // with no matching code leaves the description unset.
                if (shouru.get(i).getValue().equals(""+lifeInfo.getPersonal_income())){
                    mUserInfoFillIn.setDes(shouru.get(i).getKey());
                }

            }
        }
        userInfoFillIns.add(12,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭成员");
        mUserInfoFillIn.setType(2);
        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> families = getFamily();
            for (int i = 0; i < families.size(); i++) {
                // Family member lookup against getFamily codes, skipped entirely when the section
                // is hidden.
                if (families.get(i).getValue().equals("" + lifeInfo.getFamily_member())) {
                    mUserInfoFillIn.setDes(families.get(i).getKey());
                }
            }
        }

        userInfoFillIns.add(13,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家庭收入");
        mUserInfoFillIn.setType(2);
        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> familyShouru = getFamilyShouru();
            for (int i = 0; i < familyShouru.size(); i++) {
                // Household income lookup against getFamilyShouru codes, for a public life section
                // only.
                if (familyShouru.get(i).getValue().equals("" + lifeInfo.getFamily_income())) {
                    mUserInfoFillIn.setDes(familyShouru.get(i).getKey());
                }
            }
        }

        userInfoFillIns.add(14,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("父母情况");
        mUserInfoFillIn.setType(2);

        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> parentalCondition = getParentalCondition();
            for (int i = 0; i < parentalCondition.size(); i++) {
                // Parent situation lookup against getParentalCondition codes when public.
                if (parentalCondition.get(i).getValue().equals("" + lifeInfo.getParents())) {
                    mUserInfoFillIn.setDes(parentalCondition.get(i).getKey());
                }
            }
        }

        userInfoFillIns.add(15,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("照顾孩子");
        mUserInfoFillIn.setType(2);

        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> childrens = getChildrens();
            for (int i = 0; i < childrens.size(); i++) {
                // Children lookup against getChildrens codes; the row keeps the "照顾孩子" title used
                // in the edit list.
                if (childrens.get(i).getValue().equals("" + lifeInfo.getChildren())) {
                    mUserInfoFillIn.setDes(childrens.get(i).getKey());
                }
            }
        }

        userInfoFillIns.add(16,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("宠物");
        mUserInfoFillIn.setType(2);

        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> pets = getPets();
            for (int i = 0; i < pets.size(); i++) {
                // Pet lookup against getPets codes when public.
                if (pets.get(i).getValue().equals("" + lifeInfo.getPet())) {
                    mUserInfoFillIn.setDes(pets.get(i).getKey());
                }
            }
        }

        userInfoFillIns.add(17,mUserInfoFillIn);

        mUserInfoFillIn=new UserInfoFillIn();
        mUserInfoFillIn.setTitle("家政服务");
        mUserInfoFillIn.setType(2);

        if (lifeInfo.getIs_open()==0){
            mUserInfoFillIn.setDes("未公开");
        }else {
            List<SelectBean> service = getHousekeepingService();
            for (int i = 0; i < service.size(); i++) {
                // Housekeeping lookup against getHousekeepingService codes; this row at position
                // 18 is the last one added before the list is returned.
                if (service.get(i).getValue().equals("" + lifeInfo.getHousekeeping())) {
                    mUserInfoFillIn.setDes(service.get(i).getKey());
                }
            }
        }

        userInfoFillIns.add(18,mUserInfoFillIn);
        return userInfoFillIns;
    }

    /**
     * Static counterpart of the age band option copy used in the fill-in forms: turns the
     * ageLevel() pairs into UserInfoData with the label first and the code second, so callers can
     * get age options without an instance.
     */
    public  static List<UserInfoFillIn.UserInfoData > getAgeLevel(){

        List<UserInfoFillIn.UserInfoData> userInfoDatas2=new ArrayList<>();
        List<SelectBean> ageBeen=ageLevel();
        for (int i = 0; i <ageBeen.size() ; i++) {
            userInfoDatas2.add(new UserInfoFillIn.UserInfoData(ageBeen.get(i).getKey(),ageBeen.get(i).getValue()));
        }
        return userInfoDatas2;

    }
    /**
     * Static copy of the getAges table with the same six labels and codes "1" to "6"; getAgeLevel
     * builds on it, and setAgeLevel repeats the same mapping in reverse.
     */
    public static List<SelectBean> ageLevel(){
        List<SelectBean> mList=new ArrayList<>();
        mList.add(new SelectBean("60前","1"));
        mList.add(new SelectBean("60后","2"));
        mList.add(new SelectBean("70后","3"));
        mList.add(new SelectBean("80后","4"));
        mList.add(new SelectBean("90后","5"));
        mList.add(new SelectBean("00后","6"));
        return mList;
    }
}
