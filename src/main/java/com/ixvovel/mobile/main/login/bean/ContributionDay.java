/*
 * Holds one day's entry: the day as text, a count kept as a double, and a sign-in flag. All three
 * are set together by the constructor and can be changed through setters.
 */
package com.ixvovel.mobile.main.login.bean;

public class ContributionDay {
    String day;//日期
    double count;//贡献次数
    boolean isSignIn;//是否签到

    public ContributionDay(String day, double count, boolean isSignIn) {
        this.day = day;
        this.count = count;
        this.isSignIn = isSignIn;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    @Override
    public String toString() {
        // The double count always prints with a decimal part, so a count of 3 appears as
        // count=3.0.
        return "ContributionDay{" +
                "day='" + day + '\'' +
                ", count=" + count +
                ", isSignIn=" + isSignIn +
                '}';
    }
}
