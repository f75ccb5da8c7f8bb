package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraCaptureMetaData.AfState (named with its binary name, as the app does). */
public enum CameraCaptureMetaData$AfState {
    UNKNOWN,
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
