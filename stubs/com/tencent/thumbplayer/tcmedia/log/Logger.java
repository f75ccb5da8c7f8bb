package com.tencent.thumbplayer.tcmedia.log;

import android.util.Log;

/** Stand-in for ThumbPlayer's logger: logs under the media source's tag. */
public class Logger {
    private MediaSource source;
    private final String prefix;

    public Logger(MediaSource source) {
        this(source, "");
    }

    public Logger(MediaSource source, String prefix) {
        this.source = source;
        this.prefix = prefix == null ? "" : prefix;
    }

    public String getTag() {
        String tag = "TPPlayer" + prefix + (source == null ? "" : source.getTag());
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public MediaSource getMediaSource() {
        return source;
    }

    public void setSource(MediaSource source) {
        this.source = source;
    }

    public void updateMediaSource(MediaSource source) {
        this.source = source;
    }

    public void debug(String msg) {
        Log.d(getTag(), String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(getTag(), String.valueOf(msg));
    }

    public void warn(String msg) {
        Log.w(getTag(), String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(getTag(), String.valueOf(msg));
    }

    public void logException(Throwable e) {
        Log.e(getTag(), String.valueOf(e), e);
    }

    public void printException(Throwable e) {
        Log.e(getTag(), Log.getStackTraceString(e));
    }
}
