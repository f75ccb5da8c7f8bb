package e9;

/** Stand-in for ExoPlayer's MediaCodecAdapter (obfuscated name as the app calls it); codec.CodecAdapter is its other name. */
public interface k_2 extends codec.CodecAdapter {
}
