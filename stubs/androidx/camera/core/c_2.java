package androidx.camera.core;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Stand-in for Glide's ImageHeaderParserUtils (obfuscated name as the app calls it). */
public final class c_2 {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private c_2() {
    }

    /**
     * getType: GIF when the stream starts with a GIF header, otherwise UNKNOWN. The stream is left where it was; the
     * parsers and the byte-array pool are not needed for this check.
     */
    public static ImageHeaderParser$ImageType l(List<?> parsers, InputStream stream, Object byteArrayPool)
            throws IOException {
        if (stream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        InputStream in = stream.markSupported() ? stream : new BufferedInputStream(stream);
        in.mark(MARK_READ_LIMIT);
        try {
            byte[] header = new byte[3];
            int read = 0;
            while (read < header.length) {
                int count = in.read(header, read, header.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            return read == 3 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F'
                    ? ImageHeaderParser$ImageType.GIF : ImageHeaderParser$ImageType.UNKNOWN;
        } finally {
            in.reset();
        }
    }
}
