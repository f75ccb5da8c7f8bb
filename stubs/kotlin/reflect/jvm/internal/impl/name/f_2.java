package kotlin.reflect.jvm.internal.impl.name;

/** Stand-in for kotlin-reflect's ClassId parsing helper (obfuscated name as the app calls it). */
public final class f_2 {
    private f_2() {
    }

    /** ClassId.fromString("pkg/Outer.Inner", isLocal). */
    public static b_2 g(String string, boolean isLocal) {
        String text = string == null ? "" : string;
        int slash = text.lastIndexOf('/');
        String pkg = slash < 0 ? "" : text.substring(0, slash).replace('/', '.');
        String relative = slash < 0 ? text : text.substring(slash + 1);
        return new b_2(new c_2(pkg), new c_2(relative), isLocal);
    }
}
