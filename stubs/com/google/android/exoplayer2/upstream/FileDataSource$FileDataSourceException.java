package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's FileDataSource.FileDataSourceException (binary name as the app imports it). */
public class FileDataSource$FileDataSourceException extends DataSourceException {
    public FileDataSource$FileDataSourceException(int errorCode) {
        super(errorCode);
    }
}
