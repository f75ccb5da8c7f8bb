package c9;

/** Stand-in for ExoPlayer's TS SectionReader (obfuscated name as the app calls it; plain). */
public final class b0_2 {
    public final a0_2 a;

    public b0_2(a0_2 reader) {
        this.a = reader;
    }
}
