/*
 * Holds one test set: its id and a list of items. Each item has an item id, a type, a question
 * text and its options. Only the options can change: their selected flag has a setter, so a screen
 * can record choices on the same objects it shows.
 */
package com.ixvovel.mobile.main.institute.bean;

import java.util.List;

/**
 * 认知测评的一套题；题目 type 1 为品牌图片选项，2 为文字选项
 */
public class UnderstandingGaemQBean {
    private String understand_id;
    private List<ItemBean> item;

    public String getUnderstand_id() {
        return understand_id;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        /**
         * A primitive int, so a missing item_id reads 0.
         */
        private int item_id;
        private int type;
        private String question;
        private List<SelectesBean> selectes;

        public int getItem_id() {
            return item_id;
        }

        public int getType() {
            return type;
        }

        public String getQuestion() {
            return question;
        }

        public List<SelectesBean> getSelectes() {
            return selectes;
        }

        public static class SelectesBean {
            private String selectet_id;
            private String selectet_item;
            private String logo;
            /**
             * Starts false unless the reply sets it. setSelected changes it in place, so every
             * holder of the same option object sees the change.
             */
            private boolean selected;

            public String getSelectet_id() {
                return selectet_id;
            }

            public String getSelectet_item() {
                return selectet_item;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
