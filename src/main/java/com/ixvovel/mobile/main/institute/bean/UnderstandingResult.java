/*
 * Holds one result record made of an answered flag, an answering account id, a score and a correct
 * rate, and converts a JSON array of such objects into a list with Gson.
 */
package com.ixvovel.mobile.main.institute.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UnderstandingResult implements Serializable {

    /**
     * isanswer : 0
     * answeraccount_id :
     * score : 0
     * correctrate : 0
     */

    private int isanswer;
    private String answeraccount_id;
    /**
     * score is an int while correctrate is a double, so a JSON score with a fraction such as 2.5
     * does not fit; Gson throws rather than rounding it.
     */
    private int score;
    private double correctrate;

    /**
     * Works like the ScoreBean list parser: the TypeToken keeps the element type at runtime and
     * entries keep their array order. An empty array gives an empty list, and null input gives
     * null.
     */
    public static List<UnderstandingResult> arrayUnderstandingResultFromData(String str) {

        Type listType = new TypeToken<ArrayList<UnderstandingResult>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getIsanswer() {
        return isanswer;
    }

    public void setIsanswer(int isanswer) {
        this.isanswer = isanswer;
    }

    public String getAnsweraccount_id() {
        return answeraccount_id;
    }

    public void setAnsweraccount_id(String answeraccount_id) {
        this.answeraccount_id = answeraccount_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(double correctrate) {
        this.correctrate = correctrate;
    }
}
