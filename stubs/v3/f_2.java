package v3;

import java.nio.ByteBuffer;

/** Stand-in for Glide's GifFrameLoader (obfuscated name as the app calls it): its decoder holds the GIF data. */
public class f_2 {
    public final Decoder a = new Decoder();

    /** Glide's StandardGifDecoder. */
    public static class Decoder {
        /** The raw GIF data. */
        public ByteBuffer d = ByteBuffer.allocate(0);
    }
}
