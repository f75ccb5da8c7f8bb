package androidx.camera.core.impl;

import app.futures.ListenableFuture;

/** Stand-in for an obfuscated CameraX class with a future (name as the app calls it). */
public interface i0_2 {
    ListenableFuture c();
}
