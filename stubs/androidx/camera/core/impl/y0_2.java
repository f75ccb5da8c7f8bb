package androidx.camera.core.impl;

import java.util.HashMap;

/** Stand-in for CameraX's MutableOptionsBundle (obfuscated name as the app calls it): options with their values. */
public final class y0_2 implements x0 {
    private final HashMap<c_2, Object> values = new HashMap<>();
    private final HashMap<c_2, Config.OptionPriority> priorities = new HashMap<>();

    private y0_2() {
    }

    /** create. */
    public static y0_2 c() {
        return new y0_2();
    }

    /** insertOption. */
    public void e(c_2 option, Config.OptionPriority priority, Object value) {
        values.put(option, value);
        priorities.put(option, priority);
    }
}
