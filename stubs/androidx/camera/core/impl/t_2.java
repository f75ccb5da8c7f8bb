package androidx.camera.core.impl;

import android.graphics.Rect;

import androidx.camera.core.q0_2;
import androidx.camera.core.z_2;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for CameraX's CameraControlInternal (obfuscated name as the app calls it). */
public interface t_2 {
    /** addInteropConfig. */
    void A(g0 config);

    /** setZoomRatio. */
    ListenableFuture C(float ratio);

    /** startFocusAndMetering. */
    ListenableFuture E0(z_2 action);

    /** getSensorRect. */
    Rect H();

    /** setFlashMode. */
    void K(int flashMode);

    /** enableTorch. */
    ListenableFuture X(boolean torch);

    /** getInteropConfig. */
    g0 c0();

    /** addZslConfig. */
    void i(m1_2 sessionConfigBuilder);

    /** setScreenFlash. */
    void k0(q0_2 screenFlash);

    /** clearInteropConfig. */
    void v0();
}
