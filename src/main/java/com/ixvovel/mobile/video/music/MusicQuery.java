/*
 * Queries the MediaStore off the main thread for audio flagged as music and builds one MediaEntity
 * per row. The finished list goes to the listener on the main thread. The task keeps only the
 * application context, not the caller's. The nested types hold local and server track data.
 */
package com.ixvovel.mobile.video.music;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the device's music from the MediaStore in the background and hands the list to its
 * listener; also holds the music entities of the lists.
 */
public class MusicQuery extends AsyncTask<Void, Void, ArrayList<MusicQuery.MediaEntity>> {
    private Context mContext;
    private OnResProgressListener mListener;

    public MusicQuery(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnResProgressListener(OnResProgressListener listener) {
        mListener = listener;
    }

    /**
     * File.listFiles returns null when the path isn't a readable directory, so callers get null in
     * that case.
     */
    public static File[] getFiles(String path) {
        return new File(path).listFiles();
    }

    @Override
    protected ArrayList<MediaEntity> doInBackground(Void... voids) {
        ArrayList<MediaEntity> musics = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // Only rows with a non-zero IS_MUSIC are returned, sorted by title.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // A null cursor gives an empty list instead of an exception.
        if (cursor == null) {
            return musics;
        }
        // Cancelling the task ends the loop early, with the rows read so far.
        while (cursor.moveToNext() && !isCancelled()) {
            MediaEntity entity = new MediaEntity();
            // These column indexes follow the projection order above, so changing one means
            // changing the other.
            entity.id = cursor.getString(0);
            entity.title = cursor.getString(1);
            entity.artist = cursor.getString(2);
            entity.path = cursor.getString(3);
            entity.duration = cursor.getInt(4);
            musics.add(entity);
        }
        cursor.close();
        return musics;
    }

    @Override
    protected void onPostExecute(ArrayList<MediaEntity> musics) {
        // After a cancel, AsyncTask calls onCancelled instead, so the listener hears only
        // completed queries. With no listener set, the list is dropped.
        if (mListener != null) {
            mListener.onResProgress(musics);
        }
    }

    public interface OnResProgressListener {
        void onResProgress(ArrayList<MediaEntity> musics);
    }

    /**
     * A track of a list; two tracks are the same when their titles are, which is how an online
     * track is found among the downloaded ones.
     */
    public static class MediaEntity {
        public String id;
        public String title;
        public String artist;
        public String path;
        public int duration;
        public boolean isPlay;

        @Override
        public boolean equals(Object o) {
            // Equality needs a non-null title on this side matching the other's. An entity with a
            // null title therefore equals nothing, and its hashCode is 0.
            return o instanceof MediaEntity && title != null && title.equals(((MediaEntity) o).title);
        }

        @Override
        public int hashCode() {
            return title == null ? 0 : title.hashCode();
        }
    }

    /**
     * A track of the server's Mp3List.
     */
    public static class MediaOnlineEntity {
        private String _id;
        private String name;
        private String author;
        private String mp3;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getMp3() {
            return mp3;
        }
    }
}
