package upstream;

import android.net.Uri;

import java.io.IOException;

/** Stand-in for ExoPlayer's ParsingLoadable.Parser. */
public interface ManifestParser {
    Object loadDocument(Uri uri, SourceInputStream input) throws IOException;
}
