/*
 * Holds a contribution summary made of three int counters, a sign-in record and a sign-task
 * record. SignInBean carries seven numbered double values. SignTaskBean groups two lists of task
 * entries, base and reward, whose element classes have identical fields. Most values are read-only
 * here; only signIn, the task names and the progress arrays have setters.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;
import java.util.List;

public class Contribution implements Serializable {
    private int fold;
    private int score;
    private int day;
    private SignInBean signIn;
    private SignTaskBean signTask;
    public int getFold() { return fold; }
    public int getScore() { return score; }
    public int getDay() { return day; }
    public SignInBean getSignIn() { return signIn; }
    public void setSignIn(SignInBean signIn) { this.signIn = signIn; }
    public SignTaskBean getSignTask() { return signTask; }
    /**
     * Seven numbered values with getters only; an unfilled one reads as 0.0, the double default.
     */
    public static class SignInBean implements Serializable {
        private double _$1;
        private double _$2;
        private double _$3;
        private double _$4;
        private double _$5;
        private double _$6;
        private double _$7;
        public double get_$1() { return _$1; }
        public double get_$2() { return _$2; }
        public double get_$3() { return _$3; }
        public double get_$4() { return _$4; }
        public double get_$5() { return _$5; }
        public double get_$6() { return _$6; }
        public double get_$7() { return _$7; }
    }
    public static class SignTaskBean implements Serializable {
        /**
         * Both lists are null until filled, because the class has no setters or initialisers for
         * them.
         */
        private List<BaseBean> base;
        private List<RewardBean> reward;
        public List<BaseBean> getBase() { return base; }
        public List<RewardBean> getReward() { return reward; }
        public static class BaseBean implements Serializable {
            private String name;
            private int score;
            private String depict;
            private String remark0;
            private String remark1;
            private int fulfils;
            /**
             * The getter returns this array itself, not a copy, so a caller that writes into it
             * changes the bean; setProgress likewise keeps the caller's own array.
             */
            private int[] progress;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getScore() { return score; }
            public String getDepict() { return depict; }
            public String getRemark0() { return remark0; }
            public String getRemark1() { return remark1; }
            public int getFulfils() { return fulfils; }
            public int[] getProgress() { return progress; }
            public void setProgress(int[] progress) { this.progress = progress; }
        }
        /**
         * Same fields and accessors as BaseBean, kept as a separate type so that the base and
         * reward lists are typed apart.
         */
        public static class RewardBean implements Serializable {
            private String name;
            private int score;
            private String depict;
            private String remark0;
            private String remark1;
            private int fulfils;
            private int[] progress;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getScore() { return score; }
            public String getDepict() { return depict; }
            public String getRemark0() { return remark0; }
            public String getRemark1() { return remark1; }
            public int getFulfils() { return fulfils; }
            public int[] getProgress() { return progress; }
            public void setProgress(int[] progress) { this.progress = progress; }
        }
    }
}
