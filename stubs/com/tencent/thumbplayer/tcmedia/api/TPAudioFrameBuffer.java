package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPAudioFrameBuffer: a decoded audio frame (plain data holder). */
public class TPAudioFrameBuffer {
}
