package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Stand-in for androidx.camera.core.SurfaceRequest as the app names it: no camera draws into the surface here. */
public class SurfaceRequest {
    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /** provideSurface: the result listener is not told (no camera uses the surface). */
    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
    }
}
