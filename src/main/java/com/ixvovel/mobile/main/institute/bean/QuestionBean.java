/*
 * Parses the question list reply with Gson; each entry carries a name, a picture and a count.
 */
package com.ixvovel.mobile.main.institute.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 答题/了解我的题目列表：code 100 有数据，902 无数据
 */
public class QuestionBean {
    private int code;
    private List<DataBean> data;

    public static QuestionBean objectFromData(String str) {
        // Unlike QaBean, nothing is caught here, so malformed input throws Gson's
        // JsonSyntaxException to the caller.
        return new Gson().fromJson(str, QuestionBean.class);
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pic;
        private int count;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getCount() {
            return count;
        }
    }
}
