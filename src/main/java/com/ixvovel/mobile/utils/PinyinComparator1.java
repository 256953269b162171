/*
 * Sorts BrandFriend lists by sortLetters, putting "@" before every other value and "#" after them.
 * All other values use plain String order.
 */
package com.ixvovel.mobile.utils;

import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;

import java.util.Comparator;

/**
 * Orders friends by the first letter of their name: "@" first, then A-Z, "#" last.
 */
public class PinyinComparator1 implements Comparator<BrandFriend> {

    @Override
    public int compare(BrandFriend o1, BrandFriend o2) {
        // Equal letters return 0 first, so "@" and "#" tie with themselves.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
