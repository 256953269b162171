/*
 * Helpers for showing counts, converting between a list and a separated string, checking email and
 * mainland phone formats, and turning full-width characters into half-width. They also read raw
 * text resources, build resource Uris, give drawables their bounds and colour every match of a key
 * in a text.
 */
package com.selredex.lcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String helpers: counts, lists, checks, raw texts and coloured spans.
 */
public class StringUtil {

    // 大于一万的数显示为 x.x万
    public static String getLikeCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Example: 12345 becomes 1.2345 and shows as "1.2万"; String.format uses the default locale
        // for the decimal mark.
        return String.format("%.1f万", count / 10000f);
    }

    public static String isNullToZero(String str) {
        // null, "" and the literal text "null" all come back as "0".
        return TextUtils.isEmpty(str) || "null".equals(str) ? "0" : str;
    }

    public static String getStringByStringList(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    public static List<String> getStringListByString(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // Pattern.quote makes the separator literal, so "a|b|c" split on "|" gives [a, b, c].
        // split drops trailing empty parts, so "a,b," gives [a, b]. The ArrayList copy lets
        // callers add to or remove from the result.
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    public static boolean checkEmailAddress(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean checkPhoneNum(String phone) {
        // Exactly 11 digits, and the first must be 1.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    // 全角转半角
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, and it becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                // Full-width forms U+FF01 to U+FF5E shift down by 65248 into ASCII 33 to 126.
                // Example: full-width 'Ａ' (65313) becomes 'A' (65).
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String readRawTxt(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies the stream in 4 KB chunks until read returns -1, then decodes the bytes as
            // UTF-8; the try-with-resources closes the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure returns an empty string instead of throwing.
            return "";
        }
    }

    public static Uri resourceIdToUri(Context context, int resId) {
        return Uri.parse("res://" + context.getPackageName() + "/" + resId);
    }

    /**
     * A drawable with its bounds set to its own size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    // 将text中的key标为color色
    public static SpannableStringBuilder style(String text, String key, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(key);
        // The empty-key check stops an endless loop, because indexOf finds an empty key at every
        // position without moving on. Each search starts after the previous match, so matches
        // never overlap. Example: "abab" with key "ab" gets spans 0–2 and 2–4, while "aaa" with
        // key "aa" gets only 0–2.
        while (!TextUtils.isEmpty(key) && start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(key, start + key.length());
        }
        return builder;
    }
}
