package com.tencent.thumbplayer.tcmedia.api;

import android.media.AudioAttributes;

/** Stand-in for ThumbPlayer's TPAudioAttributes: usage and content type of the played audio. */
public class TPAudioAttributes {
    public int usage = AudioAttributes.USAGE_MEDIA;
    public int contentType = AudioAttributes.CONTENT_TYPE_MOVIE;
    public int flags;

    public AudioAttributes toAndroidMediaAudioAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).setFlags(flags).build();
    }

    @Override
    public String toString() {
        return "TPAudioAttributes{usage=" + usage + ", contentType=" + contentType + ", flags=" + flags + '}';
    }
}
