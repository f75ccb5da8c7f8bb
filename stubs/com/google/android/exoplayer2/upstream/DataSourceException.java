package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in for ExoPlayer's DataSourceException. */
public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason) {
        this.reason = reason;
    }

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }

    /** Whether the cause chain holds a DataSourceException for a position out of range (reason 2008). */
    public static boolean isCausedByPositionOutOfRange(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof DataSourceException && ((DataSourceException) t).reason == 2008) {
                return true;
            }
        }
        return false;
    }
}
