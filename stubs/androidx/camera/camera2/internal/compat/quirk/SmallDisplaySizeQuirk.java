package androidx.camera.camera2.internal.compat.quirk;

/** Stand-in for androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk (a device quirk marker). */
public class SmallDisplaySizeQuirk {
}
