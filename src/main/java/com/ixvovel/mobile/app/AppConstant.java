/*
 * Collects app-wide constants: the upper bound on images picked from local storage, storage
 * directories for video, images, music, stickers and clipped audio, and string keys and integer
 * codes used to pass extras between screens. The storage paths are built once, when the class is
 * first loaded, from the external storage directory.
 */
package com.ixvovel.mobile.app;

import android.os.Environment;

import java.io.File;

public class AppConstant {
    /**
     * 本地图片加载的最大张数
     */
    public static final int IMAGE_SELECTOR_MAX_SIZE = 9;

    /**
     * This path ends with a separator, as do VIDEO_PATH and IMAGE_PATH built from it, so a file
     * name can be appended directly; for example, IMAGE_PATH + "a.png" points to a.png inside the
     * IxvoVel/image folder of external storage.
     */
    public static final String STORAGE_BASE_PATH = Environment.getExternalStorageDirectory()+File.separator+"IxvoVel"+File.separator;

    public static final String VIDEO_PATH = STORAGE_BASE_PATH + "video"+File.separator;
    public static final String IMAGE_PATH = STORAGE_BASE_PATH + "image"+File.separator;

    /**
     * These app-data paths have no trailing separator, so callers must add one before a file name,
     * unlike STORAGE_BASE_PATH and the paths built from it.
     */
    public static final String MP3_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ixvovel.mobile/music";

    public static final String STICKER_IMAGE = Environment.getExternalStorageDirectory() + "/Android/data/com.ixvovel.mobile/Sticker";

    public static final String CLIP_MP3_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ixvovel.mobile/clip_music";

    /**
     * The leading dot makes this a hidden directory under the usual Unix naming convention, so
     * file listings that follow it do not show the folder.
     */
    public static final String VIDEO_BOX_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ixvovel.mobile/.video_box";

    /**
     * 本地图片集合的key
     */
    public final static String IMAGE_SELECTOR_LIST_KEY = "imagelist_path";

    /**
     * 图集列表的key
     */
    public final static String ALBUM_INTENT_LIST_KEY = "imagelist";

    /**
     * 图集，开始位置的key
     */
    public final static String ALBUM_INTENT_POSTION_KEY = "startPosition";

    /**
     * 图集从 哪个页面跳转过来的key
     * 图集从选择图片跳转过来
     * 图集从品牌圈跳转过来
     */
    public final static String ALBUM_INTENT_FROM = "from";
    /**
     * Values carried under ALBUM_INTENT_FROM tell the album screen which page opened it.
     */
    public final static int ALBUM_INTENT_FROM_IMAGE_SELECTOR=1;
    public final static int ALBUM_INTENT_FROM_BRAND_CIRCLE=2;
    public final static String MAX_SIZE_KEY = "max_siz_key";
    /**
     * 打开相册请求码
     */
    public static int REQUEST_CODE_PICK_IMAGE = 999;


    /**
     * Unlike the final keys, fields declared without final can be reassigned at runtime, and any
     * later reader sees the new value.
     */
    public static String BRAND_TYPE = "brandType";
    public static String TAB_INDEX = "tab_index";
    public static String TAB_FANS = "tab_fans";
    public static String BRAND_QA = "brand_qa";
    public static final String NICK_NAME = "nickname";
    public static final String PORTRAIT_URL = "portrait_url";
    public static String USERINFO_TITLE = "userinfo_title";
    public static String USERINFO_LIST = "userinfo_list";
    public static String USERINFO_SELECT = "selectInfo";
    public static String IS_BRAND="isBrand";
    public static String BRAND_EVALUATION="brandEvaluation";
    /**
     * This is the same key string as ALBUM_INTENT_FROM, and USERINFO_FROM_1 and USERINFO_FROM_2
     * reuse the values 1 and 2, so an extra under "from" means something different depending on
     * which screen reads it.
     */
    public static final String USERINFO_FROM = "from";
    public static String PASSWORD="pwd";
    public static final int USERINFO_FROM_1=1;
    public static final int USERINFO_FROM_2=2;

    public static String INDUSTY = "industy";
    public static String IS_INDUSTY = "is_industy";
    public static String JOB_ID = "job_id";
    public static String BRAND_ID = "brand_id";
    public static String BRAND_INFO = "brand_info";
    public static String IS_CATEGROY = "is_categroy";
    public static String CATEGROY = "categroy";
    public static String ACCOUNT = "account";
    public static String AUTHCODE="authcode";
    public static String AUTH_TYPE = "authtype";
    public static String BRAND_SERIES="brand_series";//品牌车系车系

    public static String SELECTED_BRAND="selectedBrand";
    public static final String REGISTER_BEAN = "register_ben";

    public static final String FRIEND_LIST_FROM = "friend_list_from";

    public static String USERINFO_TXT = "txt_content";
    public static String USER_DISLIKE_FROM = "user_dislike_from";
    public static int USER_DISLIKE_FROM_USER=1;
    public static int USER_DISLIKE_FROM_BRAND=2;
    /**
     * Brand circle type codes are strings "1" to "4", not ints, so they must be compared with
     * equals.
     */
    public static String BRAND_FANS="1";//粉丝圈
    public static String BRAND_CEPING="2";//测评
    public static String BRAND_MASTER="3";//车家大师
    public static String BRAND_BROKER="4";  //品牌经纪人
    public static String REFRESH_PROFIT = "refresh_profit";
    public static String REFRESH_BRAND = "refresh_brand";
    public static String REFRESH_USER_INFO = "refresh_user_info";
    public static final String INTEGRAL_TYPE = "Integral_type";
    //清除数据 选项
    public static final String CLEAR_INFO = "clear_info";
    public static String AREA_ID = "area_id";
    public static String COUNTRY_ID = "country_id";
    public static String AREA_NAME = "area_name";
}
