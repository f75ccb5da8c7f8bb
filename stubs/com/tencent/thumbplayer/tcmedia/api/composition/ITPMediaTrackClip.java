package com.tencent.thumbplayer.tcmedia.api.composition;

import java.util.Map;

/** Stand-in for ThumbPlayer's ITPMediaTrackClip: one clip of a file, placed on the sequence's timeline. */
public interface ITPMediaTrackClip extends ITPMediaAsset {
    String getFilePath();

    Map<String, String> getHttpHeader();

    long getOriginalDurationMs();

    long getStartPositionMs();

    void setStartPositionMs(long startPositionMs);
}
