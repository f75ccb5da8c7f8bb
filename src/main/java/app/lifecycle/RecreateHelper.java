package app.lifecycle;

import java.lang.reflect.Method;

/** Reflective handles on ActivityThread's stop methods (none on this host). */
public final class RecreateHelper {
    public static Method stopWithReasonMethod;
    public static Method stopMethod;

    private RecreateHelper() {
    }
}
