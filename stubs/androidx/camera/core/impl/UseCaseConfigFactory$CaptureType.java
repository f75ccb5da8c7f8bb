package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.UseCaseConfigFactory.CaptureType (named with its binary name, as the app does). */
public enum UseCaseConfigFactory$CaptureType {
    METERING_REPEATING
}
