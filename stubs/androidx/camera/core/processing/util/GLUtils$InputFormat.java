package androidx.camera.core.processing.util;

/** Stand-in for androidx.camera.core.processing.util.GLUtils.InputFormat (named with its binary name, as the app does). */
public enum GLUtils$InputFormat {
    DEFAULT,
    YUV
}
