package com.ixvovel.mobile.video.music.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The music list adapters' common type.
 */
public abstract class MusicAdapter extends RecyclerView.Adapter {
}
