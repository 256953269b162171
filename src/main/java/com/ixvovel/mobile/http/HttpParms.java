/*
 * Builds the form parameter maps that the app's HTTP POST calls send, with one static method per
 * server request. Each method creates a new HttpPostParms, adds key/value pairs through
 * getPostBody, and returns that object's params map. Every method except getParms and the
 * two-argument login begins with an InterfaceID entry that names the server operation. Many
 * builders do not take the signed-in account as an argument; they read it from
 * CacheConfig.getInst().getAccount() when they run, and brandArticleList also turns the cached
 * location into JSON with Gson. Optional fields are added only when non-null or non-empty, and
 * register puts "0" in place of empty profile fields.
 */
package com.ixvovel.mobile.http;

import android.text.TextUtils;

import com.ixvovel.mobile.http.request.BrandAddTagsReqeust;
import com.ixvovel.mobile.http.request.BrandArticleRequest;
import com.ixvovel.mobile.http.request.BrandFollowRequest;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.http.request.BrandTagsRequest;
import com.ixvovel.mobile.http.request.BrandVoucherRequest;
import com.ixvovel.mobile.http.request.FollowBrandRequest;
import com.ixvovel.mobile.http.request.GiveVoucherRequest;
import com.ixvovel.mobile.http.request.IntegralLogRequest;
import com.ixvovel.mobile.http.request.MyVoucherRequest;
import com.ixvovel.mobile.http.request.UserVouchetReqeust;
import com.ixvovel.mobile.http.request.VoucherHistoryRequest;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleAddRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.ixvovel.bean.ExchangeCouponRequestBean;
import com.ixvovel.mobile.main.login.bean.AliRequest;
import com.ixvovel.mobile.main.login.bean.ForgetPwdRequestBean;
import com.ixvovel.mobile.main.login.bean.LoginFormSocialRequestBean;
import com.ixvovel.mobile.main.login.bean.NewWithDraw;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.user.bean.EditPwdRequestBean;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.main.user.bean.UserAuthRequestBean;
import com.ixvovel.mobile.main.user.bean.UserBrokerRequestBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.bean.UserNoticeRequestBean;
import com.ixvovel.mobile.main.user.bean.WithdrawRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Has no fields of its own and only static builders; each call creates its own HttpPostParms and
 * returns that object's params map, so a caller never has to create or reset anything first.
 */
