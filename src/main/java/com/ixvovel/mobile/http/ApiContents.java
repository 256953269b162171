/*
 * Maps the Chinese row titles of the profile editor to server field names, filled once when the
 * class loads.
 */
package com.ixvovel.mobile.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile field that each row title of the profile editor changes on the server.
 */
public class ApiContents {
    private static final Map<String, String> USER_EDIT_INFO_TYPES = new HashMap<>();

    static {
        String[][] types = {{"头像", "portrait_url"}, {"昵称", "nickname"}, {"性别", "sex"}, {"区域", "region"},
                {"个性签名", "sign"}, {"生日", "birthday"}, {"公开我的年龄", "birthday_is_open"},
                {"是否公开以下内容1", "profile_is_open"}, {"星座", "constellation"}, {"属相", "zodiac"},
                {"身高", "height"}, {"体重", "weight"}, {"是否公开以下内容2", "life_is_open"}, {"行业", "industry"},
                {"职业", "job"}, {"个人收入", "personal_income"}, {"家庭成员", "family_member"},
                {"家庭收入", "family_income"}, {"父母情况", "parents"}, {"照顾孩子", "children"}, {"宠物", "pet"},
                {"家政服务", "housekeeping"}, {"年龄层", "agelevel"}};
        for (String[] type : types) {
            USER_EDIT_INFO_TYPES.put(type[0], type[1]);
        }
    }

    /**
     * Unknown titles pass through unchanged: 头像 gives portrait_url, but a title that is not in the
     * table comes back as it was, and null gives null.
     */
    public static String getUserEditInfoType(String title) {
        String type = USER_EDIT_INFO_TYPES.get(title);
        return type != null ? type : title;
    }
}
