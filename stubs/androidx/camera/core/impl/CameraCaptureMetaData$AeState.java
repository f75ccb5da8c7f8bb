package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraCaptureMetaData.AeState (named with its binary name, as the app does). */
public enum CameraCaptureMetaData$AeState {
    UNKNOWN,
    CONVERGED
}
