package c9;

/** Stand-in for ExoPlayer's TS SectionPayloadReader (obfuscated name as the app calls it). */
public interface a0_2 {
    /** consume(sectionData). */
    void a(na.s_2 data);

    /** init(timestampAdjuster, extractorOutput, idGenerator). */
    void c(na.y adjuster, s8.n_2 output, e0_2 idGenerator);
}
