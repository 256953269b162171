/*
 * Instances are shared per cache directory, and each instance serialises its file access through
 * its own lock, so all callers that reach one directory through get use the same lock. Strings,
 * Serializable objects and bitmaps are all turned into bytes, and putBytes and getBytes write and
 * read them with the expiry header in front.
 */
package com.selredex.lcommon.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache in the app's cache dir, one file per key. Each file starts with the time the entry
 * expires (0: never); an expired entry reads as null and is deleted.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path, so two get calls for the same directory return the same instance.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File cacheDir) {
        ACache cache = mInstanceMap.get(cacheDir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(cacheDir);
            mInstanceMap.put(cacheDir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the key's hashCode, so keys may contain characters that are not valid
        // in file names.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    private synchronized void putBytes(String key, byte[] value, int saveTime) {
        // saveTime is in seconds; for example, 60 at time t gives t + 60000 ms. The 1000L keeps
        // the product in long arithmetic, so a large saveTime does not overflow int. Zero or a
        // negative value stores 0, meaning never expires.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        // Creates the directory on first write or after it was removed.
        mCacheDir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(deadline);
            out.write(value);
        } catch (IOException e) {
            // A failed write removes the partial file, so a later read finds nothing instead of a
            // truncated entry.
            file(key).delete();
        }
    }

    private synchronized byte[] getBytes(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        long deadline;
        byte[] data;
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            deadline = in.readLong();
            // The payload is whatever follows the 8-byte expiry header; a file shorter than 8
            // bytes fails readLong and reads as null.
            data = new byte[(int) f.length() - 8];
            in.readFully(data);
        } catch (IOException e) {
            return null;
        }
        // Expiry is checked only on read; an expired file stays on disk until it is read or
        // removed.
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            f.delete();
            return null;
        }
        return data;
    }

    public void put(String key, String value) {
        putBytes(key, value.getBytes(UTF8), 0);
    }

    public String getAsString(String key) {
        byte[] data = getBytes(key);
        return data == null ? null : new String(data, UTF8);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    /**
     * saveTime: seconds the value is kept.
     */
    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // If serialising fails, nothing is written and any earlier entry for the key stays as
            // it was.
            return;
        }
        putBytes(key, bytes.toByteArray(), saveTime);
    }

    public Object getAsObject(String key) {
        byte[] data = getBytes(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the bitmap comes back with
        // the same pixels.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        putBytes(key, bytes.toByteArray(), 0);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getBytes(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public synchronized boolean remove(String key) {
        // Returns false when no entry exists for the key.
        return file(key).delete();
    }

    public synchronized void clear() {
        File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
