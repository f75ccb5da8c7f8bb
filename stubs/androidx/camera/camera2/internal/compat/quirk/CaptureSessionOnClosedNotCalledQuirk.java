package androidx.camera.camera2.internal.compat.quirk;

/** Stand-in for androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk (a device quirk marker). */
public class CaptureSessionOnClosedNotCalledQuirk {
}
