package app.video;

import app.scan.ScanResultHandler;

import common.CommonCallback;

/** A picked video's cover (its first frame saved as an image next to it) and duration in milliseconds. */
public final class VideoInfo {
    private VideoInfo() {
    }

    public static String getCoverPath(String videoPath) {
        return CommonCallback.getVideoCover(videoPath);
    }

    public static long getDuration(String videoPath) {
        return ScanResultHandler.getVideoDuration(videoPath);
    }
}
