package xf;

/** Stand-in for kotlin-reflect's property accessor descriptor implementation (obfuscated name as the app calls it). */
public abstract class f0_2 {
    /** The property of this accessor. */
    public abstract h0_2 o1();
}
