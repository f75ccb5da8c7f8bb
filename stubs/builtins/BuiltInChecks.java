package builtins;

/** Stand-in for kotlin-reflect's built-in descriptor checks (R8-renamed); plain. */
public final class BuiltInChecks {
    private BuiltInChecks() {
    }

    public static boolean isBuiltIn(Object descriptor) {
        return false;
    }
}
