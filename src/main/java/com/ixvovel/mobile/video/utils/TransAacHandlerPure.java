/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec, from the sync sample
 * at or before the start time to the end time, writing the decoded bytes to outFile + ".pcm". The
 * listener hears onStart once the decoder runs, then onProgress for each written buffer, then
 * onSuccess or, on any exception, onFail. Every callback comes on this thread, so the listener
 * must move UI work itself. Calling start() rather than run() keeps the work off the caller's
 * thread.
 */
package com.ixvovel.mobile.video.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Decodes the part [startTime, endTime] (ms) of an audio file to raw PCM at outFile + ".pcm", the
 * input Mp4Utils.VideoMerge encodes and muxes into a video. Runs on its own thread.
 */
public class TransAacHandlerPure extends Thread {
    private String mSrcFile;
    private String mOutFile;
    private long mStartTime;
    private long mEndTime;
    private OnProgressListener mListener;

    public TransAacHandlerPure(String srcFile, String outFile, long startTime, long endTime, OnProgressListener listener) {
        mSrcFile = srcFile;
        mOutFile = outFile;
        mStartTime = startTime;
        mEndTime = endTime;
        mListener = listener;
    }

    @Override
    public void run() {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(mSrcFile);
            MediaFormat format = null;
            // The loop stops at the first track whose MIME type starts with audio/, and only that
            // track is selected.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                }
            }
            if (format == null) {
                throw new IOException("no audio track in " + mSrcFile);
            }
            // Start and end are in ms while extractor and codec use µs, hence the factor of 1000.
            // Seeking to the previous sync sample can land before the start, so early output is
            // filtered below.
            extractor.seekTo(mStartTime * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            mListener.onStart();
            OutputStream out = new FileOutputStream(mOutFile + ".pcm");
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // Waits up to 10 ms for an input buffer. On timeout the loop goes on to drain
                    // output.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        long time = extractor.getSampleTime();
                        // Once a sample lies past the end time or the file runs out, one empty
                        // end-of-stream buffer is queued so the decoder flushes what it still
                        // holds.
                        if (size < 0 || time > mEndTime * 1000) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, time, 0);
                            extractor.advance();
                        }
                    }
                }
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index >= 0) {
                    // Output earlier than the start time, decoded only because of the seek back to
                    // a sync sample, is not written. Empty buffers are skipped as well.
                    if (info.size > 0 && info.presentationTimeUs >= mStartTime * 1000) {
                        ByteBuffer buffer = codec.getOutputBuffer(index);
                        byte[] chunk = new byte[info.size];
                        // Exactly info.size bytes are copied, starting at info.offset.
                        buffer.position(info.offset);
                        buffer.get(chunk);
                        out.write(chunk);
                        // Progress is in ms from the start time. For example, start 2000, end
                        // 12000 and a buffer at 5000000 µs give max 10000 and progress 3000.
                        mListener.onProgress((int) (mEndTime - mStartTime), (int) (info.presentationTimeUs / 1000 - mStartTime));
                    }
                    codec.releaseOutputBuffer(index, false);
                    // The loop ends only when the decoder emits a buffer flagged end of stream.
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            out.close();
            // onSuccess receives the path without the .pcm suffix.
            mListener.onSuccess(mOutFile);
        } catch (Exception e) {
            mListener.onFail();
        } finally {
            // The codec and extractor are released on every path.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    public interface OnProgressListener {
        void onStart();

        void onProgress(int max, int progress);

        void onSuccess(String outFile);

        void onFail();
    }
}
