package e9;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * Stand-in for ExoPlayer's MediaCodecAdapter.Configuration (obfuscated name as the app calls it): a the codec info
 * (a.a its name), b the media format, d the output surface, e the crypto.
 */
public final class i_2 {
    public final CodecInfo a;
    public final MediaFormat b;
    public final Surface d;
    public final MediaCrypto e;

    public i_2(CodecInfo a, MediaFormat b, Surface d, MediaCrypto e) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
    }

    /** Stand-in for ExoPlayer's MediaCodecInfo: a is the codec name. */
    public static final class CodecInfo {
        public final String a;

        public CodecInfo(String a) {
            this.a = a;
        }
    }
}
