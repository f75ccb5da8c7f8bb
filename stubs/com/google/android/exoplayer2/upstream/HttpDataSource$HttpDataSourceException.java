package com.google.android.exoplayer2.upstream;

import java.io.IOException;

import upstream.DataSpec;

/** Stand-in for ExoPlayer's HttpDataSource.HttpDataSourceException (binary name as the app imports it). */
public class HttpDataSource$HttpDataSourceException extends DataSourceException {
    public static final int TYPE_READ = 2;

    public final DataSpec dataSpec;
    public final int type;

    public HttpDataSource$HttpDataSourceException(String message, DataSpec dataSpec, int errorCode, int type) {
        super(message, null, errorCode);
        this.dataSpec = dataSpec;
        this.type = type;
    }

    public HttpDataSource$HttpDataSourceException(IOException cause, DataSpec dataSpec, int errorCode, int type) {
        super(cause != null ? cause.toString() : null, cause, errorCode);
        this.dataSpec = dataSpec;
        this.type = type;
    }

    /**
     * Always uses code 2001, whereas ExoPlayer picks the code from the kind of IOException, such
     * as a socket timeout.
     */
    public static HttpDataSource$HttpDataSourceException createForIOException(IOException cause, DataSpec dataSpec, int type) {
        return new HttpDataSource$HttpDataSourceException(cause, dataSpec, 2001, type);
    }
}
