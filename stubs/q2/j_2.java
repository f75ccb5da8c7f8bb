package q2;

/** Stand-in for an R8-named library buffer pool (plain: it only holds its capacity). */
public final class j_2 {
    public final int a;

    public j_2(int capacity) {
        this.a = capacity;
    }
}
