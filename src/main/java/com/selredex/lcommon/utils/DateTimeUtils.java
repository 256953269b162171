/*
 * Formats the current time and server timestamps, which arrive in seconds, into fixed patterns
 * under the China locale. It also shows a millisecond duration as minutes:seconds and works out an
 * age from a "yyyy-MM-dd" birthday. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.selredex.lcommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting; server times are Unix timestamps in seconds, birthdays "yyyy-MM-dd".
 */
public class DateTimeUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getNowDateString() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getStringDateShort() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String dateToStr5(String seconds) {
        // The string is trimmed and then multiplied by 1000 to get milliseconds; text that is not
        // a number throws NumberFormatException.
        return format("yyyy-MM-dd HH:mm", new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    public static String dateToStrLong_short(long seconds) {
        return format("yyyy-MM-dd HH:mm", new Date(seconds * 1000));
    }

    public static String dateToStrLong_short1(long seconds) {
        return format("yyyy-MM-dd", new Date(seconds * 1000));
    }

    // 毫秒转为 分:秒
    public static String formatMillisecondsToSeconds(long milliseconds) {
        long seconds = milliseconds / 1000;
        // Example: 125000 ms is 125 s, which shows as "02:05"; minutes are not capped at 60, so
        // 3725000 ms shows as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // 根据生日算年龄，生日为空或格式不对时为0
    public static int getAgeByBirth(String birthday) {
        Date birth;
        try {
            birth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        } catch (ParseException | NullPointerException e) {
            // A null birthday makes parse throw NullPointerException, and that case also returns
            // 0.
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // The age drops by one if this year's birthday has not come yet. Example: born on day 200
        // and today is day 150, so a year difference of 30 becomes 29.
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }
}
