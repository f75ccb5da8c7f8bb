package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in for ExoPlayer's Loader.UnexpectedLoaderException (binary name as the app imports it). */
public class Loader$UnexpectedLoaderException extends IOException {
    public Loader$UnexpectedLoaderException(Throwable cause) {
        super(cause);
    }
}
