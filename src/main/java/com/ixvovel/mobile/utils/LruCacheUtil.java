/*
 * Holds bitmaps in one lazily created in-memory LRU cache whose capacity and item sizes are both
 * counted in kilobytes.
 */
package com.ixvovel.mobile.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class LruCacheUtil {
    private static LruCacheUtil lruCacheUtil;
    /**
     * The (int) cast applies to maxMemory() before dividing. For a 256 MB heap this is 268435456 /
     * 2048 / 10 = 13107.
     */
    int maxMemory = (int) Runtime.getRuntime().maxMemory() / 2048 / 10;
    int cacheSize = maxMemory;
    /**
     * Declared as a raw LruCache, so getBitmap has to cast what it returns.
     */
    private LruCache lruCache;

    private LruCacheUtil() {
        lruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Returns kilobytes to match the unit of cacheSize. A 1080x1920 ARGB_8888 bitmap
                // gives 4320 * 1920 / 1024 = 8100.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }


    public static LruCacheUtil getInstance() {
        if (lruCacheUtil == null) {
            lruCacheUtil = new LruCacheUtil();
        }
        return lruCacheUtil;
    }

    public void putBitmap(String key, Bitmap b) {
        lruCache.put(key, b);
    }

    public Bitmap getBitmap(String key) {
        // Returns null when the key was never put or has already been evicted.
        return (Bitmap) lruCache.get(key);
    }


}
