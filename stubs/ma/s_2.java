package ma;

/** Stand-in for an R8-named library component made from two sizes and a buffer pool (plain). */
public final class s_2 implements k_2 {
    public final int a;
    public final int b;
    public final q2.j_2 c;

    public s_2(int first, int second, q2.j_2 pool) {
        this.a = first;
        this.b = second;
        this.c = pool;
    }
}
