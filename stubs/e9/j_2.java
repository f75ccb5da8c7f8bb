package e9;

import java.io.IOException;

/** Stand-in for ExoPlayer's MediaCodecAdapter.Factory (obfuscated name as the app calls it). */
public interface j_2 {
    k_2 D(i_2 configuration) throws IOException;
}
