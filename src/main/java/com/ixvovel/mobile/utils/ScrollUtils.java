/*
 * Replaces a ViewPager's private mScroller by reflection with a Scroller that ignores the
 * requested duration. Every page change then takes the given duration on a decelerating curve.
 */
package com.ixvovel.mobile.utils;

import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Slows a ViewPager's page change down to the given duration.
 */
public class ScrollUtils {

    public static void setViewPagerScrollSpeed(ViewPager viewPager, final int duration) {
        try {
            // If the field is missing or cannot be set, the exception is printed and the pager
            // keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(viewPager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
