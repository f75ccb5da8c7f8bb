package image;

import android.media.MediaCodec;

/** Stand-in for ExoPlayer's CryptoInfo pattern holder (R8-renamed). */
public final class CryptoPattern {
    public final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    private CryptoPattern() {
    }

    public static CryptoPattern create() {
        return new CryptoPattern();
    }
}
