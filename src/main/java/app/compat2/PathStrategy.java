package app.compat2;

import android.net.Uri;

import java.io.File;

/** Maps content uris of a file provider to files. */
public interface PathStrategy {
    File getFileForUri(Uri uri);
}
