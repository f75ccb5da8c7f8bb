package androidx.camera.core;

/** Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (obfuscated name as the app calls it). */
public interface y1_2 {
    /** onTransformationInfoUpdate. */
    void b(k_2 info);
}
