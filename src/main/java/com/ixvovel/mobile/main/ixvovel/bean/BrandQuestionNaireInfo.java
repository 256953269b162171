/*
 * Survey with its items, where each item holds a question, an answer type, an answer and its
 * choice options. The selection state of each option is local and can be changed.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.util.List;

/**
 * A survey with its items; answer_type 0 single choice, 1 multiple choice, 2 text.
 */
public class BrandQuestionNaireInfo {
    private String name;
    private List<ItemBean> item;

    public String getName() {
        return name;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String item_id;
        private String question;
        /**
         * answer_type is a string, so the codes 0, 1 and 2 must be compared as text.
         */
        private String answer_type;
        /**
         * Declared as Object, so its runtime type depends on what fills it, and a caller must
         * check it before casting.
         */
        private Object answer;
        private List<SelectsBean> selects;

        public String getItem_id() {
            return item_id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer_type() {
            return answer_type;
        }

        public Object getAnswer() {
            return answer;
        }

        public List<SelectsBean> getSelects() {
            return selects;
        }

        /**
         * Replaces the whole option list, so an item can be given locally built options.
         */
        public void setSelects(List<SelectsBean> selects) {
            this.selects = selects;
        }

        public static class SelectsBean {
            private int select_id;
            private String select_item;
            /**
             * Local state only; it defaults to false.
             */
            private boolean selected;

            public SelectsBean() {
            }

            /**
             * Sets the id and the text and leaves selected false.
             */
            public SelectsBean(int select_id, String select_item) {
                this.select_id = select_id;
                this.select_item = select_item;
            }

            public int getSelect_id() {
                return select_id;
            }

            public String getSelect_item() {
                return select_item;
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
