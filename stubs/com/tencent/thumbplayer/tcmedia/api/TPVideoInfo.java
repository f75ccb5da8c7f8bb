package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPVideoInfo: what the app tells about the video it plays. */
public class TPVideoInfo {
    private int width;
    private int height;
    private int definition;
    private int videoCodecId;

    public TPVideoInfo(int width, int height, int definition, int videoCodecId) {
        this.width = width;
        this.height = height;
        this.definition = definition;
        this.videoCodecId = videoCodecId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDefinition() {
        return definition;
    }

    public int getVideoCodecId() {
        return videoCodecId;
    }
}
