package e9;

import java.io.IOException;

import codec.CodecAdapter;
import codec.CodecConfiguration;

/** Stand-in for ExoPlayer's MediaCodecAdapter.Factory (obfuscated name as the app calls it). */
public interface j_2 {
    k_2 D(i_2 configuration) throws IOException;

    /** createAdapter under its other name (codec.CodecAdapterFactory): the same factory for the same configuration. */
    default CodecAdapter createMediaCodec(CodecConfiguration configuration) throws IOException {
        return D(configuration.configuration);
    }
}
