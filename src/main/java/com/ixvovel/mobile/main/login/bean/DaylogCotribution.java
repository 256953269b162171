/*
 * Record of one dated contribution entry: a name, an int score, a time kept as text and an int
 * type; score has no setter, so it is read-only here.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class DaylogCotribution implements Serializable {
    private String name;
    private int score;
    private String time;
    private int type;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getScore() { return score; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
