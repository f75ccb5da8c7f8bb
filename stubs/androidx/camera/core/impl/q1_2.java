package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's SessionConfig.ValidatingBuilder (obfuscated name as the app calls it): collects session configs. */
public class q1_2 {
    private final List<r1> configs = new ArrayList<>();

    /** add. */
    public void g(r1 sessionConfig) {
        configs.add(sessionConfig);
    }
}
