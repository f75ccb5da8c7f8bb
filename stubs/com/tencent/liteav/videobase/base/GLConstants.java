package com.tencent.liteav.videobase.base;

/** Stand-in for LiteAV's GL constants: color range and color space of YUV frames. */
public class GLConstants {
    /** Range of YUV values. */
    public enum ColorRange {
        UNKNOWN, VIDEO_RANGE, FULL_RANGE
    }

    /** Color space of YUV frames. */
    public enum ColorSpace {
        UNKNOWN, BT601, BT709
    }
}
