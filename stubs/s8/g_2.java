package s8;

/** Stand-in for ExoPlayer's ChunkIndex (obfuscated name as the app calls it): chunk count, sizes, offsets, durations, times. */
public class g_2 implements u_2 {
    public final int a;
    public final int[] b;
    public final long[] c;
    public final long[] d;
    public final long[] e;

    public g_2(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.a = sizes.length;
        this.b = sizes;
        this.c = offsets;
        this.d = durationsUs;
        this.e = timesUs;
    }
}
