package androidx.camera.camera2.internal.compat.quirk;

/** Stand-in for androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk (a device quirk marker). */
public class UseTorchAsFlashQuirk {
}
