package w9;

/** Stand-in for ExoPlayer's RtpDataLoadable (obfuscated name as the app calls it; plain): h its extractor, k/l the start position and timestamp. */
public final class f_2 {
    public final Reader h = new Reader();
    public long k;
    public long l;

    /** Stand-in for RtpExtractor: h whether the first packet was read, i the first timestamp, j the first sequence number. */
    public static final class Reader {
        public boolean h;
        public long i;
        public int j;
    }
}
