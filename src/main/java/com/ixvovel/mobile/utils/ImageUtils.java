package com.ixvovel.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.ixvovel.mobile.app.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap conversions and saving images to the app's picture folder and the gallery.
 */
public class ImageUtils {

    public static Bitmap byteToBitmap(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // A view that isn't laid out yet has 0 width or height, and createBitmap rejects 0, so the
        // bitmap is at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in dir; null when it can't be written.
     */
    public static File savePhotoToSDCard(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        // If the folder can't be made, opening the stream fails and null is returned.
        folder.mkdirs();
        File file = new File(folder, fileName);
        // An existing file of the same name is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        return saveImageToGallery(context, Utils.getCurrentTime(), bitmap);
    }

    /**
     * Saves the bitmap in the picture folder and adds it to the phone's gallery.
     */
    public static File saveImageToGallery(Context context, String name, Bitmap bitmap) {
        // The name gets ".jpg" added, and reusing a name replaces the earlier file.
        File file = savePhotoToSDCard(bitmap, AppConstant.IMAGE_PATH, name + ".jpg");
        if (file != null) {
            try {
                // A failed MediaStore insert is only logged. The scan broadcast still runs, so the
                // saved file can appear.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file;
    }

    /**
     * The file name of a URL without its folder and extension.
     */
    public static String getUrlFileName(String url) {
        // For example, "a/b/photo.png" gives "photo". A name like ".hidden" keeps its leading dot,
        // and a URL without a slash is used whole.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean fileIsExists(String name) {
        // Must match the name + ".jpg" files that saveImageToGallery and saveMyBitmapPath write in
        // IMAGE_PATH.
        return new File(AppConstant.IMAGE_PATH, name + ".jpg").exists();
    }

    /**
     * Saves the bitmap under name in the picture folder and returns its file:// address.
     */
    public static String saveMyBitmapPath(Bitmap bitmap, String name) {
        File file = savePhotoToSDCard(bitmap, AppConstant.IMAGE_PATH, name + ".jpg");
        return file == null ? null : "file://" + file.getAbsolutePath();
    }

    /**
     * The largest centred square of the bitmap, scaled to edgeLength.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (bitmap == null || edgeLength <= 0) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For example, a 300x200 bitmap with edgeLength 100 gives its middle 200x200, from x 50,
        // scaled to 100x100.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, edgeLength, edgeLength, true);
    }
}
