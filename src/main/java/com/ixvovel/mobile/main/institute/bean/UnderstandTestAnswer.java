/*
 * Holds an answer set made of an account id, an understand id, and a list of Item entries that
 * each pair an item number with an answer letter, following the JSON shape in the class comment.
 * There is no parsing method here; instances are filled through setters or the Item constructor
 * and are printed with toString.
 */
package com.ixvovel.mobile.main.institute.bean;

import java.io.Serializable;
import java.util.List;

public class UnderstandTestAnswer implements Serializable{
    /**
     * account_id :
     * understand_id : 1
     * item : [{"item_id":1,"answer":"A"},{"item_id":2,"answer":"C"}]
     */

    private String account_id;
    /**
     * Held as a String even though the sample shows 1, so a number arrives as its text form, such
     * as "1".
     */
    private String understand_id;
    private List<Item> item;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getUnderstand_id() {
        return understand_id;
    }

    public void setUnderstand_id(String understand_id) {
        this.understand_id = understand_id;
    }

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "UnderstandTestAnswer{" +
                "account_id='" + account_id + '\'' +
                ", understand_id='" + understand_id + '\'' +
                ", item=" + item +
                '}';
    }

    /**
     * Item is a static nested class, so it can be created without an outer instance, as in new
     * UnderstandTestAnswer.Item(1, "A").
     */
    public static class Item {
        /**
         * item_id : 1
         * answer : A
         */

        private int item_id;
        private String answer;

        /**
         * Leaves item_id at 0 and answer null until the setters run; reflection-based mappers can
         * also use it to create instances.
         */
        public Item() {
        }

        public Item(int item_id, String answer) {
            this.item_id = item_id;
            this.answer = answer;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        @Override
        public String toString() {
            // Wraps item_id in single quotes even though it is an int, so item 2 with answer C
            // prints as item{item_id='2', answer='C'}.
            return "item{" +
                    "item_id='" + item_id + '\'' +
                    ", answer='" + answer + '\'' +
                    '}';
        }
    }
}
