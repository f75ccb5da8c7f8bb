package com.tencent.thumbplayer.tcmedia.core.imagegenerator;

/** Stand-in for ThumbPlayer's image generator request: size, pixel format and time tolerances. */
public class TPImageGeneratorParams {
    public int width;
    public int height;
    public int format;
    public long requestedTimeMsToleranceBefore = -1;
    public long requestedTimeMsToleranceAfter = -1;
}
