/*
 * Static helpers for date and relative-time texts, dp-to-pixel conversion, blocking image
 * download, and QR code bitmaps with an optional centred logo. Each call creates its own date
 * format with a Chinese locale.
 */
package com.ixvovel.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Time texts, sizes and QR code images.
 */
public class Utils {

    /**
     * The current time as digits, used to name new files.
     */
    public static String getCurrentTime() {
        // Gives 17 digits down to the millisecond, so two calls in the same millisecond return the
        // same name.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getMyBirthday(int year, int month, int day) {
        // month is printed as given, with no adjustment; for example, (1990, 3, 7) gives
        // 1990-03-07.
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    /**
     * A time in seconds since 1970 as "刚刚", minutes, hours or days ago, or else its date.
     */
    public static String friendlyTimeFormat(String seconds) {
        long time;
        try {
            // A null or non-numeric string throws NullPointerException or NumberFormatException
            // here, and both are caught below.
            time = Long.parseLong(seconds.trim()) * 1000;
        } catch (RuntimeException e) {
            // Unparseable input is returned unchanged, and null comes back as an empty string.
            return seconds == null ? "" : seconds;
        }
        // diff is in whole seconds. A time in the future gives a negative diff and therefore "刚刚".
        long diff = (System.currentTimeMillis() - time) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            // For example, a diff of 7200 gives "2小时前"; 30 days or more falls through to the plain
            // date.
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400L) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 +
        // 0.5, truncated to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Loads an image from the network; null when it can't be had. Blocks, so call it off the main
     * thread.
     */
    public static Bitmap returnBitmap(Uri uri) {
        // try-with-resources closes the stream, and decodeStream returns null for data it cannot
        // decode.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap createQRImage(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content encode. Level H gives the highest error correction, which
        // leaves room for the logo that addLogo draws over the middle.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Sets a quiet border of one module instead of the library default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // BitMatrix is read as (x, y) while the pixel array is row-major, hence y *
                    // width + x.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the logo at a fifth of the QR code's width in its middle.
     */
    public static Bitmap addLogo(Bitmap qr, Bitmap logo) {
        if (qr == null || logo == null) {
            return qr;
        }
        // copy makes a mutable bitmap, so the input QR bitmap is left as it was.
        Bitmap out = qr.copy(Bitmap.Config.ARGB_8888, true);
        // For example, a 500-px code gets a 100-px logo square spanning 200 to 300 on each axis.
        int size = qr.getWidth() / 5;
        int left = (qr.getWidth() - size) / 2;
        int top = (qr.getHeight() - size) / 2;
        // A null source rect scales the whole logo into the square.
        new Canvas(out).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return out;
    }
}
