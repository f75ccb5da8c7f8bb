package androidx.camera.core.impl;

import android.view.Surface;
import androidx.camera.core.v0_2;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's ImageReaderProxy (obfuscated name as the app calls it). */
public interface t0_2 {
    /** getImageFormat. */
    int A();

    /** acquireLatestImage. */
    v0_2 C();

    /** setOnImageAvailableListener. */
    void D(s0_2 listener, Executor executor);

    /** getWidth. */
    int b();

    void close();

    int getHeight();

    Surface getSurface();

    /** acquireNextImage. */
    v0_2 h();

    /** getMaxImages. */
    int j();

    /** clearOnImageAvailableListener. */
    void l();
}
