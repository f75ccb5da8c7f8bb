package codec;

import com.google.android.exoplayer2.n0_2;

/** Stand-in for ExoPlayer's MediaCodecAdapter.Configuration (R8-renamed): the track's format. */
public class CodecConfiguration {
    public n0_2 format;
    /** The same configuration in the form the e9 codec factories take (codec info, media format, surface, crypto). */
    public e9.i_2 configuration;
}
