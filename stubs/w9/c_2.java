package w9;

/** Stand-in for ExoPlayer's RTSP MediaDescription (obfuscated name as the app calls it): j is its rtpmap attribute. */
public final class c_2 {
    public final RtpMap j;

    public c_2(RtpMap rtpMap) {
        this.j = rtpMap;
    }

    /** Stand-in for MediaDescription.RtpMapAttribute: b is the media encoding. */
    public static final class RtpMap {
        public final String b;

        public RtpMap(String mediaEncoding) {
            this.b = mediaEncoding;
        }
    }
}
