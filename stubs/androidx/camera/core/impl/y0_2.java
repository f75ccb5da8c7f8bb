package androidx.camera.core.impl;

import java.util.TreeMap;

/** Stand-in for CameraX's MutableOptionsBundle (obfuscated name as the app calls it): options with their values. */
public final class y0_2 extends d1_2 implements x0 {
    private y0_2() {
        super(new TreeMap<>(ORDER), new TreeMap<>(ORDER));
    }

    /** create. */
    public static y0_2 c() {
        return new y0_2();
    }

    /** insertOption. */
    public void e(c_2 option, Config$OptionPriority priority, Object value) {
        values.put(option, value);
        priorities.put(option, priority);
    }
}
