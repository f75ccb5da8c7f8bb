package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.v_2;
import androidx.concurrent.futures.h_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's SurfaceRequest (obfuscated name as the app calls it): b the resolution, c the camera,
 * i the completer told when the surface is to be recreated; c() says no surface will be provided.
 */
public class z1_2 {
    public final Size b;
    public final v_2 c;
    public final h_2 i = new h_2();
    private boolean willNotProvide;

    public z1_2(Size resolution, v_2 camera) {
        this.b = resolution;
        this.c = camera;
    }

    /** willNotProvideSurface. */
    public boolean c() {
        if (willNotProvide) {
            return false;
        }
        willNotProvide = true;
        return true;
    }

    /** provideSurface: no camera draws into it here; the result callback is not told. */
    public void a(Surface surface, Executor executor, Object resultListener) {
    }
}
