package s8;

/** Stand-in for ExoPlayer's ExtractorOutput (obfuscated name as the app calls it). */
public interface n_2 {
    /** track(id, type). */
    x_2 x(int id, int type);

    /** seekMap. */
    void g(u_2 seekMap);

    /** endTracks. */
    void u();
}
