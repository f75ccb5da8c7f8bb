package upstream;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for ExoPlayer's DataSourceInputStream. */
public class SourceInputStream extends InputStream {
    @Override
    public int read() throws IOException {
        // Always end of stream here, unlike ExoPlayer, which reads from its DataSource.
        return -1;
    }
}
