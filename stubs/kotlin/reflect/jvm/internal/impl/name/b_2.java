package kotlin.reflect.jvm.internal.impl.name;

/** Stand-in for kotlin-reflect's ClassId (obfuscated name as the app calls it): package plus relative class name. */
public final class b_2 {
    /** The package. */
    public final c_2 a;
    /** The class name relative to the package. */
    public final c_2 b;
    public final boolean local;

    public b_2(c_2 packageFqName, c_2 relativeClassName, boolean local) {
        this.a = packageFqName;
        this.b = relativeClassName;
        this.local = local;
    }

    /** asSingleFqName(). */
    public c_2 a() {
        String pkg = a.asString();
        return new c_2(pkg.isEmpty() ? b.asString() : pkg + "." + b.asString());
    }

    /** asSingleFqName(). */
    public c_2 e() {
        return a();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a.equals(a) && ((b_2) o).b.equals(b) && ((b_2) o).local == local;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b.hashCode()) * 31 + (local ? 1 : 0);
    }

    @Override
    public String toString() {
        String pkg = a.asString().replace('.', '/');
        return pkg.isEmpty() ? b.asString() : pkg + "/" + b.asString();
    }
}
