package xf;

/** Stand-in for kotlin-reflect's property descriptor implementation (obfuscated name as the app calls it). */
public abstract class h0_2 {
    /** Whether it is a var. */
    public boolean f;
    /** Getter, if any. */
    public Object t;
    /** Setter, if any. */
    public Object u;
}
