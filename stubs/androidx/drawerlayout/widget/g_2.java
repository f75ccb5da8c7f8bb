package androidx.drawerlayout.widget;

/**
 * Stand-in for an R8-merged runnable under this obfuscated name: the list auto-scroll step (kind 17) and the
 * keyboard-closed step of a popup (kind 25). Neither has work to do here.
 */
public final class g_2 implements Runnable {
    public final Object a;
    public final int b;

    public g_2(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
