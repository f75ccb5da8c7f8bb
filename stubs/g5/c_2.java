package g5;

/** Stand-in for an R8-merged library runnable (obfuscated name as the app calls it; plain). */
public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object owner, Object value) {
        this.a = kind;
        this.b = owner;
        this.c = value;
    }

    @Override
    public void run() {
    }
}
