/*
 * Persists app state through one ACache taken from the application context: each save or set
 * method writes a value under a fixed string key, and its matching get method reads that same key
 * back, so a pair agrees only while both use the same literal. Strings come back through
 * getAsString, objects through getAsObject (callers cast them), and bitmaps through getAsBitmap.
 * Boolean flags are stored as Boolean and read with a null-tolerant check, so an unset flag reads
 * as false. clearInfoCach empties the whole store at once.
 */
package com.ixvovel.mobile.utils;

import android.graphics.Bitmap;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.Location;
import com.ixvovel.mobile.main.guide.GuideBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.bean.WithdrawalsBankBean;
import com.ixvovel.mobile.video.bean.CacheVideo;
import com.selredex.lcommon.BaseApplication;
import com.selredex.lcommon.cache.ACache;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class CacheConfig {

    /**
     * Backing store for every accessor below; all keys share this one namespace, so two methods
     * using the same literal read and write the same entry.
     */
    private ACache mACache;
    private boolean isLogin;

    /**
     * Created lazily by getInst; the constructor is public, so callers can also build separate
     * CacheConfig objects.
     */
    public static CacheConfig inst = null;

    public CacheConfig() {
        mACache = ACache.get(BaseApplication.getAppContext());
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CacheConfig getInst() {
        if (inst == null) {
            inst = new CacheConfig();
        }
        return inst;
    }

    public void saveAccount(String account) {
        mACache.put("account", account);
    }

    public String getAccount() {
        // Returns null before the first saveAccount, or after clearInfoCach has run.
        return mACache.getAsString("account");
    }

    public void saveToken(String token) {
        mACache.put("token", token);
    }

    public String getToken() {
        return mACache.getAsString("token");
    }

    public void saveBrandId(String brandid) {
        mACache.put("brand_id", brandid);
    }

    public String getBrandId() {
        return mACache.getAsString("brand_id");
    }

    /**
     * 首页数据缓存
     */
    public void saveHomeData(String key, Object o) {
        mACache.put("HomeData", (Serializable) o);
    }

    public Object getHomeData(String key) {
        return mACache.getAsObject("HomeData");
    }

    public void clearInfoCach() {
        // Removes every entry, not only user data: token, account, flags, cached lists and bitmaps
        // all go, and afterwards every boolean getter reads false.
        mACache.clear();
    }

    public void clearAppCache() {
    }

    public void setBrandCollect(String isCollect) {
        mACache.put("collect", isCollect);
    }

    public String getBrandCollect() {
        return mACache.getAsString("collect");
    }

    public String getQuestionNaireId() {
        return mACache.getAsString("questionNaireId");
    }

    public void saveQuestionNaireId(String str) {
        mACache.put("questionNaireId", str);
    }

    public void saveUserAccount(String account) {
        // Kept under "user_account", an entry separate from the "account" entry written by
        // saveAccount.
        mACache.put("user_account", account);
    }

    public String getUserAccount() {
        return mACache.getAsString("user_account");
    }

    public void saveArticleId(String id) {
        mACache.put("article_id", id);
    }

    public String getAriticleId() {
        return mACache.getAsString("article_id");
    }

    public void saveBrandInfo(Object o) {
        // The cast to Serializable throws ClassCastException at the call if the argument does not
        // implement Serializable; every other Object or List saver here uses the same cast.
        mACache.put("BrandInfo", (Serializable) o);
    }

    public Object getBrandInfo() {
        return mACache.getAsObject("BrandInfo");
    }

    public void saveBrandClassId(String brandclass_id) {
        mACache.put("brandclass_id", brandclass_id);
    }

    public String getBrandClassId() {
        return mACache.getAsString("brandclass_id");
    }

    public void saveUserIntegral(String integral) {
        mACache.put("Integral", integral);
    }

    public String getUserIntegral() {
        return mACache.getAsString("Integral");
    }

    public void saveUserInfo(Object o) {
        mACache.put("userInfo", (Serializable) o);
    }

    public Object getUserInfo() {
        return mACache.getAsObject("userInfo");
    }

    public void saveActiveId(String id) {
        mACache.put("active_id", id);
    }

    public String getActiveId() {
        return mACache.getAsString("active_id");
    }

    public Object getMemberInfo() {
        return mACache.getAsObject("memberinfo");
    }

    public void setMemberInfo(Object o) {
        mACache.put("memberinfo", (Serializable) o);
    }

    public void setShowFriend(boolean isShow) {
        // Stored as a boxed Boolean so that getShowFriend can compare it with Boolean.TRUE.
        mACache.put("isShowFriend", isShow);
    }

    public boolean getShowFriend() {
        // Boolean.TRUE.equals gives false for a missing entry, where an unboxing cast of null
        // would throw.
        return Boolean.TRUE.equals(mACache.getAsObject("isShowFriend"));
    }

    public void saveUserContact(Object o) {
        mACache.put("userContact", (Serializable) o);
    }

    public Object getUserContact() {
        return mACache.getAsObject("userContact");
    }

    public void saveLastDate(Object o) {
        mACache.put("lastDate", (Serializable) o);
    }

    public Object getLastDate() {
        return mACache.getAsObject("lastDate");
    }

    public void cacheHomeDz1(List<BrandDzBean> mBrandDzBeen) {
        // Stored with a lifetime of 86400 seconds (one day). cacheHomeDz2 to cacheHomeDz4 do the
        // same under homeData2 to homeData4.
        mACache.put("homeData1", (Serializable) mBrandDzBeen, 86400);
    }

    public void cacheHomeDz2(List<BrandDzBean> mBrandDzBeen) {
        mACache.put("homeData2", (Serializable) mBrandDzBeen, 86400);
    }

    public void cacheHomeDz3(List<BrandDzBean> mBrandDzBeen) {
        mACache.put("homeData3", (Serializable) mBrandDzBeen, 86400);
    }

    public void cacheHomeDz4(List<BrandDzBean> mBrandDzBeen) {
        mACache.put("homeData4", (Serializable) mBrandDzBeen, 86400);
    }

    /**
     * Returns Object; callers cast it back to the List<BrandDzBean> that cacheHomeDz1 stored.
     */
    public Object getHomeDz1() {
        return mACache.getAsObject("homeData1");
    }

    public Object getHomeDz2() {
        return mACache.getAsObject("homeData2");
    }

    public Object getHomeDz3() {
        return mACache.getAsObject("homeData3");
    }

    public Object getHomeDz4() {
        return mACache.getAsObject("homeData4");
    }

    public void saveLongitude(String longitude, String latitude) {
        // Both coordinates are written as strings under two keys; getLatitude and getLongitude
        // read them back separately.
        mACache.put("longitude", longitude);
        mACache.put("latitude", latitude);
    }

    public void saveIsabroad(String s) {
        // The literal "isAbraod" must stay identical to the one read by isAbrAOd.
        mACache.put("isAbraod", s);
    }

    public void saveLocation(Location mlocation) {
        // Location is passed without a Serializable cast, so Java picks the ACache.put overload
        // that matches its declared type.
        mACache.put("location", mlocation);
    }

    public Object getLocation() {
        return mACache.getAsObject("location");
    }

    public String getLatitude() {
        return mACache.getAsString("latitude");
    }

    public String getLongitude() {
        return mACache.getAsString("longitude");
    }

    public String isAbrAOd() {
        return mACache.getAsString("isAbraod");
    }

    //存储当前品牌所属的精品集
    public void setSericeId(String id) {
        mACache.put("seriesid", id);
    }

    public String getSericeId() {
        return mACache.getAsString("seriesid");
    }

    public void setFriend(int isFollow) {
        // Only 2 records a friend. setFriend(2) stores true, while 0, 1 or any other value stores
        // false.
        if (isFollow == 2) {
            mACache.put("isFriend", true);
        } else {
            mACache.put("isFriend", false);
        }
    }
    public boolean isFriend() {
        // Returns false both when setFriend stored false and when it was never called.
        return Boolean.TRUE.equals(mACache.getAsObject("isFriend"));
    }

    public void saveUserName(String userName) {
        mACache.put("userName", userName);
    }

    public String getUserName() {
        return mACache.getAsString("userName");
    }

    public void cacheCountry(List<AreaBean> mCountryList) {
        mACache.put("mCountryList", (Serializable) mCountryList);
    }

    public void cacheProvince(List<AreaBean> mProvinceList) {
        mACache.put("mProvinceList", (Serializable) mProvinceList);
    }

    public void cacheCity(List<AreaBean> mCityList) {
        mACache.put("mCityList", (Serializable) mCityList);
    }

    public Object getCountry() {
        return mACache.getAsObject("mCountryList");
    }

    public Object getProvince() {
        return mACache.getAsObject("mProvinceList");
    }

    public Object getCity() {
        return mACache.getAsObject("mCityList");
    }

    public void saveBrandDzList1(List<BrandDzBean> brandDzBeen) {
        // Unlike cacheHomeDz1, these lists get no lifetime and stay until they are overwritten or
        // cleared.
        mACache.put("brandDzBean1", (Serializable) brandDzBeen);
    }

    public Object getBrandDzList1() {
        return mACache.getAsObject("brandDzBean1");
    }

    public void saveBrandDzList2(List<BrandDzBean> brandDzBeen) {
        mACache.put("brandDzBean2", (Serializable) brandDzBeen);
    }

    public Object getBrandDzList2() {
        return mACache.getAsObject("brandDzBean2");
    }

    public void saveBrandDzList3(List<BrandDzBean> brandDzBeen) {
        mACache.put("brandDzBean3", (Serializable) brandDzBeen);
    }

    public Object getBrandDzList3() {
        return mACache.getAsObject("brandDzBean3");
    }

    public void saveBrandDzList4(List<BrandDzBean> brandDzBeen) {
        mACache.put("brandDzBean4", (Serializable) brandDzBeen);
    }

    public Object getBrandDzList4() {
        return mACache.getAsObject("brandDzBean4");
    }

    public Object getWithdrawalsBean() {
        return mACache.getAsObject("bankInfo");
    }

    public void saveBank(WithdrawalsBankBean o) {
        mACache.put("bankInfo", o);
    }

    public void saveClickInfoId(String id) {
        mACache.put("circleId", id);
    }

    public String getClickInfoId() {
        return mACache.getAsString("circleId");
    }

    public void setInterfaceId(String interfaceId) {
        mACache.put("interface_id", interfaceId);

    }

    public String getInterfaceId() {
        return mACache.getAsString("interface_id");
    }

    public void setIsRefresh(String b) {
        mACache.put("isRefresh", b);
    }

    public String getIsRefresh() {
        return mACache.getAsString("isRefresh");
    }

    public void setCityName(String name) {
        mACache.put("cityName", name);
    }

    public String getCityName() {
        return mACache.getAsString("cityName");
    }

    public void setShareId(String id) {
        mACache.put("share_id", id);
    }

    public String getShareId() {
        return mACache.getAsString("share_id");
    }

    public void cacheBitmap(String key, Bitmap bitmap) {
        // Bitmaps share the key space with every fixed key here, so a caller key equal to a
        // literal such as "token" would replace that entry.
        mACache.put(key, bitmap);
    }

    public Bitmap getBitmap(String key) {
        return mACache.getAsBitmap(key);
    }

    public void cacheBigBitmap(String key, Bitmap bitmap) {
        // Identical to cacheBitmap, so for the same key getBitmap and getBigBitmap return the same
        // image.
        mACache.put(key, bitmap);
    }

    public Bitmap getBigBitmap(String key) {
        return mACache.getAsBitmap(key);
    }

    public void cacheFilterBitmap(String key, Bitmap bitmap) {
        // The suffix keeps filter images apart from plain ones. Key "cover" is stored as "cover1",
        // which getFilterBitmap("cover") reads back; cacheBitmap("cover1") would overwrite it.
        mACache.put(key + "1", bitmap);
    }

    public Bitmap getFilterBitmap(String key) {
        return mACache.getAsBitmap(key + "1");
    }

    public void cacheIsexchangevoucher(int isexchangevoucher){
        // Only 1 maps to true. 0, 2 or a negative value all store false; cacheIsexchangemoney
        // follows the same rule.
        if (isexchangevoucher == 1){
            mACache.put("isexchangevoucher", true);
        }else {mACache.put("isexchangevoucher", false);}
    }

    public  boolean getIsexchangevoucher(){
        return Boolean.TRUE.equals(mACache.getAsObject("isexchangevoucher"));
    }

    public void cacheIsexchangemoney(int isexchangemoney){
        if(isexchangemoney == 1){
            mACache.put("isexchangemoney", true);
        }else {mACache.put("isexchangemoney", false);}
    }

    public  boolean getIsexchangemoney(){
        return Boolean.TRUE.equals(mACache.getAsObject("isexchangemoney"));
    }

    public void cacheVideoList(List<List<CacheVideo>> mCacheVideos) {
        // The outer list and every inner list are serialized together as a single entry.
        mACache.put("videoCache", (Serializable) mCacheVideos);
    }

    public Object getCacheVideos() {
        return mACache.getAsObject("videoCache");
    }

    public boolean removeVideosCache() {
        return mACache.remove("videoCache");
    }

    public void cacheHomeData(List<BrandCircleResponseBean> brandArticleBeen){
        // Uses "homeData", a different literal from saveHomeData's "HomeData"; readers must keep
        // the case exact.
        mACache.put("homeData",(Serializable)brandArticleBeen);
    }
    public Object getHomeDataCache(){
        return  mACache.getAsObject("homeData");
    }

    public void savaUserPic(String str) { mACache.put("userPic",str); }

    public String getUserPic() {
        return  mACache.getAsString("userPic");
    }

    /**
     * Writes a marker string. getAction returns null before any save and returns the marker
     * afterwards, until clearInfoCach runs.
     */
    public void saveAction() { mACache.put("logout_action","logout_action"); }

    public String getAction() { return mACache.getAsString("logout_action"); }

    /**
     * time is the entry lifetime and goes straight to ACache, in the same unit as the 86400 used
     * by cacheHomeDz1.
     */
    public void saveGuide(List<GuideBean> guideBeans, int time) { mACache.put("guide",(Serializable)guideBeans, time); }

    public Object getGuide() { return mACache.getAsObject("guide"); }

    /**
     * Only ever stores true; only clearInfoCach returns this flag to unset.
     */
    public void saveNewGuide() { mACache.put("ixvoVel",true); }

    public boolean getNewGuideIxvoVel() {
        // A null entry means saveNewGuide has not run and gives false; otherwise the stored
        // Boolean is unboxed.
        return mACache.getAsObject("ixvoVel") == null ? false : (boolean) mACache.getAsObject("ixvoVel");
    }

    public void saveNewGuideShouyi() { mACache.put("shouyi",true); }

    public boolean getNewGuideShouyi() {
        // Same rule as getNewGuideIxvoVel: false until saveNewGuideShouyi has run.
        return mACache.getAsObject("shouyi") == null ? false : (boolean) mACache.getAsObject("shouyi");
    }

    public void cacheSignIn(int currentDay) {
        // Stored as a decimal string, so cacheSignIn(5) saves "5" and cacheDay returns the string
        // "5", not an int.
        mACache.put("Today",currentDay + "");
    }

    public String cacheDay(){
        return mACache.getAsString("Today");
    }

    //修改文件单位
    public static String formetFileSize(long fileS) {
        // The pattern always prints exactly two decimal places.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Negative sizes produce "0B" instead of a formatted number.
        if (fileS < 0) {
            fileSizeString = "0B";
        }else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            // The bounds are powers of 1024: 1048576 is 1024^2 and 1073741824 is 1024^3. For
            // example, 1536 bytes lands here and gives 1536 / 1024 = 1.5, printed as "1.50K".
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            // There is no unit above G, so 2199023255552 bytes prints as "2048.00G".
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }
}
