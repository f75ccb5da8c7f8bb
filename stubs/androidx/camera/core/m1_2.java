package androidx.camera.core;

/** Stand-in for CameraX's MetadataImageReader (obfuscated name as the app calls it): an image reader proxy. */
public interface m1_2 extends androidx.camera.core.impl.t0_2 {
}
