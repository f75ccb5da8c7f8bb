package kotlin.reflect.jvm.internal.impl.name;

/** Stand-in for kotlin-reflect's Name (obfuscated name as the app calls it). */
public final class g_2 {
    private final String name;
    private final boolean special;
    /** isSpecial. */
    public final boolean b;

    private g_2(String name, boolean special) {
        this.name = name;
        this.special = special;
        this.b = special;
    }

    /** identifier(name). */
    public static g_2 e(String name) {
        return new g_2(name, false);
    }

    /** isValidIdentifier(name). */
    public static boolean f(String name) {
        if (name.isEmpty() || name.startsWith("<")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.' || c == '/' || c == '\\') {
                return false;
            }
        }
        return true;
    }

    /** asString(). */
    public String c() {
        return name;
    }

    /** identifier(name). */
    public static g_2 d(String name) {
        return new g_2(name, false);
    }

    /** special(name). */
    public static g_2 special(String name) {
        // This stub does no check, whereas kotlin-reflect's Name.special throws
        // IllegalArgumentException for a name that does not start with '<'.
        return new g_2(name, true);
    }

    /** asString(). */
    public String b() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).name.equals(name) && ((g_2) o).special == special;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
