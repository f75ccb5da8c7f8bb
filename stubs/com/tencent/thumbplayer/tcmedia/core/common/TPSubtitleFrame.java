package com.tencent.thumbplayer.tcmedia.core.common;

/** Stand-in for ThumbPlayer's core subtitle frame: RGBA planes with their line sizes. */
public class TPSubtitleFrame {
    public byte[][] data;
    public int[] lineSize;
    public int width;
    public int height;
    public long ptsUs;
    public int format;
}
