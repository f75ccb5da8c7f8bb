package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPSubtitleData: one subtitle text. */
public class TPSubtitleData {
    public String subtitleData;
    public long trackIndex;
    public long startPositionMs;
    public long durationMs;
}
