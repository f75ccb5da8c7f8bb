package com.tencent.thumbplayer.tcmedia.core.common;

/** Stand-in for ThumbPlayer's core video frame: RGBA planes with their line sizes. */
public class TPVideoFrame {
    public byte[][] data;
    public int[] lineSize;
    public int width;
    public int height;
    public int format;
    public long ptsMs;
    public int rotation;
}
