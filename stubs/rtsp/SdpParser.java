package rtsp;

/** Stand-in for ExoPlayer's SessionDescriptionParser. */
public final class SdpParser {

    private SdpParser() {
    }

    public static Object parse(String sdp) {
        return sdp;
    }
}
