package com.tencent.liteav.videobase.frame;

/** Stand-in for LiteAV's video frame: a texture (or pixel buffer) with its size. */
public class VideoFrame {
    public int textureId = -1;
    public int width;
    public int height;
    public long timestamp;
}
