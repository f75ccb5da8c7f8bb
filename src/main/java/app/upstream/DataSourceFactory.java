package app.upstream;

import upstream.DataSource;

/** Makes data sources (ExoPlayer's DataSource.Factory). */
public interface DataSourceFactory {
    DataSource createDataSource();
}
