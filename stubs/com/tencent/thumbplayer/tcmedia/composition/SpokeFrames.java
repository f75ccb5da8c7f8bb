package com.tencent.thumbplayer.tcmedia.composition;

import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaTrackClip;

import java.util.Map;

/** Stand-in for ThumbPlayer's single media clip (obfuscated-era name as the app calls it): a file and its duration. */
public class SpokeFrames implements ITPMediaTrackClip {
    private final String filePath;
    private final Map<String, String> httpHeader;
    private final long originalDurationMs;
    private long startPositionMs;

    public SpokeFrames(String filePath, Map<String, String> httpHeader, long originalDurationMs) {
        this.filePath = filePath;
        this.httpHeader = httpHeader;
        this.originalDurationMs = originalDurationMs;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public Map<String, String> getHttpHeader() {
        return httpHeader;
    }

    @Override
    public long getOriginalDurationMs() {
        return originalDurationMs;
    }

    @Override
    public long getStartPositionMs() {
        return startPositionMs;
    }

    @Override
    public void setStartPositionMs(long startPositionMs) {
        this.startPositionMs = startPositionMs;
    }
}
