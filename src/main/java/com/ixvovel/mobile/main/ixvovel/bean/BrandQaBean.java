/*
 * Read-only question as shown in a list, with the asker's names, avatar, time, read count and an
 * isgood int, plus its answers.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.util.List;

/**
 * A brand question in a list, with its answers.
 */
public class BrandQaBean {
    private String _id;
    private String question;
    private String nickname;
    private String remarksname;
    private String portrait_url;
    private String create_time;
    private String read;
    /**
     * isgood is an int and defaults to 0 when it is not filled.
     */
    private int isgood;
    /**
     * Uses the answer type nested in BrandQaInfo, so list and detail share one answer class.
     */
    private List<BrandQaInfo.AnswersBean> answers;

    public String get_id() {
        return _id;
    }

    public String getQuestion() {
        return question;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRead() {
        return read;
    }

    public int getIsgood() {
        return isgood;
    }

    public List<BrandQaInfo.AnswersBean> getAnswers() {
        return answers;
    }
}
