package s8;

/** Stand-in for ExoPlayer's FlacSeekTableSeekMap (obfuscated name as the app calls it): metadata and offsets. */
public class p_2 implements u_2 {
    public final q_2 a;
    public final long b;
    public final long c;

    public p_2(q_2 metadata, long firstFrameOffset, long length) {
        this.a = metadata;
        this.b = firstFrameOffset;
        this.c = length;
    }
}
