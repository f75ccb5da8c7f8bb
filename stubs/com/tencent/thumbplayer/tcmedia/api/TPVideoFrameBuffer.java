package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPVideoFrameBuffer: a decoded video frame (plain data holder). */
public class TPVideoFrameBuffer {
}
