/*
 * A titled group of selectable options, with the item list set through setScreenItemBeen. Each
 * ScreenItemBean has a value, an _id and an int isSelect, which is the only item field that
 * changes after construction.
 */
package com.ixvovel.mobile.main.user.bean;

import java.util.List;

public class ScreenBean {
    private String title;
    /**
     * Null until setScreenItemBeen is called.
     */
    private List<ScreenItemBean> screenItemBeen;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ScreenItemBean> getScreenItemBeen() {
        return screenItemBeen;
    }

    public void setScreenItemBeen(List<ScreenItemBean> screenItemBeen) {
        this.screenItemBeen = screenItemBeen;
    }

    public static class ScreenItemBean {
        private String value;
        private String _id;
        /**
         * An int rather than a boolean, so callers store selection as a number through
         * setIsSelect.
         */
        private int isSelect;

        public ScreenItemBean(String value, String _id, int isSelect) {
            this.value = value;
            this._id = _id;
            this.isSelect = isSelect;
        }

        public String getValue() {
            return value;
        }

        public String get_id() {
            return _id;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
