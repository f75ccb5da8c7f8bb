package camera;

import android.hardware.camera2.CaptureRequest;

/** Stand-in for CameraX's Camera2 capture request option keys (plain: no option object is made). */
public final class CaptureOptions {
    private CaptureOptions() {
    }

    public static androidx.camera.core.impl.c_2 createOption(CaptureRequest.Key<?> key) {
        return null;
    }
}
