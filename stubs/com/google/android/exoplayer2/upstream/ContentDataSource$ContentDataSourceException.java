package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's ContentDataSource.ContentDataSourceException (binary name as the app imports it). */
public class ContentDataSource$ContentDataSourceException extends DataSourceException {
    public ContentDataSource$ContentDataSourceException(int errorCode) {
        super(errorCode);
    }
}
