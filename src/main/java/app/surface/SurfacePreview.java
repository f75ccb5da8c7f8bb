package app.surface;

import android.view.SurfaceView;

/** A preview shown in a SurfaceView. */
public class SurfacePreview {
    public SurfaceView surfaceView;
    public SurfaceBinding binding;
}
