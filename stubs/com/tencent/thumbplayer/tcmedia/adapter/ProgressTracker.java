package com.tencent.thumbplayer.tcmedia.adapter;

/** Stand-in for ThumbPlayer's progress tracker: the last known video size and buffered position. */
public class ProgressTracker {
    private long videoWidth;
    private long videoHeight;
    private long bufferedPositionMs;

    public long getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(long videoWidth) {
        this.videoWidth = videoWidth;
    }

    public long getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(long videoHeight) {
        this.videoHeight = videoHeight;
    }

    public long getBufferedPositionMs() {
        return bufferedPositionMs;
    }

    public void setBufferedPositionMs(long bufferedPositionMs) {
        this.bufferedPositionMs = bufferedPositionMs;
    }
}
