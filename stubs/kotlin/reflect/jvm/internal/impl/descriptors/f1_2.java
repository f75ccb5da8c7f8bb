package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's Visibility (obfuscated name as the app calls it; plain). */
public abstract class f1_2 {
    private final String name;
    private final boolean isPublicAPI;

    protected f1_2(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    /** compareTo(visibility): null when not comparable. */
    public Integer a(f1_2 visibility) {
        return this == visibility ? 0 : null;
    }

    /** getInternalDisplayName(). */
    public String b() {
        return name;
    }

    /** normalize(). */
    public f1_2 c() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
