package b9;

import c9.a0_2;
import c9.c0_2;
import c9.e0_2;

/** Stand-in for ExoPlayer's TS PmtReader (obfuscated name as the app calls it; plain). */
public final class j_2 implements a0_2 {
    public final c0_2 a;
    public final int b;

    public j_2(c0_2 extractor, int pid) {
        this.a = extractor;
        this.b = pid;
    }

    @Override
    public void a(na.s_2 data) {
    }

    @Override
    public void c(na.y adjuster, s8.n_2 output, e0_2 idGenerator) {
    }
}
