package hd;

/** Stand-in for kotlin-reflect's member visitor of a binary class (obfuscated name as the app calls it; plain). */
public class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object owner, Object signature) {
        this.a = owner;
        this.b = signature;
    }
}
