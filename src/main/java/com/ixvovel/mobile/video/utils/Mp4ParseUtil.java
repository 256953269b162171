/*
 * Concatenates mp4 files by reading each file's tracks and sorting them by handler type into video
 * and sound groups. Each group is wrapped in one AppendTrack, so the clips play back to back in
 * list order. The resulting movie is then built and written to the output path.
 */
package com.ixvovel.mobile.video.utils;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins mp4 clips one after another with mp4parser.
 */
public class Mp4ParseUtil {

    /**
     * Appends the video tracks of the clips, in order, into one mp4 at outPutPath; with withAudio
     * their sound tracks too.
     */
    public static void appendMp4List(List<String> mp4PathList, String outPutPath, boolean withAudio) throws IOException {
        List<Track> videoTracks = new ArrayList<>();
        List<Track> audioTracks = new ArrayList<>();
        for (String path : mp4PathList) {
            for (Track track : MovieCreator.build(path).getTracks()) {
                // Tracks that are neither video nor, when withAudio is set, sound are left out.
                if ("vide".equals(track.getHandler())) {
                    videoTracks.add(track);
                } else if (withAudio && "soun".equals(track.getHandler())) {
                    audioTracks.add(track);
                }
            }
        }
        Movie result = new Movie();
        // An empty input list reaches the builder with no tracks at all.
        if (!videoTracks.isEmpty()) {
            result.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
        }
        if (!audioTracks.isEmpty()) {
            result.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
        }
        Container container = new DefaultMp4Builder().build(result);
        FileOutputStream out = new FileOutputStream(outPutPath);
        // The stream is closed even when writing fails, and the IOException still propagates to
        // the caller.
        try {
            container.writeContainer(out.getChannel());
        } finally {
            out.close();
        }
    }
}
