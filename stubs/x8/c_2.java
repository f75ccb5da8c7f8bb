package x8;

/** Stand-in for ExoPlayer's forwarding seek map of a start-offset output (obfuscated name as the app calls it). */
public class c_2 implements s8.u_2 {
    public final Object a;
    public final s8.u_2 b;

    public c_2(Object owner, s8.u_2 seekMap) {
        this.a = owner;
        this.b = seekMap;
    }
}
