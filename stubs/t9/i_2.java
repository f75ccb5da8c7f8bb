package t9;

/** Stand-in for ExoPlayer's DashSegmentIndex (obfuscated name as the app calls it). */
public interface i_2 {
    /** isExplicit. */
    boolean A();

    /** getFirstSegmentNum. */
    long C();

    /** getSegmentCount. */
    long E(long periodDurationUs);

    /** getFirstAvailableSegmentNum. */
    long F(long periodDurationUs, long nowUnixTimeUs);

    /** getTimeUs. */
    long b(long segmentNum);

    /** getDurationUs. */
    long e(long segmentNum, long periodDurationUs);

    /** getAvailableSegmentCount. */
    long h(long periodDurationUs, long nowUnixTimeUs);

    /** getNextSegmentAvailableTimeUs. */
    long i(long periodDurationUs, long nowUnixTimeUs);

    /** getSegmentUrl. */
    u9.j_2 k(long segmentNum);

    /** getSegmentNum. */
    long t(long timeUs, long periodDurationUs);
}
