package com.ixvovel.mobile.utils;

/**
 * EventBus message: the brand series chosen in the filter popup ("0" for all).
 */
public class EventMsgPop {
    private String series;

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}
