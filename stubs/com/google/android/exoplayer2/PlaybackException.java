package com.google.android.exoplayer2;

import android.os.Bundle;

/** Stand-in for ExoPlayer's PlaybackException. */
public class PlaybackException extends Exception implements f_2 {
    public final int errorCode;

    /**
     * Unlike ExoPlayer, ignores the bundle's stored code.
     */
    public PlaybackException(Bundle bundle) {
        this.errorCode = 1000;
    }

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
