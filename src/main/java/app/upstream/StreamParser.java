package app.upstream;

import android.net.Uri;

import java.io.IOException;

/** Parses what a loadable loaded (ExoPlayer's ParsingLoadable.Parser, library internal). */
public interface StreamParser {
    Object parse(Uri uri, LoadableInputStream inputStream) throws IOException;
}
