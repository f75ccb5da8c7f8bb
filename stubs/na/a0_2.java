package na;

/** Stand-in for ExoPlayer's Util (obfuscated name as the app calls it). */
public final class a0_2 {
    private a0_2() {
    }

    /** getPcmFrameSize(pcmEncoding, channelCount): bytes per sample of the encoding times the channels. */
    public static int A(int pcmEncoding, int channelCount) {
        switch (pcmEncoding) {
            case 3:
                return channelCount;
            case 2:
            case 268435456:
                return channelCount * 2;
            case 536870912:
                return channelCount * 3;
            case 4:
            case 805306368:
            case 1342177280:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException();
        }
    }
}
