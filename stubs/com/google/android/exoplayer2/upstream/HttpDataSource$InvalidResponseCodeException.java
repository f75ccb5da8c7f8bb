package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in for ExoPlayer's HttpDataSource.InvalidResponseCodeException (binary name as the app imports it). */
public class HttpDataSource$InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public HttpDataSource$InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
