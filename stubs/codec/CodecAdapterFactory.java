package codec;

import java.io.IOException;

/** Stand-in for ExoPlayer's MediaCodecAdapter.Factory (R8-renamed). */
public interface CodecAdapterFactory {
    CodecAdapter createMediaCodec(CodecConfiguration configuration) throws IOException;
}
