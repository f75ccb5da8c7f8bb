package u9;

/** Stand-in for ExoPlayer's RangedUri (obfuscated name as the app calls it): a byte range of a reference uri. */
public class j_2 {
    public final long a;
    public final long b;
    public final String c;

    public j_2(long start, long length, String referenceUri) {
        this.a = start;
        this.b = length;
        this.c = referenceUri;
    }
}