public class HttpParms {
    /**
     * Generic two-value request that uses the literal keys "str" and "str1" and has no InterfaceID
     * entry; both values are passed on exactly as given.
     */
    public static Map<String, String> getParms(String str, String str1) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("str", str);
        userParms.getPostBody("str1", str1);
        return userParms.params;
    }

    /**
     * Two-argument login that sends the keys "suername" and "passwd" and no InterfaceID. The
     * seven-argument login further down names the Login operation and uses "account" and
     * "password" instead.
     */
    public static Map<String, String> login(String name, String password) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("suername", name);
        userParms.getPostBody("passwd", password);
        return userParms.params;
    }

    /**
     * Takes no arguments and always produces the same Login request from constant mobile, password
     * and pushkey values, so two calls give maps with identical entries.
     */
    public static Map<String, String> test1() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Login");
        userParms.getPostBody("mobile", "13800000000");
        userParms.getPostBody("password", "YOUR_PASSWORD");
        userParms.getPostBody("pushkey", "12314");
        return userParms.params;
    }

    /**
     * Unlike FindPasswordCode, the caller supplies the operation name through ID, so the same
     * account/type pair can be sent to any operation that takes those two keys.
     */
    public static Map<String, String> getVerifiCode(String ID, String account, String type) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", ID);
        userParms.getPostBody("account", account);
        userParms.getPostBody("type", type);
        return userParms.params;
    }

    /**
     * Same account/type shape as getVerifiCode, but the operation is fixed to FindPasswordCode.
     */
    public static Map<String, String> FindPasswordCode(String account, String type) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FindPasswordCode");
        userParms.getPostBody("account", account);
        userParms.getPostBody("type", type);
        return userParms.params;
    }

    /**
     * Sends the RegReview operation with the account, its type and the code the user typed; none
     * of the three values is checked here.
     */
    public static Map<String, String> setRegView(String account, String type, String code) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "RegReview");
        userParms.getPostBody("account", account);
        userParms.getPostBody("type", type);
        userParms.getPostBody("code", code);
        return userParms.params;
    }

    /**
     * Region lookup keyed by the parent id under "pid". The id is forwarded as given, so a null id
     * still reaches getPostBody.
     */
    public static Map<String, String> getArea(String id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Region");
        userParms.getPostBody("pid", id);
        return userParms.params;
    }

    /**
     * Brandclass lookup for the children of pid; the overload below sends the same request plus a
     * "show" value.
     */
    public static Map<String, String> getBrandClass(String id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Brandclass");
        userParms.getPostBody("pid", id);
        return userParms.params;
    }

    public static Map<String, String> getBrandClass(String id, int show) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Brandclass");
        // show is turned into text by concatenation with an empty string, so 0 becomes "0" and 1
        // becomes "1".
        userParms.getPostBody("show", "" + show);
        userParms.getPostBody("pid", id);
        return userParms.params;
    }

    /**
     * GetBrandByClass sends only classid; compare getBrandListByClass, which also sends
     * account_id.
     */
    public static Map<String, String> getBrandByClass(String classid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandByClass");
        userParms.getPostBody("classid", classid);
        return userParms.params;
    }

    /**
     * Industry lookup keyed by "pid", the same parent key that the Region and Brandclass lookups
     * use.
     */
    public static Map<String, String> getIndusty(String id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Industry");
        userParms.getPostBody("pid", id);
        return userParms.params;
    }

    /**
     * Job lookup keyed by "industry_id" rather than "pid", so the argument here is an industry id,
     * not a parent job id.
     */
    public static Map<String, String> getJob(String id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Job");
        userParms.getPostBody("industry_id", id);
        return userParms.params;
    }

    /**
     * The Country request carries only the InterfaceID and no other key.
     */
    public static Map<String, String> getCountry() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Country");
        return userParms.params;
    }

    /**
     * Copies a RegisterBean into a Register request in three groups. Account, type, password,
     * brand, agelevel, sex and country_id are passed through as they are. The profile fields from
     * province_id to favorite_travel become "0" when TextUtils.isEmpty reports null or empty.
     * Nickname, portrait_url, authcode and authtype are left out entirely when empty.
     */
    public static Map<String, String> register(RegisterBean registerBean) {
        HttpPostParms httpPostParms = new HttpPostParms();
        httpPostParms.getPostBody("InterfaceID", "Register");
        httpPostParms.getPostBody("account", registerBean.getAccount());
        httpPostParms.getPostBody("type", registerBean.getType());
        httpPostParms.getPostBody("password", registerBean.getPassword());
        httpPostParms.getPostBody("brand", registerBean.getBrand());
        httpPostParms.getPostBody("agelevel", registerBean.getAgelevel());
        httpPostParms.getPostBody("sex", registerBean.getSex());
        httpPostParms.getPostBody("country_id", registerBean.getCountry_id());
        // Example: a province id of null or "" is sent as province_id=0, while "12" is sent as
        // "12". The same substitution repeats for each following field down to favorite_travel.
        httpPostParms.getPostBody("province_id", TextUtils.isEmpty(registerBean.getProvince_id())?"0":registerBean.getProvince_id());
        httpPostParms.getPostBody("city_id", TextUtils.isEmpty(registerBean.getCity_id())?"0":registerBean.getCity_id());
        httpPostParms.getPostBody("area_id", TextUtils.isEmpty(registerBean.getArea_id())?"0":registerBean.getArea_id());
        httpPostParms.getPostBody("industry_id", TextUtils.isEmpty(registerBean.getIndustry_id())?"0":registerBean.getIndustry_id());
        httpPostParms.getPostBody("job_id", TextUtils.isEmpty(registerBean.getJob_id())?"0":registerBean.getJob_id());
        httpPostParms.getPostBody("personal_income", TextUtils.isEmpty(registerBean.getPersonal_income())?"0":registerBean.getPersonal_income());
        httpPostParms.getPostBody("family_income", TextUtils.isEmpty(registerBean.getFamily_income())?"0":registerBean.getFamily_income());
        httpPostParms.getPostBody("parents", TextUtils.isEmpty(registerBean.getParents())?"0":registerBean.getParents());
        httpPostParms.getPostBody("children", TextUtils.isEmpty(registerBean.getChildren())?"0":registerBean.getChildren());
        httpPostParms.getPostBody("pet", TextUtils.isEmpty(registerBean.getPet())?"0":registerBean.getPet());
        httpPostParms.getPostBody("housekeeping", TextUtils.isEmpty(registerBean.getHousekeeping())?"0":registerBean.getHousekeeping());
        httpPostParms.getPostBody("favorite_categories", TextUtils.isEmpty(registerBean.getFavorite_categories())?"0":registerBean.getFavorite_categories());
        httpPostParms.getPostBody("tourism", TextUtils.isEmpty(registerBean.getTourism())?"0":registerBean.getTourism());
        httpPostParms.getPostBody("countrystate", TextUtils.isEmpty(registerBean.getCountrystate())?"0":registerBean.getCountrystate());
        httpPostParms.getPostBody("favorite_sports", TextUtils.isEmpty(registerBean.getFavorite_sports())?"0":registerBean.getFavorite_sports());
        httpPostParms.getPostBody("bodybuilding", TextUtils.isEmpty(registerBean.getBodybuilding())?"0":registerBean.getBodybuilding());
        httpPostParms.getPostBody("favorite_cultural", TextUtils.isEmpty(registerBean.getFavorite_cultural())?"0":registerBean.getFavorite_cultural());
        httpPostParms.getPostBody("favorite_move", TextUtils.isEmpty(registerBean.getFavorite_move())?"0":registerBean.getFavorite_move());
        httpPostParms.getPostBody("favorite_travel", TextUtils.isEmpty(registerBean.getFavorite_travel())?"0":registerBean.getFavorite_travel());
        // tags has no empty check, so whatever getTags returns, including null, is handed to
        // getPostBody.
        httpPostParms.getPostBody("tags", registerBean.getTags());
        // The four trailing fields are optional in a different way from the ones above: when
        // empty, the key is left out of the map rather than set to "0".
        if(!TextUtils.isEmpty(registerBean.getNickname())){
            httpPostParms.getPostBody("nickname", registerBean.getNickname());
        }

        if(!TextUtils.isEmpty(registerBean.getPortrait_url())){
            httpPostParms.getPostBody("portrait_url", registerBean.getPortrait_url());
        }
        if(!TextUtils.isEmpty(registerBean.getAuthcode())){
            httpPostParms.getPostBody("authcode", registerBean.getAuthcode());
        }
        if(!TextUtils.isEmpty(registerBean.getAuthtype())){
            httpPostParms.getPostBody("authtype", registerBean.getAuthtype());
        }

        return httpPostParms.params;
    }

    /**
     * Password login for the Login operation. It sends account, type and password plus the
     * client's version, device and device_id. push_token is added only when it is non-null and
     * non-empty; otherwise the key is left out.
     */
    public static Map<String, String> login(String account, String type, String password,String version,String device,String device_id,String push_token) {
        HttpPostParms httpPostParms = new HttpPostParms();
        httpPostParms.getPostBody("InterfaceID", "Login");
        httpPostParms.getPostBody("account", account);
        httpPostParms.getPostBody("type", type);
        httpPostParms.getPostBody("password", password);
        httpPostParms.getPostBody("version", version);
        httpPostParms.getPostBody("device", device);
        httpPostParms.getPostBody("device_id", device_id);
        if(push_token!=null&&!TextUtils.isEmpty(push_token)) {
            httpPostParms.getPostBody("push_token", push_token);
        }


        return httpPostParms.params;
    }

    /**
     * Same fields as the seven-argument login, but under the Logins operation and with a code in
     * place of the password. push_token follows the same non-empty rule.
     */
    public static Map<String, String> codelogin(String account, String type, String code,String version,String device,String device_id,String push_token) {
        HttpPostParms httpPostParms = new HttpPostParms();
        httpPostParms.getPostBody("InterfaceID", "Logins");
        httpPostParms.getPostBody("account", account);
        httpPostParms.getPostBody("type", type);
        httpPostParms.getPostBody("code", code);
        httpPostParms.getPostBody("version", version);
        httpPostParms.getPostBody("device", device);
        httpPostParms.getPostBody("device_id", device_id);
        if(push_token!=null&&!TextUtils.isEmpty(push_token)) {
            httpPostParms.getPostBody("push_token", push_token);
        }
        return httpPostParms.params;
    }

    /**
     * Builds BrandArticleAdd from the bean. type is turned into text, account_id and the media and
     * location fields are always sent, and the brand, series, title, class, mention and place-name
     * fields are sent only when non-empty.
     */
    public static Map<String, String> brandArticleAdd(BrandCircleAddRequestBean bean) {
        HttpPostParms httpPostParms = new HttpPostParms();
        httpPostParms.getPostBody("InterfaceID", "BrandArticleAdd");
        // Concatenation turns a numeric type into its decimal text, so 2 becomes "2". If getType
        // returns an object, null becomes the text "null" instead of being dropped.
        httpPostParms.getPostBody("type", bean.getType()+"");
        httpPostParms.getPostBody("account_id", bean.getAccount_id());
        if(!TextUtils.isEmpty(bean.getBrand_id())) {
            httpPostParms.getPostBody("brand_id", bean.getBrand_id());
        }
        if(!TextUtils.isEmpty(bean.getSeries())&&bean.getSeries()!=null) {
            httpPostParms.getPostBody("series", bean.getSeries());
        }
        if(!TextUtils.isEmpty(bean.getTitle())) {
            httpPostParms.getPostBody("title", bean.getTitle());
        }
        if(!TextUtils.isEmpty(bean.getBrandclass_id())) {
            httpPostParms.getPostBody("brandclass_id", bean.getBrandclass_id());
        }
        // These seven keys, title_pic through ishide, are sent without checks, so the request
        // always contains them even when a value is null or empty.
        httpPostParms.getPostBody("title_pic", bean.getTitle_pic());
        httpPostParms.getPostBody("content", bean.getContent());
        httpPostParms.getPostBody("attachment", bean.getAttachment());
        httpPostParms.getPostBody("longitude", bean.getLongitude());
        httpPostParms.getPostBody("latitude", bean.getLatitude());
        httpPostParms.getPostBody("position", bean.getPosition());
        httpPostParms.getPostBody("ishide", bean.getIshide());
        // accounts and the country, province and city names are optional; each is left out when
        // empty instead of being sent blank.
        if(!TextUtils.isEmpty(bean.getAccounts())) {
            httpPostParms.getPostBody("accounts", bean.getAccounts());
        }
        if(!TextUtils.isEmpty(bean.getCountry_name())) {
            httpPostParms.getPostBody("country_name", bean.getCountry_name());
        }
        if(!TextUtils.isEmpty(bean.getProvince_name())) {
            httpPostParms.getPostBody("province_name", bean.getProvince_name());
        }
        if(!TextUtils.isEmpty(bean.getCity_name())) {
            httpPostParms.getPostBody("city_name", bean.getCity_name());
        }
        return httpPostParms.params;
    }

    /**
     * Paged article feed. colnum, account_id, isme, start and limit are always sent. istaste is
     * sent only when not 0, and the string filters only when non-null. When CacheConfig holds a
     * location, it is turned into JSON with Gson and added under "Location".
     */
    public static Map<String, String> brandArticleList(BrandCircleRequestBean bean) {
        HttpPostParms httpPostParms = new HttpPostParms();
        httpPostParms.getPostBody("InterfaceID", "BrandArticleList");
        httpPostParms.getPostBody("colnum", bean.getColnum());
        httpPostParms.getPostBody("account_id", bean.getAccount_id());
        // String.valueOf renders isme as text, so a value of 1 is sent as "1".
        httpPostParms.getPostBody("isme", String.valueOf(bean.getIsme()));//是否是本人
        // istaste is sent only when nonzero; for example, 0 leaves the key out and 2 sends "2".
        if(bean.getIstaste() != 0)
            httpPostParms.getPostBody("istaste", String.valueOf(bean.getIstaste()));
        // From here on the checks are != null rather than TextUtils.isEmpty, so an empty string is
        // still sent for these filters.
        if(bean.getPosition()!=null)
            httpPostParms.getPostBody("position", bean.getPosition());
        if(bean.getBrandclass_id()!=null)
            httpPostParms.getPostBody("brandclass_id", bean.getBrandclass_id());
        if(bean.getLongitude()!=null)
        httpPostParms.getPostBody("longitude", bean.getLongitude());
        if(bean.getLatitude()!=null)
        httpPostParms.getPostBody("latitude", bean.getLatitude());
        if (bean.getType() != null)
            httpPostParms.getPostBody("type", bean.getType());
        if (bean.getIsbroker() != null)
            httpPostParms.getPostBody("isbroker", bean.getIsbroker());
        if (bean.getSeries_id() != null)
            httpPostParms.getPostBody("series_id", bean.getSeries_id());
        if (bean.getIsabroad() != null)
            httpPostParms.getPostBody("isabroad", bean.getIsabroad());
        // The location comes from CacheConfig when the map is built, not from the bean. A new Gson
        // instance produces the JSON text on each call, and the key starts with a capital L,
        // unlike the lowercase keys around it.
        if(CacheConfig.getInst().getLocation() != null){
            Gson gson = new Gson();
            String location = gson.toJson(CacheConfig.getInst().getLocation());
            httpPostParms.getPostBody("Location", location);
        }
        // start and limit are always present and are turned into text by concatenation; for
        // example, start 20 and limit 10 send "20" and "10".
        httpPostParms.getPostBody("start", bean.getStart()+"");
        httpPostParms.getPostBody("limit", bean.getLimit()+"");
        return httpPostParms.params;
    }

    /**
     * Sends GetBrandListByClass with classid and account_id, both passed through without checks.
     */
    public static Map<String, String> getBrandListByClass(String classid, String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandListByClass");
        userParms.getPostBody("classid", classid);
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * GetBrandClassList takes only classid and sends no account.
     */
    public static Map<String, String> GetBrandClassList(String classid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandClassList");
        userParms.getPostBody("classid", classid);
        return userParms.params;
    }

    /**
     * Sends BrandArticlePraise for the account currently stored in CacheConfig rather than a
     * passed-in id; brandarticle_id and type come from the caller.
     */
    public static Map<String, String> brandArticlePraise(String brandarticle_id, String type) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticlePraise");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        userParms.getPostBody("type", type);
        return userParms.params;
    }

    /**
     * Coordinates are added only as a pair: if either longitude or latitude is null or empty,
     * neither key is sent.
     */
    public static Map<String, String> brandArticlePraise(String brandarticle_id, String type, String longitude, String latitude) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticlePraise");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        userParms.getPostBody("type", type);
        if(!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)) {
            userParms.getPostBody("longitude", longitude);
            userParms.getPostBody("latitude", latitude);
        }
        return userParms.params;
    }

    /**
     * Builds BrandArticleShare for the cached account; platform is an int turned into text, so 3
     * becomes "3".
     */
    public static Map<String, String> brandArticleShare(String brandarticle_id, int platform) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleShare");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        userParms.getPostBody("platform", platform + "");
        return userParms.params;
    }

    /**
     * Same as the two-argument share plus the coordinate pair, which is added only when both
     * values are non-empty.
     */
    public static Map<String, String> brandArticleShare(String brandarticle_id, int platform, String longitude, String latitude) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleShare");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        userParms.getPostBody("platform", platform + "");
        if(!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)) {
            userParms.getPostBody("longitude", longitude);
            userParms.getPostBody("latitude", latitude);
        }
        return userParms.params;
    }

    /**
     * Uses the key "accountid", without an underscore, filled from CacheConfig; several other
     * builders here use the same spelling while most use "account_id".
     */
    public static Map<String, String> followFriend(String followid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FollowFriend");
        userParms.getPostBody("accountid", CacheConfig.getInst().getAccount());
        userParms.getPostBody("followid", followid);
        return userParms.params;
    }

    /**
     * Counterpart of followFriend; it sends the same accountid/followid pair under CancleFriend.
     */
    public static Map<String, String> cancleFriend(String followid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CancleFriend");
        userParms.getPostBody("accountid", CacheConfig.getInst().getAccount());
        userParms.getPostBody("followid", followid);
        return userParms.params;
    }

    /**
     * Sends DislikeBrandAdd with the account read from CacheConfig and the given brandid.
     */
    public static Map<String, String> dislikeBrandAdd(String brandid, String accountid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DislikeBrandAdd");
        userParms.getPostBody("accountid", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandid", brandid);
        return userParms.params;
    }

    /**
     * Same shape as dislikeBrandAdd, with friendid in place of brandid.
     */
    public static Map<String, String> dislikeFriendAdd( String friendid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DislikeFriendAdd");
        userParms.getPostBody("accountid", CacheConfig.getInst().getAccount());
        userParms.getPostBody("friendid", friendid);
        return userParms.params;
    }

    /**
     * Detail of one article for the cached account. BrandArticleDetails further down is a separate
     * operation that takes the account id as an argument.
     */
    public static Map<String, String> brandArticleDetail(String brandarticle_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleDetail");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        return userParms.params;
    }

    /**
     * Comment request. content and both coordinates are always sent, even when null or empty,
     * while accounts is included only when non-empty.
     */
    public static Map<String, String> brandArticleComment(String brandarticle_id, String content, String longitude, String latitude,String accounts) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleComment");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        userParms.getPostBody("content", content);
        userParms.getPostBody("longitude", longitude);
        userParms.getPostBody("latitude", latitude);
        if(!TextUtils.isEmpty(accounts)) {
            userParms.getPostBody("accounts", accounts);
        }
        return userParms.params;
    }

    /**
     * Paged comment list. type, start and limit are turned into text by concatenation, and
     * account_id is the cached one rather than a value from the bean.
     */
    public static Map<String, String> brandArticleCommentList(BrandCircleCommentListRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleCommentList");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        userParms.getPostBody("type", bean.getType()+"");
        userParms.getPostBody("start", bean.getStart()+"");
        userParms.getPostBody("limit", bean.getLimit()+"");
        return userParms.params;
    }

    /**
     * Paged praise list for one article; it uses the same paging keys as the comment list but has
     * no type.
     */
    public static Map<String, String> brandArticlePraiseList(BrandCirclePraiseListRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticlePraiseList");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        userParms.getPostBody("start", bean.getStart()+"");
        userParms.getPostBody("limit", bean.getLimit()+"");
        return userParms.params;
    }

    /**
     * Paged share list that mirrors brandArticlePraiseList under the BrandArticleShareList
     * operation.
     */
    public static Map<String, String> brandArticleShareList(BrandCircleSharListRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleShareList");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        userParms.getPostBody("start", bean.getStart()+"");
        userParms.getPostBody("limit", bean.getLimit()+"");
        return userParms.params;
    }

    /**
     * Reply request. brandarticle_id, comment_id, content and the coordinates are always sent;
     * reply_id, rid and accounts are each added only when non-empty.
     */
    public static Map<String, String> brandArticleCommentReply(BrandCircleCommentReplyRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleCommentReply");
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("comment_id", bean.getComment_id());
        if(!TextUtils.isEmpty(bean.getReply_id())) {
            userParms.getPostBody("reply_id", bean.getReply_id());
        }
        userParms.getPostBody("content", bean.getContent());
        userParms.getPostBody("longitude", bean.getLongitude());
        userParms.getPostBody("latitude", bean.getLatitude());
        if(!TextUtils.isEmpty(bean.getRid())) {
            userParms.getPostBody("rid", bean.getRid());
        }
        if(!TextUtils.isEmpty(bean.getAccounts())) {
            userParms.getPostBody("accounts", bean.getAccounts());
        }

        return userParms.params;
    }

    /**
     * Builds AuthLogin from the bean's authtype and authcode plus the same client fields as login.
     * device is concatenated with "" so a numeric value becomes text, and push_token is sent only
     * when non-empty.
     */
    public static Map<String, String> authLogin(LoginFormSocialRequestBean bean) {
        HttpPostParms httpPostParms = new HttpPostParms();
        httpPostParms.getPostBody("InterfaceID", "AuthLogin");
        httpPostParms.getPostBody("authtype", bean.getAuthtype());
        httpPostParms.getPostBody("authcode", bean.getAuthcode());
        httpPostParms.getPostBody("version", bean.getVersion());
        httpPostParms.getPostBody("device", bean.getDevice() + "");
        httpPostParms.getPostBody("device_id", bean.getDevice_id());
        if (bean.getPush_token() != null && !TextUtils.isEmpty(bean.getPush_token())) {
            httpPostParms.getPostBody("push_token", bean.getPush_token());
        }
        return httpPostParms.params;
    }

    /**
     * Sends the BrandInfo operation with brandid and accountid, using the keys without
     * underscores.
     */
    public static Map<String, String> ixvoVelInfo(String brandid, String accountid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandInfo");
        userParms.getPostBody("brandid", brandid);
        userParms.getPostBody("accountid", accountid);
        return userParms.params;
    }

    /**
     * Sends FollowBrand with series always present. The request-object overload below uses a
     * different operation, BrandFollow, and leaves series out when it is null.
     */
    public static Map<String, String> followBrand(String brandid, String accountid,String series) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FollowBrand");
        userParms.getPostBody("brand_id", brandid);
        userParms.getPostBody("account_id", accountid);
        userParms.getPostBody("series", series);
        return userParms.params;
    }

    /**
     * BrandFollow variant. The series key is left out when getSeries returns null, but an empty
     * string is still sent.
     */
    public static Map<String, String> followBrand(BrandFollowRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandFollow");
        userParms.getPostBody("brand_id", request.getBrand_id());
        userParms.getPostBody("account_id", request.getAccount_id());
        if (request.getSeries() != null) {
            userParms.getPostBody("series", request.getSeries());
        }
        return userParms.params;
    }

    /**
     * Sends CancleFollowBrand with the underscore keys brand_id and account_id, matching the
     * three-argument followBrand.
     */
    public static Map<String, String> cancleFollowBrand(String brandid, String accountid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CancleFollowBrand");
        userParms.getPostBody("brand_id", brandid);
        userParms.getPostBody("account_id", accountid);
        return userParms.params;
    }

    /**
     * 获取品牌圈列表
     */
    public static Map<String, String> brandArticleListByBrand(String type, String account_id, String brand_id,String articletype,String isall, String position, String longitude, String latitude, String start, String limit,String isabroad,String series,String brandclass_id) {
        // brand_id and articletype are left out when empty, and the other filters only when null.
        // isabroad, start and limit are always sent, so a null isabroad still reaches getPostBody.
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleListByBrand");
        userParms.getPostBody("type", type);
        userParms.getPostBody("account_id", account_id);
        if(!TextUtils.isEmpty(brand_id))
            userParms.getPostBody("brand_id", brand_id);
        if(!TextUtils.isEmpty(articletype))
            userParms.getPostBody("articletype", articletype);
        if (isall != null)
        userParms.getPostBody("isall", isall);
        if(position != null)
        userParms.getPostBody("position", position);
        if(longitude != null)
        userParms.getPostBody("longitude", longitude);
        if(latitude != null)
        userParms.getPostBody("latitude", latitude);
        if (series != null)
            userParms.getPostBody("series", series);
        if(brandclass_id != null)
            userParms.getPostBody("brandclass_id", brandclass_id);
        userParms.getPostBody("isabroad", isabroad);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Request-object form of the same BrandArticleListByBrand call with the same key rules; the
     * bean's getArticle value is sent under "articletype".
     */
    public static Map<String, String> brandArticleListByBrand(BrandArticleRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleListByBrand");
        userParms.getPostBody("type", request.getType());
        userParms.getPostBody("account_id", request.getAccount_id());
        if (!TextUtils.isEmpty(request.getBrand_id()))
            userParms.getPostBody("brand_id", request.getBrand_id());
        if (!TextUtils.isEmpty(request.getArticle()))
            userParms.getPostBody("articletype", request.getArticle());
        if (request.getIsall() != null)
            userParms.getPostBody("isall", request.getIsall());
        if (request.getPosition() != null)
            userParms.getPostBody("position", request.getPosition());
        if (request.getLongitude() != null)
            userParms.getPostBody("longitude", request.getLongitude());
        if (request.getLatitude() != null)
            userParms.getPostBody("latitude", request.getLatitude());
        if (request.getSeries() != null)
            userParms.getPostBody("series", request.getSeries());
        if (request.getBrandclass_id() != null)
            userParms.getPostBody("brandclass_id", request.getBrandclass_id());
        userParms.getPostBody("isabroad", request.getIsabroad());
        userParms.getPostBody("start", request.getStart());
        userParms.getPostBody("limit", request.getLimit());
        return userParms.params;
    }

    /**
     * Sends FindPassword with account, type, code and the new password, all passed through without
     * checks.
     */
    public static Map<String, String> findPassword(ForgetPwdRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FindPassword");
        userParms.getPostBody("account", bean.getAccount());
        userParms.getPostBody("type", bean.getType());
        userParms.getPostBody("code", bean.getCode());
        userParms.getPostBody("password", bean.getPassword());
        return userParms.params;
    }

    /**
     * Uses the cached account under "accountid" and sends the old and new passwords as given; the
     * two are not compared here.
     */
    public static Map<String, String> editPassword(EditPwdRequestBean bean){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "EditPassword");
        userParms.getPostBody("accountid", CacheConfig.getInst().getAccount());
        userParms.getPostBody("oldpassword", bean.getOldpassword());
        userParms.getPostBody("newpassword", bean.getNewpassword());
        return userParms.params;
    }

    /**
     * Sends BrandQuestionAdd with the brand, the account and the question text, none of them
     * checked.
     */
    public static Map<String, String> brandQuestionAdd(String brand_id, String account_id, String question) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandQuestionAdd");
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("question", question);
        return userParms.params;
    }

    /**
     * colnum, start and limit arrive as strings and are passed through without conversion, unlike
     * the int-based paging builders.
     */
    public static Map<String, String> brandQuestionList(String brand_id, String account_id, String colnum, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandQuestionList");
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("colnum", colnum);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Sends BrandQuestionInfo with the question id and the viewing account.
     */
    public static Map<String, String> brandQuestionInfo(String brandquestion_id, String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandQuestionInfo");
        userParms.getPostBody("brandquestion_id", brandquestion_id);
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Sends BrandQuestionAnswer with the question id, the answering account and the content.
     */
    public static Map<String, String> brandQuestionAnswer(String brandquestion_id, String account_id, String content) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandQuestionAnswer");
        userParms.getPostBody("brandquestion_id", brandquestion_id);
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("content", content);
        return userParms.params;
    }

    /**
     * Carries no account id, only the question id and the answer id.
     */
    public static Map<String, String> brandQuestionGood(String brandquestion_id, String answer_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandQuestionGood");
        userParms.getPostBody("brandquestion_id", brandquestion_id);
        userParms.getPostBody("answer_id", answer_id);
        return userParms.params;
    }

    /**
     * Sends BrandAreaActiveAdd with account, brand, title and content, all passed through as
     * given.
     */
    public static Map<String, String> brandAreaActiveAdd(String account_id, String brand_id, String title, String content) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandAreaActiveAdd");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("title", title);
        userParms.getPostBody("content", content);
        return userParms.params;
    }

    /**
     * Paged list of BrandAreaActive entries for one brand; the paging values are strings passed
     * through unchanged.
     */
    public static Map<String, String> brandAreaActiveList(String account_id, String brand_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandAreaActiveList");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;

    }

    /**
     * Sends BrandAreaActiveError, which ties the content to a brandareaactive_id.
     */
    public static Map<String, String> brandAreaActiveError(String account_id, String brandareaactive_id, String content) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandAreaActiveError");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brandareaactive_id", brandareaactive_id);
        userParms.getPostBody("content", content);
        return userParms.params;
    }


    /**
     * Short form of the ExpertByBrand operation; getExpertByBrand sends the same operation with
     * added region, sex and paging filters.
     */
    public static Map<String, String> expertByBrand(String account_id, String brand_id, String type) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ExpertByBrand");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("type", type);
        return userParms.params;
    }

    /**
     * Sends BrandKeywords with account, brand and the keywords string as given.
     */
    public static Map<String, String> brandKeywords(String brand_id, String account_id, String keywords) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandKeywords");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("keywords", keywords);
        return userParms.params;

    }

    /**
     * All six fields are sent without checks, including name and phone.
     */
    public static Map<String, String> brandComplaints(String brand_id, String account_id, String name, String phone, String type, String content) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandComplaints");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("name", name);
        userParms.getPostBody("phone", phone);
        userParms.getPostBody("type", type);
        userParms.getPostBody("content", content);
        return userParms.params;

    }

    /**
     * Sends CollectBrand; cancleBrandCollect sends the same two keys under CancleCollectBrand.
     */
    public static Map<String, String> brandCollect(String account_id, String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CollectBrand");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;

    }

    /**
     * Undoes brandCollect by sending the same account_id and brand_id under CancleCollectBrand.
     */
    public static Map<String, String> cancleBrandCollect(String account_id, String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CancleCollectBrand");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;

    }

    /**
     * score is always sent, while content is optional and left out when empty, so a score can be
     * sent without any text.
     */
    public static Map<String, String> brandComment(String account_id, String brand_id, String score, String content) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandComment");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("score", score);
        if(!TextUtils.isEmpty(content))
        userParms.getPostBody("content", content);
        return userParms.params;
    }


    /**
     * Sends BrandFriends with the account and the brand.
     */
    public static Map<String, String> brandFriends(String account_id, String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandFriends");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * sex is added only when non-null; an empty string would still be sent.
     */
    public static Map<String, String> brandUser(String account_id, String brand_id, String type, String sex) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandUser");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("type", type);
        if (sex!=null) {
            userParms.getPostBody("sex", sex);
        }
        return userParms.params;
    }

    /**
     * Sends BrandInterests with the account and the brand.
     */
    public static Map<String, String> brandInterests(String account_id, String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandInterests");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * start and limit are ints turned into text, so 0 and 20 become "0" and "20".
     */
    public static Map<String, String> surveryList(String account_id, String brand_id,int start ,int limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SurveryList");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("start", start+"");
        userParms.getPostBody("limit", limit+"");
        return userParms.params;
    }

    /**
     * Sends SurveryInfo with the survey id and the account.
     */
    public static Map<String, String> surveryInfo(String brandsurvery_id, String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SurveryInfo");
        userParms.getPostBody("brandsurvery_id", brandsurvery_id);
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * The answer goes in a single "item" string next to the survey id and the account.
     */
    public static Map<String, String> surveryAnswer(String brandsurvery_id, String account_id, String item) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SurveryAnswer");
        userParms.getPostBody("brandsurvery_id", brandsurvery_id);
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("item", item);
        return userParms.params;
    }

    /**
     * Paged list of the account's survey results for a brand; paging values are strings passed
     * through as given.
     */
    public static Map<String, String> mySurvery(String account_id, String brand_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MySurvery");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Sends MySurveryInfo, keyed by a brandsurveryresult_id rather than the survey id that
     * surveryInfo uses.
     */
    public static Map<String, String> mySurveryInfo(String account_id, String brandsurveryresult_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MySurveryInfo");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brandsurveryresult_id", brandsurveryresult_id);
        return userParms.params;
    }

    /**
     * myaccount_id is optional and left out when null. The seven-argument overload adds brand,
     * class and series filters under the same null rule.
     */
    public static Map<String, String> myArticle(String account_id, String myaccount_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyArticle");
        userParms.getPostBody("account_id", account_id);
        if (myaccount_id!=null)
            userParms.getPostBody("myaccount_id", myaccount_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Sends MyArticle like the four-argument form; each of myaccount_id, brand_id, brandclass_id
     * and series is added only when non-null.
     */
    public static Map<String, String> myArticle(String account_id, String myaccount_id, String brand_id, String brandclass_id, String series, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyArticle");
        userParms.getPostBody("account_id", account_id);
        if (myaccount_id!=null)
            userParms.getPostBody("myaccount_id", myaccount_id);
        if (brand_id!=null)
            userParms.getPostBody("brand_id", brand_id);
        if (brandclass_id!=null)
            userParms.getPostBody("brandclass_id", brandclass_id);
        if (series!=null)
            userParms.getPostBody("series", series);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Uses the cached account; the one-argument overload sends the given member id under the same
     * account_id key.
     */
    public static Map<String, String> memberInfo() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MemberInfo");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * Same MemberInfo operation, but the account_id value is the passed-in id instead of the
     * cached one.
     */
    public static Map<String, String> memberInfo(String menber_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MemberInfo");
        userParms.getPostBody("account_id", menber_id);
        return userParms.params;
    }

    /**
     * The caller's type is mapped through ApiContents.getUserEditInfoType first, so the type sent
     * is that method's result, not the argument itself.
     */
    public static Map<String, String> editInfo(String type, String value) {
        String type1 = ApiContents.getUserEditInfoType(type);
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "EditInfo");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("type", type1);
        userParms.getPostBody("value", value);
        return userParms.params;
    }

    /**
     * Fixed to the cover_url type and skips the ApiContents mapping; value is sent as given.
     */
    public static Map<String, String> editInfo(String value) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "EditInfo");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("type", "cover_url");
        userParms.getPostBody("value", value);
        return userParms.params;
    }

    /**
     * Lists disliked brands for the cached account.
     */
    public static Map<String, String> myDislikeBrand(){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyDislikeBrand");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * The id to remove is sent under the key "brand_dislike".
     */
    public static Map<String, String> delDislikeBrand(String id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DelDislikeBrand");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brand_dislike", id);
        return userParms.params;
    }

    /**
     * Lists disliked users for the cached account.
     */
    public static Map<String, String> myDislikeUser(){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyDislikeUser");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        return userParms.params;
    }
    /**
     * The id to remove is sent under the key "blacklist".
     */
    public static Map<String, String> delMyDislikeUser(String id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DelMyDislikeUser");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("blacklist", id);
        return userParms.params;
    }
    /**
     * Sends UserInfo with both account_id and myaccount_id, neither checked.
     */
    public static Map<String, String> userInfo(String account_id, String myaccount_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UserInfo");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("myaccount_id", myaccount_id);
        return userParms.params;
    }

    /**
     * MyCollect for the cached account, with no paging keys.
     */
    public static Map<String, String> myCollect() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyCollect");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * Sends UserPraise with the same two account keys as userInfo.
     */
    public static Map<String, String> userPraise(String account_id, String myaccount_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UserPraise");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("myaccount_id", myaccount_id);
        return userParms.params;
    }

    /**
     * Counterpart of userPraise with the same account_id and myaccount_id keys under
     * CancleUserPraise.
     */
    public static Map<String, String> cancleUserPraise(String account_id, String myaccount_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CancleUserPraise");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("myaccount_id", myaccount_id);
        return userParms.params;
    }

    /**
     * brand_id and file are always sent; industry_id, job_id and region_id are added only when
     * non-empty.
     */
    public static Map<String, String> userAuth(UserAuthRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Auth");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brand_id", bean.getBrand_id());//品牌的id
        if(!TextUtils.isEmpty(bean.getIndustry_id()))
            userParms.getPostBody("industry_id", bean.getIndustry_id());
        if(!TextUtils.isEmpty(bean.getJob_id()))
            userParms.getPostBody("job_id", bean.getJob_id());//职位的id
        if(!TextUtils.isEmpty(bean.getRegion_id()))
            userParms.getPostBody("region_id", bean.getRegion_id());
        userParms.getPostBody("file", bean.getFile());
        return userParms.params;
    }

    /**
     * type and action are optional filters that are left out when empty, while account, brand and
     * paging keys are always sent.
     */
    public static Map<String, String> brandIntegralLog(String account_id,String brand_id, String type, String action, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandIntegralLog");                        //account_id,brand_id,type,action,start,limit
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("start", start);//开始位置
        userParms.getPostBody("limit", limit);
        if (!TextUtils.isEmpty(type))
            userParms.getPostBody("type", type);
        if (!TextUtils.isEmpty(action))
            userParms.getPostBody("action", action);
        return userParms.params;
    }




    /**
     * Sends AlreadyFollowBrand with the account and a type string.
     */
    public static Map<String, String> alreadyFollowBrand(String account_id, String type) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "AlreadyFollowBrand");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("type", type);
        return userParms.params;
    }

    /**
     * Sends Search with the keywords and the account, both unchecked.
     */
    public static Map<String, String> search(String keywords, String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Search");
        userParms.getPostBody("keywords", keywords);
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * The InterfaceID here is the lowercase "slide", and it is the only key in the request.
     */
    public static Map<String, String> getHomeBanner() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "slide");
        return userParms.params;
    }


    /**
     * The entry to delete is sent under the key "collect", next to the cached account.
     */
    public static Map<String, String> delMyCollect(String id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DelMyCollect");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("collect", id);
        return userParms.params;
    }

    /**
     * Sends GetBrandTags keyed by brand_id; the request-object overload can also pass an
     * account_id.
     */
    public static Map<String, String> getBrandTags(String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandTags");
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("brand_id",brand_id);
        return userParms.params;
    }
    /**
     * account_id is included only when the request holds a non-null one.
     */
    public static Map<String, String> getBrandTags(BrandTagsRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandTags");
        userParms.getPostBody("brand_id",request.getBrand_id());
        if(request.getAccount_id()!=null){
        userParms.getPostBody("account_id",request.getAccount_id());
        }
        return userParms.params;
    }

    /**
     * Sends ExchangeCode with only the account id.
     */
    public static Map<String, String> getExchangeCode(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ExchangeCode");
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * Sends CouponExchangeCode with only the account id, a different operation from
     * getExchangeCode.
     */
    public static Map<String, String> getCouponExchangeCode(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponExchangeCode");
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * money is forwarded as text, without parsing or range checks, next to the friend and brand
     * ids.
     */
    public static Map<String, String> CouponExchangetofriends(String account_id,String friends_id,String brand_id,String money) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponExchangetofriends");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("friends_id",friends_id);
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("money",money);
        return userParms.params;
    }

    /**
     * Paged CouponExchangelog for one account; paging values are strings.
     */
    public static Map<String, String> CouponExchangelog(String account_id,String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponExchangelog");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * Paged CouponGivelog with a type filter that is always sent.
     */
    public static Map<String, String> CouponGivelog(String account_id,String type, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponGivelog");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("type",type);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * Paged CouponWriteOffList for one account.
     */
    public static Map<String, String> CouponWriteOffList(String account_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponWriteOffList");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * brandclass_id narrows the request only when non-empty; otherwise only the cached account is
     * sent.
     */
    public static Map<String, String> myBrandView(String brandclass_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyBrandView");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        if(!TextUtils.isEmpty(brandclass_id)) {
            userParms.getPostBody("brandclass_id",brandclass_id);
        }
        return userParms.params;
    }

    /**
     * Sends ExchangeMoney with account, money, code and brand as given.
     */
    public static Map<String, String> getExchangeMoney(String account_id, String money, String code, String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ExchangeMoney");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("money",money);
        userParms.getPostBody("code",code);
        userParms.getPostBody("brand_id",brand_id);
        return userParms.params;
    }

    /**
     * Same four keys as getExchangeMoney, but the operation is CouponExchange.
     */
    public static Map<String, String> getExchangeCoupon(String account_id, String money, String code, String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponExchange");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("money",money);
        userParms.getPostBody("code",code);
        userParms.getPostBody("brand_id",brand_id);
        return userParms.params;
    }

    /**
     * Paged ExchangeLog filtered by brand; all four values are strings passed through.
     */
    public static Map<String, String> getExchangeLog(String account_id,String brand_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ExchangeLog");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }



    /**
     * type and paging are always sent. agelevel, region and sex are sent only when non-empty, and
     * longitude/latitude whenever non-null, even if empty.
     */
    public static Map<String, String> getStranger(StrangerRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Stranger");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount()); //type,agelevel,sex,start,limit,account_id
        userParms.getPostBody("type", bean.getType());
        if (!TextUtils.isEmpty(bean.getAgelevel()))
            userParms.getPostBody("agelevel", bean.getAgelevel());
        if (!TextUtils.isEmpty(bean.getRegion()))
            userParms.getPostBody("region", bean.getRegion());
        if (!TextUtils.isEmpty(bean.getSex()))
            userParms.getPostBody("sex", bean.getSex());
        if (bean.getLongitude() != null)
            userParms.getPostBody("longitude", bean.getLongitude());//经度
        if (bean.getLatitude() != null)
            userParms.getPostBody("latitude", bean.getLatitude());//纬度
        // start and limit come from the bean and are turned into text by concatenation, so 0
        // becomes "0".
        userParms.getPostBody("start", bean.getStart()+"");
        userParms.getPostBody("limit", bean.getLimit() + "");
        return userParms.params;
    }

    /**
     * All eleven fields are sent without checks, including the allow_phone and allow_email flags
     * as the caller's strings.
     */
    public static Map<String, String> brokerApply(String account_id, String name, String identitycard_type, String identity_number, String lifepic, String phone, String email, String allow_phone, String allow_email, String sex, String region) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerApply");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("name", name);
        userParms.getPostBody("identitycard_type", identitycard_type);
        userParms.getPostBody("identity_number", identity_number);
        userParms.getPostBody("lifepic", lifepic);
        userParms.getPostBody("phone", phone);
        userParms.getPostBody("email", email);
        userParms.getPostBody("allow_phone", allow_phone);
        userParms.getPostBody("allow_email", allow_email);
        userParms.getPostBody("sex", sex);
        userParms.getPostBody("region", region);
        return userParms.params;
    }

    /**
     * Sends BrokerInfo with only the account id.
     */
    public static Map<String, String> brokerInfo(String account_id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerInfo");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * No account id is sent; type is optional and left out when null, while start and limit are
     * always present.
     */
    public static Map<String, String> brokerTask(String type,String start,String limit){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerTask");
        if(type!=null)
         userParms.getPostBody("type", type);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Sends BrokerTaskInfo with the account and the active_id.
     */
    public static Map<String, String> brokerTaskInfo(String account_id,String active_id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerTaskInfo");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("active_id", active_id);
        return userParms.params;
    }

    /**
     * Sends BrokerTaskJoin with active_id first and then account_id.
     */
    public static Map<String, String> brokerTaskJoin(String active_id,String account_id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerTaskJoin");
        userParms.getPostBody("active_id", active_id);
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Counterpart of brokerTaskJoin with the same two keys under BrokerTaskCancel.
     */
    public static Map<String, String> brokerTaskCancel(String active_id,String account_id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerTaskCancel");
        userParms.getPostBody("active_id", active_id);
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * type comes from the bean and paging is turned into text, while the account is the cached
     * one.
     */
    public static Map<String, String> getMemberUser(UserFriendRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MemberUser");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount()); //type,start,limit,account_id
        userParms.getPostBody("type", bean.getType());
        userParms.getPostBody("start", bean.getStart() + "");
        userParms.getPostBody("limit", bean.getLimit() + "");
        return userParms.params;
    }

    /**
     * Uses the operation BrandAddTags (plural); the request-object overload below uses
     * BrandAddTag.
     */
    public static Map<String, String> brandAddTags(String account_id,String brand_id,String tags) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandAddTags");
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("tags",tags);
        return userParms.params;
    }

    /**
     * Sends the BrandAddTag operation with brand, account and tags taken from the request object.
     */
    public static Map<String, String> brandAddTags(BrandAddTagsReqeust reqeust) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandAddTag");
        userParms.getPostBody("brand_id",reqeust.getBrand_id());
        userParms.getPostBody("account_id",reqeust.getAccount_id());
        userParms.getPostBody("tags",reqeust.getTags());
        return userParms.params;
    }

    /**
     * Paged BrokerNotice for one account.
     */
    public static Map<String, String> brokerNotice(String account_id,String start,String limit){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerNotice");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Carries no account id, only the notice id and type.
     */
    public static Map<String, String> brokerQueryJoin(String brokernotice_id,String type){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrokerQueryJoin");
        userParms.getPostBody("type", type);
        userParms.getPostBody("brokernotice_id", brokernotice_id);
        return userParms.params;
    }

    /**
     * Paged SameBrandByUser with a type filter that is always sent.
     */
    public static Map<String, String> sameBrandByUser(String account_id, String brand_id, String type, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SameBrandByUser");
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("type",type);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * Sends SearchHistory with only the account id.
     */
    public static Map<String, String> searchHistory(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SearchHistory");
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * Stranger search for the cached account by keywords.
     */
    public static Map<String, String> strangerSearch(String keywords) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "StrangerSearch");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        userParms.getPostBody("keywords",keywords);
        return userParms.params;
    }

    /**
     * Sends Taste with only the account id.
     */
    public static Map<String, String> taste(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Taste");
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * Paged notice list for the cached account; start and limit are turned into text by
     * concatenation before the empty checks.
     */
    public static Map<String, String> notice(UserNoticeRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Notice");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        if(!TextUtils.isEmpty(bean.getStart()+""))
        userParms.getPostBody("start",bean.getStart()+"");
        if(!TextUtils.isEmpty(bean.getLimit()+""))
        userParms.getPostBody("limit",bean.getLimit()+"");
        return userParms.params;
    }

    /**
     * Paged MyBroker list built the same way as notice, for the cached account.
     */
    public static Map<String, String> myBroker(UserBrokerRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyBroker");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        if(!TextUtils.isEmpty(bean.getStart()+""))
            userParms.getPostBody("start",bean.getStart()+"");
        if(!TextUtils.isEmpty(bean.getLimit()+""))
            userParms.getPostBody("limit",bean.getLimit()+"");
        return userParms.params;
    }

    /**
     * Sends UserAddBrand. name, country, intro, englishname and logo are always sent, username
     * only when non-null, and exactly one of the two class keys.
     */
    public static Map<String, String> addBrand(String account_id, String brand_name, String brandclass_id, String brandclass, String country, String intro,String username,String logo,String englishname) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UserAddBrand");//account_id,name,brandclass_id,brandclass,country,intro,username,logo
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("name", brand_name);
        userParms.getPostBody("country", country);
        userParms.getPostBody("intro", intro);
        userParms.getPostBody("englishname", englishname);
        // Either brandclass_id or brandclass is sent, never both: a non-null brandclass_id wins,
        // and otherwise the brandclass text is sent even if it is null.
        if(brandclass_id!=null)
        userParms.getPostBody("brandclass_id", brandclass_id);
        else
        userParms.getPostBody("brandclass", brandclass);//品牌类型
        if(username!=null)
        userParms.getPostBody("username", username);
        userParms.getPostBody("logo", logo);
        return userParms.params;
    }

    /**
     * Every key after account_id is optional and is left out only when null, so an empty string is
     * still sent.
     */
    public static Map<String, String> brandAreaOrder(String account_id, String city_id, String country_id, String brandclass_id, String type,String series_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandAreaOrder");
        userParms.getPostBody("account_id", account_id);
        if(type!=null)
        userParms.getPostBody("type", type);
        if(city_id!=null)
        userParms.getPostBody("city_id", city_id);
        if(country_id!=null)
        userParms.getPostBody("country_id", country_id);
        if(brandclass_id!=null)
        userParms.getPostBody("brandclass_id", brandclass_id);
        if (series_id!=null)
        userParms.getPostBody("series_id", series_id);
        return userParms.params;
    }

    /**
     * Sends FirstInfoData with only the account id.
     */
    public static Map<String, String> firstInfoData(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FirstInfoData");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Sends FirstColumn with only the account id.
     */
    public static Map<String, String> firstColumn(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FirstColumn");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Replies under one comment; the account is the cached one, and the comment and article ids
     * come from the bean.
     */
    public static Map<String, String> replyList(BrandCircleReplyListRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ReplyList");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("comment_id", bean.getComment_id());
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        return userParms.params;
    }
    /**
     * Sends CustomizationHot with only the account id.
     */
    public static Map<String, String> customizationHot(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CustomizationHot");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Sends CustomizationFriends with only the account id.
     */
    public static Map<String, String> customizationFriends(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CustomizationFriends");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Sends DelComment with the cached account and the bean's comment and article ids.
     */
    public static Map<String, String> delComment(DelCommentRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DelComment");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("comment_id", bean.getComment_id());
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        return userParms.params;
    }
    /**
     * Sends CustomizationTastes with only the account id.
     */
    public static Map<String, String> customizationTastes(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CustomizationTastes");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Sends the CustomizationForYou operation, whose name differs in case from the method name.
     */
    public static Map<String, String> customizationForyou(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CustomizationForYou");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Like delComment plus reply_id, which is sent without a check.
     */
    public static Map<String, String> delReply(DelCommentRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DelReply");//account_id,comment_id,brandarticle_id
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("comment_id", bean.getComment_id());
        userParms.getPostBody("brandarticle_id", bean.getBrandarticle_id());
        userParms.getPostBody("reply_id", bean.getReply_id());
        return userParms.params;
    }

    /**
     * The caller names the operation, so this one builder can serve any operation that takes
     * account_id and an optional brandclass_id; brandclass_id is left out when null.
     */
    public static Map<String, String> customization(String interface_id, String account_id, String brandclass_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", interface_id);
        userParms.getPostBody("account_id", account_id);
        if(brandclass_id!=null) {
            userParms.getPostBody("brandclass_id", brandclass_id);
        }
        return userParms.params;
    }

    /**
     * Brand lookup that uses the keys brandinfoid and accountid.
     */
    public static Map<String, String> getBrand(String brandid, String accountid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Brand");                           //brandinfoid,accountid
        userParms.getPostBody("brandinfoid", brandid); //品牌的id
        userParms.getPostBody("accountid", accountid);
        return userParms.params;
    }

    /**
     * Sends DelArticle with the cached account and the article id.
     */
    public static Map<String, String> delArticle(String brandarticle_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DelArticle");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brandarticle_id", brandarticle_id);
        return userParms.params;
    }


    /**
     * Sends the City operation with no other key.
     */
    public static Map<String, String> getAreaList() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "City");
        return userParms.params;
    }

    /**
     * Sends GetBrandListBySecondClass, with the class id under the key "classid".
     */
    public static Map<String, String> getBrandListBySecondClass(String class_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandListBySecondClass");
        userParms.getPostBody("classid", class_id);
        return userParms.params;
    }

    /**
     * The whole phones string is sent under the single key "phone", next to the cached account.
     */
    public static Map<String, String> phoneList(String phones) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "PhoneList");    //account_id,phone
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("phone", phones);
        return userParms.params;
    }

    /**
     * Paged list under the OutherToMe operation.
     */
    public static Map<String, String> getAitMsgList(String account_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "OutherToMe");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Paged list under the CommentNotice operation.
     */
    public static Map<String, String> getCommentMsgList(String account_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CommentNotice");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * Paged list under the PraiseNotice operation.
     */
    public static Map<String, String> getPraiseMsgList(String account_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "PraiseNotice");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * series is added unless series_id is the literal text "null"; series_id must be non-null,
     * because equals is called on it.
     */
    public static Map<String, String> getBrandData(String account_id, String brand_id, String series_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandData");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        if (!series_id.equals("null"))
        userParms.getPostBody("series", series_id);
        return userParms.params;
    }

    /**
     * All thirteen fields are sent without checks; allowcontact and allowemail are sent as the
     * caller's strings.
     */
    public static Map<String, String> applyExpert(String account_id, String brand_id, String name, String phone, String lifepic, String certificates, String certificatesnumber,
                                                  String sex,String allowcontact,String email,String allowemail,String region,String channel) {//account_id,brand_id,name,phone,lifepic,certificates,certificatesnumber,sex
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ApplyExpert");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        userParms.getPostBody("name", name);
        userParms.getPostBody("phone", phone);
        userParms.getPostBody("lifepic", lifepic);           //个人生活照
        userParms.getPostBody("certificates", certificates);
        userParms.getPostBody("certificatesnumber", certificatesnumber);
        userParms.getPostBody("sex", sex);
        userParms.getPostBody("allowcontact", allowcontact);
        userParms.getPostBody("email", email);
        userParms.getPostBody("allowemail", allowemail);
        userParms.getPostBody("region", region);
        userParms.getPostBody("channel", channel);
        return userParms.params;
    }

    /**
     * provice_id is sent under "province_id". The location, type and sex filters are left out when
     * null, while start and limit are always sent.
     */
    public static Map<String, String> getExpertByBrand(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type,String sex,String start,String limit) {
        HttpPostParms userParms = new HttpPostParms();                                     //account_id,brand_id,country_id,city_id,province_id,type
        userParms.getPostBody("InterfaceID", "ExpertByBrand");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        if (country_id!=null)
        userParms.getPostBody("country_id", country_id); //国家id
        if(city_id!=null)
        userParms.getPostBody("city_id", city_id);   //城市id
        if(provice_id!=null)
        userParms.getPostBody("province_id", provice_id);
        if(type!=null)
        userParms.getPostBody("type", type);
        if(sex!=null)
        userParms.getPostBody("sex", sex);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit", limit);
        return userParms.params;
    }

    /**
     * The friend id is sent under "friends_id", next to the cached account.
     */
    public static Map<String, String> friendShip(String friend_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FriendShip");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        userParms.getPostBody("friends_id",friend_id);
        return userParms.params;
    }


    /**
     * Sends OneToOneUser with no arguments and no account.
     */
    public static Map<String, String> onetoone() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "OneToOneUser");
        return userParms.params;
    }

    /**
     * The account parameter is sent under "account_id", and the int paging values are turned into
     * text.
     */
    public static Map<String, String> couponList(String account,String type,int start,int limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponCouponlist");//account,type start limit
        userParms.getPostBody("account_id", account);
        userParms.getPostBody("type", type);
        userParms.getPostBody("start", start+"");
        userParms.getPostBody("limit", limit+"");
        return userParms.params;
    }

    /**
     * Same BrandCoupon operation as brandVoucherList, but without account_id.
     */
    public static Map<String, String> brandCoupon(String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandCoupon");
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * Sends ExchangeCouponCode for the cached account.
     */
    public static Map<String, String> exchangeCouponCode() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ExchangeCouponCode");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * The bean's code is sent under the key "ExchangeCouponCode", the same text that
     * exchangeCouponCode uses as its operation name.
     */
    public static Map<String, String> exchangeCoupon(ExchangeCouponRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ExchangeCoupon");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brand_id", bean.getBrand_id());
        userParms.getPostBody("coupon_id", bean.getCoupon_id());
        userParms.getPostBody("ExchangeCouponCode", bean.getCode());
        return userParms.params;
    }

    /**
     * Sends Userpaymentcode with the cached account and the brand.
     */
    public static Map<String, String> Userpaymentcode(String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Userpaymentcode");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * Sends UserPayment with the same two keys as Userpaymentcode.
     */
    public static Map<String, String> UserPayment(String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UserPayment");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * Withdrawal for the cached account; the value of getBank is sent under the key "brank". The
     * NewWithDraw overload further down uses the same Withdraw operation.
     */
    public static Map<String, String> withdraw(WithdrawRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Withdraw");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("money", bean.getMoney());
        userParms.getPostBody("code", bean.getCode());
        userParms.getPostBody("brank", bean.getBank());
        userParms.getPostBody("name", bean.getName());
        userParms.getPostBody("cardnumber", bean.getCardnumber());
        return userParms.params;
    }

    /**
     * Sends WithdrawCode with the cached account and the money string.
     */
    public static Map<String, String> withdrawCode(String money) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "WithdrawCode");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("money", money);
        return userParms.params;
    }

    /**
     * Sends TastePraiseList with only the account id.
     */
    public static Map<String, String> tastePraiseList(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "TastePraiseList");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Sends EditRemarks with the remarks text for one followed account.
     */
    public static Map<String, String> editRemarks(String account_id, String followaccount_id, String remarks) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "EditRemarks");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("followaccount_id", followaccount_id);
        userParms.getPostBody("remarks", remarks);
        return userParms.params;
    }

    /**
     * Sends GetLevelBrand with the account and a level string.
     */
    public static Map<String, String> levelBrand(String account_id,String level) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetLevelBrand");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("level", level);
        return userParms.params;
    }

    /**
     * Sends the RedNet operation with the account and brand.
     */
    public static Map<String, String> redNetApply(String account_id,String brand_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "RedNet");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * Same as getMemberUser, but it sends keywords instead of paging.
     */
    public static Map<String, String> getMemberUserSearch(UserFriendRequestBean bean) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MemberUserSearch");
        userParms.getPostBody("account_id", CacheConfig.getInst().getAccount());
        userParms.getPostBody("type", bean.getType());
        userParms.getPostBody("keywords", bean.getKeywords());
        return userParms.params;
    }

    /**
     * Brand search by keywords with no account.
     */
    public static Map<String, String> searchBrand(String keywords) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SearchBrand");    //keywords
        userParms.getPostBody("keywords", keywords);
        return userParms.params;
    }

    /**
     * Sends BrandLastComment with the account and brand.
     */
    public static Map<String,String>  brandLastComment(String account_id,String brand_id){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandLastComment");    //brand_id,account_id
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("brand_id", brand_id);
        return userParms.params;
    }

    /**
     * Sends FollowSeries for the cached account; cancleFollowSeries uses the same keys.
     */
    public static Map<String, String> followSeries(String brand_id, String series) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FollowSeries");    //account_id,series,brand_id
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        userParms.getPostBody("series",series);
        userParms.getPostBody("brand_id",brand_id);
        return userParms.params;
    }

    /**
     * Sends BuddyTrends with only the account id.
     */
    public static Map<String, String> buddyTrends(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BuddyTrends");         //account_id
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }


    /**
     * One-argument form that sends UnderstandTest with myaccount_id; the three-argument overload
     * of the same name sends UnderstandTestAnswer instead.
     */
    public static Map<String, String>  understandTest(String myaccountid){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UnderstandTest");         //myaccount_id
        userParms.getPostBody("myaccount_id", myaccountid);
        return userParms.params;
    }

    /**
     * Sends UnderstandTestAnswer with the account, the understand_id and the chosen item.
     */
    public static Map<String, String>  understandTest(String account_id,String understand_id,String item){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UnderstandTestAnswer");         //account_id,understand_id,item
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("understand_id", understand_id);
        userParms.getPostBody("item", item);
        return userParms.params;
    }
    /**
     * Sends UnderstandTestList with the account and a type.
     */
    public static Map<String, String>  understandTestList(String account_id,String type){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UnderstandTestList");         //account_id,type
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("type", type);
        return userParms.params;
    }

    /**
     * Sends FriendshipList with only the account id.
     */
    public static Map<String, String> FriendshipList(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FriendshipList");         //account_id
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }
    /**
     * Coordinates are sent without checks, unlike the share builders, which drop an incomplete
     * pair.
     */
    public static Map<String, String>  Notices(String account_id,String longitude,String latitude){
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Notices");         //account_id,longitude,latitude
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("longitude", longitude);
        userParms.getPostBody("latitude", latitude);
        return userParms.params;
    }


    /**
     * Counterpart of followSeries with the same three keys under CancleFollowSeries.
     */
    public static Map<String, String> cancleFollowSeries(String brand_id, String series) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CancleFollowSeries");    //account_id,series,brand_id
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        userParms.getPostBody("series",series);
        userParms.getPostBody("brand_id",brand_id);
        return userParms.params;
    }

    /**
     * The friend id is sent under "friends_id". friend, article and platform are each optional and
     * left out when null, while type and account are always sent.
     */
    public static Map<String, String> shareH5(String type,String accunt_id,String friend_id,String brandarticle_id
            ,String platform) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ShareH5");    //type,account_id,
        userParms.getPostBody("type",type);
        userParms.getPostBody("account_id",accunt_id);
        if (friend_id!=null)
        userParms.getPostBody("friends_id",friend_id);
        if (brandarticle_id!=null)
            userParms.getPostBody("brandarticle_id",brandarticle_id);
        if (platform!=null)
            userParms.getPostBody("platform",platform);
        return userParms.params;
    }

    /**
     * Same ShareH5 operation, keyed by brand_id instead of an account and article; platform is
     * optional.
     */
    public static Map<String, String> shareBrandToH5(String type,String  brand_id
            ,String platform) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ShareH5");    //type,brand_id,platform
        userParms.getPostBody("type",type);
        userParms.getPostBody("brand_id",brand_id);
        if (platform!=null)
            userParms.getPostBody("platform",platform);
        return userParms.params;
    }

    /**
     * The phone parameter is sent under the key "mobile".
     */
    public static Map<String, String> feedback(String content,String account_id,String device,String phone,String type) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Feedback");   //content,account_id,device,mobile,type
        userParms.getPostBody("content",content);
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("device",device);
        userParms.getPostBody("mobile",phone);
        userParms.getPostBody("type",type);
        return userParms.params;
    }

    /**
     * Sends BrandArticleDetails with the article id and an explicit account id.
     */
    public static Map<String, String> BrandArticleDetails(String brandarticle_id,String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandArticleDetails");   //brandarticle_id,account_id
        userParms.getPostBody("brandarticle_id",brandarticle_id);
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * The caller chooses the operation; only account and paging are sent.
     */
    public static  Map<String, String> FundDetails(String interface_id,String account_id,String start,String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", interface_id);
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * Sends GuideLog with five unchecked values, including the url.
     */
    public static Map<String, String> GuideLog(String account_id,String myaccount_id,String brand_id,String type,String url) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GuideLog");//account_id,brand_id,type,myaccount_id,url
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("type",type);
        userParms.getPostBody("myaccount_id",myaccount_id);
        userParms.getPostBody("url",url);
        return userParms.params;
    }

    /**
     * All five values are sent without checks, and id is added last.
     */
    public static  Map<String, String> ShareH5Success(String account_id, String brandarticle_id,String id,String longitude,String latitude) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ShareH5Success"); //account_id,brandarticle_id,id,longitude,latitude
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("brandarticle_id",brandarticle_id);
        userParms.getPostBody("longitude",longitude);
        userParms.getPostBody("latitude",latitude);
        userParms.getPostBody("id",id);
        return userParms.params;
    }

    /**
     * Uses the key "accountid"; the follow value is sent as a single string.
     */
    public static  Map<String, String> FollowFriends(String account_id,String follow) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "FollowFriends"); //accountid  follow
        userParms.getPostBody("accountid",account_id);
        userParms.getPostBody("follow",follow);
        return userParms.params;
    }

    /**
     * Sends ArticleBrandRecord with only the account id.
     */
    public static Map<String, String> ArticleBrandRecord(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ArticleBrandRecord"); //account_id
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * keyword and author are optional and each left out when null, while paging is always sent.
     */
    public static Map<String, String> Mp3List(String keyword,String author,String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Mp3List"); //keyword,author,start,limit
        if(author!=null)
        userParms.getPostBody("author",author);
        if(keyword!=null)
        userParms.getPostBody("keyword",keyword);
        userParms.getPostBody("start",start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * Takes no arguments and always asks for start "0" with limit "10000" as fixed text.
     */
    public static  Map<String, String> GetBrandLogo() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetBrandLogo");
        userParms.getPostBody("start","0");
        userParms.getPostBody("limit","10000");
        return userParms.params;
    }

    /**
     * Sends GetSticker with no other key.
     */
    public static Map<String, String> getSticker() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GetSticker");
        return userParms.params;
    }

    /**
     * id and type are always sent; brandarticle_id and putaccount_id are added only when non-null.
     */
    public static Map<String, String> brandGuide(String account_id,String brand_id,String type,String putaccount_id,String brandarticle_id,String id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandGuide");
        userParms.getPostBody("brand_id",brand_id);
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("type",type);
        userParms.getPostBody("id",id);
        if(brandarticle_id!=null)
        userParms.getPostBody("brandarticle_id",brandarticle_id);
        if(putaccount_id!=null)
         userParms.getPostBody("putaccount_id",putaccount_id);
        return userParms.params;
    }

    /**
     * Sends CouponConfirm with writeoffid added before account_id.
     */
    public static  Map<String, String> CouponConfirm(String account_id,String writeoffid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponConfirm");
        userParms.getPostBody("writeoffid",writeoffid);
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * Sends CouponWriteOffShow with the same two keys as CouponConfirm.
     */
    public static  Map<String, String> CouponWriteOffShow(String account_id,String writeoffid) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponWriteOffShow");
        userParms.getPostBody("writeoffid",writeoffid);
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * Sends GuideApply with the account under "account_id".
     */
    public static Map<String, String> GuideApply(String account) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "GuideApply");
        userParms.getPostBody("account_id",account);
        return userParms.params;
    }

    /**
     * Sends ReportClass with no other key.
     */
    public static Map<String, String> ReportClass() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ReportClass");
        return userParms.params;
    }

    /**
     * content is optional and left out when null; the account, article and report ids are always
     * sent.
     */
    public static Map<String, String> ReportAdd(String account_id,String article_id,String report_id,String content) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ReportAdd");       //account_id,article_id,report_id
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("article_id",article_id);
        userParms.getPostBody("report_id",report_id);
        if(content!=null)
        userParms.getPostBody("content",content);
        return userParms.params;
    }

    /**
     * The int paging values are turned into text, so 0 and 10 become "0" and "10".
     */
    public static Map<String, String> CouponNotice(String account_id,int start,int limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponNotice");       //account_id,start,limit
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("start",start+"");
        userParms.getPostBody("limit",limit+"");
        return userParms.params;
    }

    /**
     * Sends the ShowSecurity operation, whose name differs in case from the method name.
     */
    public static Map<String, String> Showsecurity(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ShowSecurity");       //account_id
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }
    /**
     * Sends Security with the account, a type and a code.
     */
    public static Map<String, String> Security(String account_id,String type,String code) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Security");       //account_id,type,code
        userParms.getPostBody("account_id",account_id);
        userParms.getPostBody("type",type);
        userParms.getPostBody("code",code);
        return userParms.params;
    }

    /**
     * Welcome operation with type fixed to "2".
     */
    public static Map<String, String> getGuide() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Welcome");
        userParms.getPostBody("type","2");
        return userParms.params;
    }

    /**
     * Sends SignIn with only the account id.
     */
    public static Map<String, String> onSignIn(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "SignIn");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Sends the MyContribution operation with only the account id.
     */
    public static Map<String, String> onContribution( String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyContribution");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Sends the Contribution operation with only the account id.
     */
    public static Map<String, String> onContributionUserInfo(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Contribution");
        userParms.getPostBody("account_id",account_id);
        return userParms.params;
    }

    /**
     * Paged DaylogContribution with the int paging values turned into text.
     */
    public static Map<String, String> onDaylogContribution( String account_id,int start,int limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "DaylogContribution");
        userParms.getPostBody("account_id", account_id);

        userParms.getPostBody("start", start+"");
        userParms.getPostBody("limit", limit+"");
        return userParms.params;
    }

    /**
     * Sends MonthlogContribution with only the account id.
     */
    public static Map<String, String> onMonthlogContribution(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MonthlogContribution");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Paged MemberTeam list; paging values are strings.
     */
    public static Map<String, String> onMyTeamList(String account_id, String start, String limit) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MemberTeam");
        userParms.getPostBody("account_id", account_id);
        userParms.getPostBody("start", start);
        userParms.getPostBody("limit",limit);
        return userParms.params;
    }

    /**
     * Sends InviteUser with only the account id.
     */
    public static Map<String, String> onInviteUser(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "InviteUser");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Sends MySuperior with only the account id.
     */
    public static Map<String, String> onMySuperior(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MySuperior");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * Sends MemberInfo1, a separate operation from the MemberInfo used by memberInfo.
     */
    public static Map<String, String> onMenberInfo1(String account_id) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MemberInfo1");
        userParms.getPostBody("account_id", account_id);
        return userParms.params;
    }

    /**
     * No-argument ShareH5 that carries only the operation name.
     */
    public static Map<String, String> shareH5() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ShareH5");
        return userParms.params;
    }

    /**
     * Sends AliAuth for the cached account.
     */
    public static Map<String, String> getAliIngo() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "AliAuth");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * Sends auth_code, alipay_open_id and user_id from the request, with the cached account.
     */
    public static Map<String, String> getAliUserInfo(AliRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "AliAliuserifo");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        userParms.getPostBody("auth_code", request.getAuthCode());
        userParms.getPostBody("alipay_open_id", request.getAlipayOpenId());
        userParms.getPostBody("user_id", request.getUserId());
        return userParms.params;
    }

    /**
     * Builds the Withdraw operation from a NewWithDraw. account_id, type and money are always
     * sent, and the remaining keys are grouped by which payout details are present.
     */
    public static Map<String, String> Withdraw(NewWithDraw newWithDraw) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Withdraw");
        userParms.getPostBody("account_id", newWithDraw.getAccount_id());
        userParms.getPostBody("type", newWithDraw.getType());
        userParms.getPostBody("money", newWithDraw.getMoney());
        // avatar and nickname are sent only when non-empty.
        if (newWithDraw.getAvatar()!=null&&!TextUtils.isEmpty(newWithDraw.getAvatar()))
        userParms.getPostBody("avatar", newWithDraw.getAvatar());
        if (newWithDraw.getNickname()!=null&&!TextUtils.isEmpty(newWithDraw.getNickname()))
        userParms.getPostBody("nickname", newWithDraw.getNickname());
        // A non-null OpenID brings UnionID with it, even when UnionID itself is null.
        if (newWithDraw.getOpenID()!=null) {
            userParms.getPostBody("OpenID", newWithDraw.getOpenID());
            userParms.getPostBody("UnionID", newWithDraw.getUnionID());
        }
        // AliPayUserID is sent whenever it is non-null, separately from the other groups.
        if (newWithDraw.getAliPayUserID()!=null)
        userParms.getPostBody("AliPayUserID", newWithDraw.getAliPayUserID());
        // A non-null bank_code adds code, name and cardnumber together, each unchecked. Several
        // groups can appear in one request when the bean holds values for them.
        if (newWithDraw.getBank_code()!=null) {
            userParms.getPostBody("bank_code", newWithDraw.getBank_code());
            userParms.getPostBody("code", newWithDraw.getCode());
            userParms.getPostBody("name", newWithDraw.getName());
            userParms.getPostBody("cardnumber", newWithDraw.getCardnumber());
        }
        return userParms.params;
    }

    /**
     * Operation MyCoupon. brand_id is sent when non-null and keywords only when non-empty, while
     * paging is always sent.
     */
    public static Map<String, String> myVoucherList(MyVoucherRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyCoupon");
        userParms.getPostBody("account_id", request.getAccount_id());
        if (request.getBrand_id() != null)
            userParms.getPostBody("brand_id", request.getBrand_id());
        if (!TextUtils.isEmpty(request.getKeywords()))
            userParms.getPostBody("keywords", request.getKeywords());
        userParms.getPostBody("start", request.getStart());
        userParms.getPostBody("limit", request.getLimit());
        return userParms.params;
    }

    /**
     * Sends BrandCoupon with the account, plus brand_id when it is non-null.
     */
    public static Map<String, String> brandVoucherList(BrandVoucherRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandCoupon");
        userParms.getPostBody("account_id", request.getAccount_id());
        if (request.getBrand_id() != null)
            userParms.getPostBody("brand_id", request.getBrand_id());
        return userParms.params;
    }

    /**
     * The operation is ReceiveCoupon. brandarticle_id is optional, and the coupon id is sent under
     * "Coupon_id" with a capital C.
     */
    public static Map<String, String> onGiveVoucher(GiveVoucherRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "ReceiveCoupon");
        userParms.getPostBody("account_id", request.getAccount_id());
        if (request.getBrandarticle_id() != null && !TextUtils.isEmpty(request.getBrandarticle_id()))
            userParms.getPostBody("brandarticle_id", request.getBrandarticle_id());
        userParms.getPostBody("Coupon_id", request.getCoupon_id());
        return userParms.params;
    }

    /**
     * Sends UseCoupon with the same capitalised "Coupon_id" key as onGiveVoucher.
     */
    public static Map<String, String> onUseVoucher(UserVouchetReqeust request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "UseCoupon");
        userParms.getPostBody("account_id", request.getAccount_id());
        userParms.getPostBody("Coupon_id", request.getCoupon_id());
        return userParms.params;
    }

    /**
     * Operation CouponLog. type is always sent, keywords only when non-empty, and brand_id when
     * non-null.
     */
    public static Map<String, String> onVoucherHistory(VoucherHistoryRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "CouponLog");
        userParms.getPostBody("account_id", request.getAccount_id());
        userParms.getPostBody("type", request.getType());
        if (!TextUtils.isEmpty(request.getKeywords()))
            userParms.getPostBody("keywords", request.getKeywords());
        if (request.getBrand_id() != null)
            userParms.getPostBody("brand_id", request.getBrand_id());
        userParms.getPostBody("start", request.getStart());
        userParms.getPostBody("limit", request.getLimit());
        return userParms.params;
    }

    /**
     * Paged BrandGallery request for one brand; all four values come from the request unchecked.
     */
    public static Map<String, String> onBrandGallery(BrandGallery request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandGallery");
        userParms.getPostBody("account_id", request.getAccount_id());
        userParms.getPostBody("brand_id", request.getBrand_id());
        userParms.getPostBody("start", request.getStart());
        userParms.getPostBody("limit", request.getLimit());
        return userParms.params;
    }

    /**
     * Takes the same BrandGallery request and sends the same four keys, but under the BrandNotice
     * operation.
     */
    public static Map<String, String> onBrandNotice(BrandGallery request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "BrandNotice");
        userParms.getPostBody("account_id", request.getAccount_id());
        userParms.getPostBody("brand_id", request.getBrand_id());
        userParms.getPostBody("start", request.getStart());
        userParms.getPostBody("limit", request.getLimit());
        return userParms.params;
    }

    /**
     * Code login with type fixed to "1" and none of the version, device or push fields that
     * codelogin sends.
     */
    public static Map<String, String> onLogins(String phone, String code) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "Logins");
        userParms.getPostBody("account", phone);
        userParms.getPostBody("type", "1");
        userParms.getPostBody("code", code);
        return userParms.params;
    }

    /**
     * Operation MyFollowdBrand; the account id is read through the request's getAccout_id.
     */
    public static Map<String, String> onFollowBrandList(FollowBrandRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyFollowdBrand");
        userParms.getPostBody("account_id", request.getAccout_id());
        userParms.getPostBody("type", request.getType());
        return userParms.params;
    }

    /**
     * Sends InviteBrand for the cached account.
     */
    public static Map<String, String> onInviteBrand() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "InviteBrand");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * Sends MyInviteBrand for the cached account.
     */
    public static Map<String, String> onMyInviteBrand() {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "MyInviteBrand");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        return userParms.params;
    }

    /**
     * Sends IntegralBrandLog for the cached account; limit is added before start, and both strings
     * are passed through from the request.
     */
    public static Map<String, String> onIntegralBrandLog(IntegralLogRequest request) {
        HttpPostParms userParms = new HttpPostParms();
        userParms.getPostBody("InterfaceID", "IntegralBrandLog");
        userParms.getPostBody("account_id",CacheConfig.getInst().getAccount());
        userParms.getPostBody("limit",request.getLimit());
        userParms.getPostBody("start",request.getStart());
        return userParms.params;
    }
}
