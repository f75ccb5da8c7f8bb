package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraCaptureMetaData.AwbState (named with its binary name, as the app does). */
public enum CameraCaptureMetaData$AwbState {
    UNKNOWN,
    CONVERGED
}
