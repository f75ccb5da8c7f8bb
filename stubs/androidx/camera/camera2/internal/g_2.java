package androidx.camera.camera2.internal;

/** Stand-in for an R8-merged camera2 runnable (obfuscated name as the app calls it); no camera runs here. */
public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
