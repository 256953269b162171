package com.ixvovel.mobile.main.ixvovel.bean;

import java.util.List;

/**
 * The answer to one survey item: the chosen select ids, or the text (value1, sent as value).
 */
public class BrandQuestionNairAnswer {
    /**
     * With no getters, these private fields can be read outside the class only by reflection, as a
     * JSON serializer does.
     */
    private String item_id;
    private List<String> value;
    private String value1;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }
}
