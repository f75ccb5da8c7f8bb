package camera;

import androidx.camera.core.impl.p_2;
import androidx.camera.core.t0_2;

import capture.TimestampedCaptureResult;

/** Stand-in for CameraX's CameraCaptureResultImageInfo (R8-renamed): the image info of a capture result. */
public final class CaptureResultImageInfo implements t0_2 {
    public final TimestampedCaptureResult result;
    /** The capture result as CameraX's CameraCaptureResult. */
    public final p_2 captureResult;

    public CaptureResultImageInfo(TimestampedCaptureResult result) {
        this.result = result;
        this.captureResult = result;
    }

    @Override
    public long getTimestamp() {
        return result.timestamp;
    }
}
