package r8;

/**
 * Stand-in for an R8-merged library class under this obfuscated name: a holder of an owner and a kind (a camera result
 * callback), also read as an RTSP OPTIONS response whose b is the list of supported methods.
 */
public class g_2 {
    public final Object a;
    public Object b;
    public final int c;

    public g_2(Object owner, int kind) {
        this.a = owner;
        this.c = kind;
    }
}
