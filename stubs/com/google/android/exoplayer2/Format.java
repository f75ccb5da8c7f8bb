package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Format (real field names, as the track-label code reads them). */
public class Format {
    public String label;
    public String language;
    public int roleFlags;
    public int bitrate = -1;
    public String codecs;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
}
