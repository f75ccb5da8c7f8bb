package xf;

/** Stand-in for kotlin-reflect's value parameter descriptor implementation (obfuscated name as the app calls it). */
public abstract class q0_2 {
    /** Vararg element type, if any. */
    public Object j;

    /** Whether it declares a default value. */
    public abstract boolean o1();
}
