package kotlin.reflect.jvm.internal.impl.name;

/** Stand-in for kotlin-reflect's Name as the app names it directly. */
public final class Name {
    private final String name;

    private Name(String name) {
        this.name = name;
    }

    /** special(name). */
    public static Name g(String name) {
        return new Name(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
