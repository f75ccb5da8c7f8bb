package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPSubtitleFrameBuffer: a rendered subtitle frame (RGBA pixels). */
public class TPSubtitleFrameBuffer {
    public byte[][] data;
    public int[] lineSize;
    public int width;
    public int height;
    public long ptsUs;
    public int format;
}
