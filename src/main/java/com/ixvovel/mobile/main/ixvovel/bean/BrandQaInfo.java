/*
 * Read-only question detail with the asker's account, names, avatar, time, read count and answer
 * total, plus a list of answers.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.util.List;

/**
 * A brand question with its answers.
 */
public class BrandQaInfo {
    private String _id;
    private String account_id;
    private String question;
    private String nickname;
    private String remarksname;
    private String portrait_url;
    private String create_time;
    /**
     * read is a string, so it needs parsing to be used as a number.
     */
    private String read;
    /**
     * answertotal is kept apart from the answers list, so it is not taken from that list's size
     * here.
     */
    private String answertotal;
    private List<AnswersBean> answers;

    public String get_id() {
        return _id;
    }

    public String getAccount_id() {
        return account_id;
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

    public String getAnswertotal() {
        return answertotal;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * This answer type is shared with BrandQaBean, so changing its fields affects both the list
     * and the detail data.
     */
    public static class AnswersBean {
        private String id;
        private String nickname;
        private String remarksname;
        private String portrait_url;
        private String answer_content;
        private String answer_time;
        /**
         * isgood is an int and defaults to 0.
         */
        private int isgood;

        public String getId() {
            return id;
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

        public String getAnswer_content() {
            return answer_content;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public int getIsgood() {
            return isgood;
        }
    }
}
