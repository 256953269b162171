package com.ixvovel.mobile.utils;

import android.content.Context;

import java.io.File;

/**
 * File helpers for clearing the app's caches.
 */
public class FileUtils {

    /**
     * Deletes the files under filePath and, with deleteThisPath, the folder itself.
     */
    public static void deleteFolderFile(Context context, String filePath, boolean deleteThisPath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            // listFiles gives null on an I/O error, and then the loop is skipped.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are always deleted, because File.delete removes only empty folders.
                    deleteFolderFile(context, f.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            // A failed delete is ignored, and the file stays where it is.
            file.delete();
        }
    }
}
