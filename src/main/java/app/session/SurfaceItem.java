package app.session;

import android.view.Surface;

/** One output of a capture session (CameraX's OutputConfigurationCompat, library internal). */
public class SurfaceItem {
    public final Impl impl;

    public SurfaceItem(Impl impl) {
        this.impl = impl;
    }

    /** What the output holds. */
    public interface Impl {
        String getPhysicalCameraId();

        Surface getSurface();
    }
}
