package androidx.camera.camera2.internal;

/** Stand-in for an R8-merged runnable (obfuscated name as the app calls it); its kinds do nothing here. */
public final class j_2 implements Runnable {
    public final int a;

    public j_2(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
    }
}
