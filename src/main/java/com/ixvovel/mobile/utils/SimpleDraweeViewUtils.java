/*
 * Loads an image into a Fresco SimpleDraweeView and asks the pipeline to decode it as a square a
 * quarter of the screen width.
 */
package com.ixvovel.mobile.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Shows a local or remote image decoded at the size of the thumbnail that shows it.
 */
public class SimpleDraweeViewUtils {

    public static void displayImage(Context context, Uri uri, SimpleDraweeView view) {
        // For example, a 1080-px wide screen gives 270x270, so the decoded image is much smaller
        // than a full-size photo.
        int size = ScreensUitls.getScreenWidth(context) / 4;
        // Passing the old controller lets Fresco reuse it instead of starting from scratch.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(size, size)).build())
                .build());
    }
}
