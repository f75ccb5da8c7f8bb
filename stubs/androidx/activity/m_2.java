package androidx.activity;

/** Stand-in for a media-source event runnable (obfuscated name as the app calls it); no listener is told here. */
public final class m_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;
    public final int d;

    public m_2(Object a, Object b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
    }
}
