/*
 * RecyclerView subclass adding no behaviour; its two-argument constructor lets layouts inflate it
 * from XML like a plain RecyclerView.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewS extends RecyclerView {

    public RecyclerViewS(Context context) {
        super(context);
    }

    public RecyclerViewS(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
