package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.SessionConfig.SessionError (named with its binary name, as the app does). */
public enum SessionConfig$SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET,
    SESSION_ERROR_UNKNOWN
}
