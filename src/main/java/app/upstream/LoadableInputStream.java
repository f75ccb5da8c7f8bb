package app.upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream a loadable's data is parsed from (ExoPlayer's DataSourceInputStream, library internal). */
public class LoadableInputStream extends FilterInputStream {
    public LoadableInputStream(InputStream in) {
        super(in);
    }
}
