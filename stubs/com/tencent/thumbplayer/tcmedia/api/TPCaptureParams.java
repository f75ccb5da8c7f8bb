package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPCaptureParams: size and format of a frame capture. */
public class TPCaptureParams {
    public int width;
    public int height;
    public int format;
    public long requestedTimeMsToleranceBefore = -1;
    public long requestedTimeMsToleranceAfter = -1;
}
