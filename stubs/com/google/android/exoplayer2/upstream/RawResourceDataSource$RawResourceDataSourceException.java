package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's RawResourceDataSource.RawResourceDataSourceException (binary name as the app imports it). */
public class RawResourceDataSource$RawResourceDataSourceException extends DataSourceException {
    public RawResourceDataSource$RawResourceDataSourceException(int errorCode) {
        super(errorCode);
    }
}
