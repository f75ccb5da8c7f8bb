package com.bumptech.glide.manager;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Stand-in for an R8-merged class under Glide's manager package that the app uses as a camera image reader, as the
 * media picker's state holder (b: the picks go to the mixed-media compose screen, c: the chat screen, d: the chat
 * limit state) and as the state the application's FloatWindowLifecycleCallbacks follow (c: the floating web window's
 * controller). Plain: there is no camera image reader here.
 */
public class v_2 {
    public boolean b;
    public Object c;
    public Object d;

    /** getImageFormat. */
    public int A() {
        return 0;
    }

    /** acquireLatestImage. */
    public androidx.camera.core.v0_2 C() {
        return null;
    }

    /** setOnImageAvailableListener. */
    public void D(Object listener, Executor executor) {
    }

    /** getMaxImages. */
    public int b() {
        return 0;
    }

    public void close() {
    }

    public int getHeight() {
        return 0;
    }

    public Surface getSurface() {
        return null;
    }

    /** acquireNextImage. */
    public androidx.camera.core.v0_2 h() {
        return null;
    }

    /** getWidth. */
    public int j() {
        return 0;
    }

    /** clearOnImageAvailableListener. */
    public void l() {
    }

    /** The app came to the front from elsewhere than the launcher (plain: nothing to do here). */
    public static void c(v_2 holder) {
    }
}
