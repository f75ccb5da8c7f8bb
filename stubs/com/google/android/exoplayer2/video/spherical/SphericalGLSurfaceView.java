package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's SphericalGLSurfaceView (field names as the app calls them). */
public class SphericalGLSurfaceView extends GLSurfaceView {
    public final CopyOnWriteArrayList<Object> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;

    /**
     * Sets no renderer, unlike ExoPlayer's view, which installs one here.
     */
    public SphericalGLSurfaceView(Context context) {
        super(context);
    }
}
