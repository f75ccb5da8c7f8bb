package androidx.camera.core.impl;

import androidx.camera.camera2.internal.m_2;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraControlInternal capture-callback hook (obfuscated name as the app calls it). */
public interface u_2 {
    /** addSessionCameraCaptureCallback. */
    void b(Executor executor, m_2 callback);
}
