package androidx.camera.core;

import android.util.Size;
import androidx.concurrent.futures.h_2;

/**
 * Stand-in for CameraX's SurfaceRequest (obfuscated name as the app calls it): b the resolution, i the completer told
 * when the surface is to be recreated; c says no surface will be provided.
 */
public class z1_2 {
    public final Size b;
    public final h_2 i = new h_2();
    private boolean willNotProvide;

    public z1_2(Size resolution) {
        this.b = resolution;
    }

    /** willNotProvideSurface. */
    public boolean c() {
        if (willNotProvide) {
            return false;
        }
        willNotProvide = true;
        return true;
    }
}
