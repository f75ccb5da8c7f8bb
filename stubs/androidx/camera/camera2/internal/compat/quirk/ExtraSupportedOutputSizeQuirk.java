package androidx.camera.camera2.internal.compat.quirk;

/** Stand-in for androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk (a device quirk marker). */
public class ExtraSupportedOutputSizeQuirk {
}
