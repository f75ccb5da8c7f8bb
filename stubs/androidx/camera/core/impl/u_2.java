package androidx.camera.core.impl;

import java.util.concurrent.Executor;

import androidx.camera.camera2.internal.m_2;

/** Stand-in for CameraX's camera internals as the app calls them (obfuscated name): control hook and camera info. */
public interface u_2 {
    /** addSessionCameraCaptureCallback. */
    void b(Executor executor, m_2 callback);

    /** getSensorRotationDegrees. */
    int a();

    /** getLensFacing. */
    int g();
}
