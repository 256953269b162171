/*
 * Keeps one lazily created, process-wide map from a string key to a list of Image. getInstance
 * creates it under a class lock, while put and get use the map without locking. get returns
 * Object, which is null for an absent key, so callers must cast the result.
 */
package com.ixvovel.mobile.main.brandcircle.Utils;

import com.ixvovel.mobile.album.bean.Image;

import java.util.LinkedHashMap;
import java.util.List;

public class StickerShare {
    final LinkedHashMap<String, List<Image>> memoryMap = new LinkedHashMap<>();
    private static StickerShare current;
    public static StickerShare getInstance(){
        synchronized (StickerShare.class){
            if (current == null){
                current = new StickerShare();
            }
            return  current;
        }
    }
    public void put(String key, List<Image> value){
        memoryMap.put(key, value);
    }
    public Object get(String key){
        return memoryMap.get(key);
    }
}
