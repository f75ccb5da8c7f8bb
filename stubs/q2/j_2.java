package q2;

/**
 * Stand-in for an R8-named library buffer pool (plain: it only holds its capacity); also read as an RTSP DESCRIBE
 * response (b the headers, c the session description).
 */
public final class j_2 {
    public final int a;
    public Object b;
    public Object c;

    public j_2(int capacity) {
        this.a = capacity;
    }
}
