package camera;

import capture.TimestampedCaptureResult;

/** Stand-in for CameraX's CameraCaptureResultImageInfo: image info read from a capture result. */
public final class CaptureResultImageInfo {
    public final TimestampedCaptureResult result;

    public CaptureResultImageInfo(TimestampedCaptureResult result) {
        this.result = result;
    }

    public long getTimestamp() {
        return result.timestamp;
    }
}
