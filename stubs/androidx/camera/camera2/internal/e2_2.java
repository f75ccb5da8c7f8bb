package androidx.camera.camera2.internal;

import androidx.camera.core.impl.m1_2;

/** Stand-in for an obfuscated camera2 callback interface (name as the app calls it). */
public interface e2_2 {
    void i(m1_2 value);
}
