package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's AssetDataSource.AssetDataSourceException (binary name as the app imports it). */
public class AssetDataSource$AssetDataSourceException extends DataSourceException {
    public AssetDataSource$AssetDataSourceException(int errorCode) {
        super(errorCode);
    }
}
