package upstream;

import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException;

/** Stand-in for ExoPlayer's HttpDataSource: a data source over HTTP, with the response headers. */
public interface HttpDataSource extends DataSource {
    /**
     * ExoPlayer's HttpDataSource.close declares only HttpDataSourceException; this stub also
     * declares the other data sources' exceptions.
     */
    @Override
    void close() throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException;
}
