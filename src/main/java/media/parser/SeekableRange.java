/*
 * Holds a start position, an end position and two untyped objects whose types depend on the
 * constructor used, and implements b9.g_2 by casting those objects back.
 */
package media.parser;

import na.a0_2;

public final class SeekableRange implements b9.g_2 {
    public Object source;
    public Object table;
    public long startPosition;
    public long endPosition;

    public SeekableRange() {
    }

    public SeekableRange(String str, byte[] bArr, long j, long j2) {
        this.source = str;
        this.table = bArr;
        this.startPosition = j;
        this.endPosition = j2;
    }

    @Override // b9.g_2
    public final long n(s8.i_2 i_2Var) {
        long j = this.endPosition;
        if (j < 0) {
            return -1L;
        }
        this.endPosition = -1L;
        // Hands out a pending end position once, encoded as -(end + 2), then resets it to -1. For
        // an end of 100 the first call returns -102, and later calls return -1 until r stores a
        // new value.
        return -(j + 2);
    }

    @Override // b9.g_2
    public final s8.u_2 i() {
        long j = this.startPosition;
        na.a_2.m(j != -1);
        return new s8.p_2((s8.q_2) this.source, 0, j);
    }

    @Override // b9.g_2
    public final void r(long j) {
        long[] jArr = (long[]) ((w7.b_2) this.table).b;
        this.endPosition = jArr[a0_2.f(jArr, j, true)];
    }

    public SeekableRange(long j, int i) {
        na.a_2.m(((ma.a_2) this.source) == null);
        this.startPosition = j;
        // For example, a start of 1000 and a length of 24 give an endPosition of 1024.
        this.endPosition = j + i;
    }
}
