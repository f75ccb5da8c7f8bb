package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.camera.core.impl.Quirks: get answers the listed quirk of a class, or null. */
public class Quirks {
    private final List<Object> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
