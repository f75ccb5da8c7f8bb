package androidx.camera.core.impl;

import app.futures.ListenableFuture;

/** Stand-in for CameraX's DeferrableSurface (obfuscated name as the app calls it). */
public interface i0_2 {
    /** close. */
    void a();

    /** getSurface: the future of its surface. */
    ListenableFuture c();
}
