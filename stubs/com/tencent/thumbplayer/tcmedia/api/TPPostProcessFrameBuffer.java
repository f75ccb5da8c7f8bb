package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPPostProcessFrameBuffer: a frame handed to post-processing (plain data holder). */
public class TPPostProcessFrameBuffer {
}
