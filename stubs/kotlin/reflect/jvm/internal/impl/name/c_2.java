package kotlin.reflect.jvm.internal.impl.name;

/** Stand-in for kotlin-reflect's FqName (obfuscated name as the app calls it): a dotted name. */
public final class c_2 {
    public static final c_2 ROOT = new c_2("");
    private final String fqName;

    public c_2(String fqName) {
        this.fqName = fqName == null ? "" : fqName;
    }

    /** parent(). */
    public c_2 b() {
        // For the root this gives the root again, unlike kotlin-reflect's FqName.parent, which
        // throws for the root.
        int dot = fqName.lastIndexOf('.');
        return dot < 0 ? ROOT : new c_2(fqName.substring(0, dot));
    }

    public String asString() {
        return fqName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
