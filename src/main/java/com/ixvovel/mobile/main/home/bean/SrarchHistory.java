/*
 * Carries two lists: history as plain strings, and hot as HotBean entries that each wrap a single
 * _id string. Both lists are returned as stored and stay null until set, so callers check for null
 * before iterating.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class SrarchHistory implements Serializable {
    private List<String> history;
    private List<HotBean> hot;

    public List<String> getHistory() {
        return history;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    public static class HotBean implements Serializable {
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
