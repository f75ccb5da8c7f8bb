package androidx.camera.core.impl;

/** Stand-in for CameraX's CameraCaptureResult (obfuscated name as the app calls it). */
public interface p_2 {
    /** getAwbState. */
    CameraCaptureMetaData$AwbState b();

    /** getAeState. */
    CameraCaptureMetaData$AeState c();

    /** getAfState. */
    CameraCaptureMetaData$AfState e();
}
