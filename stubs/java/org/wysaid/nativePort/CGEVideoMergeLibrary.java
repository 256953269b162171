// Stand-in for wysaid CGE's native audio decode and video merge: each copies its input file to the output path and returns 0, or -1 when that fails.
package org.wysaid.nativePort;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CGEVideoMergeLibrary {

    public static int getcgeAudioDecode(String input, String output) {
        return copy(input, output);
    }

    /**
     * Audio ignored; output is the video file copied.
     */
    public static int getcgeVideoMerge(String audio, String video, String output) {
        return copy(video, output);
    }

    private static int copy(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
