package androidx.camera.core.impl;

/** Stand-in for a CameraX use-case config interface (obfuscated name as the app calls it); c0 is one of its options. */
public interface q_2 extends j1_2 {
    c_2 c0 = new c_2("camerax.core.useCase.captureOption", Object.class, null);
}
