package codec;

/** Stand-in for ExoPlayer's MediaCodecAdapter (R8-renamed; plain). */
public interface CodecAdapter {
}
