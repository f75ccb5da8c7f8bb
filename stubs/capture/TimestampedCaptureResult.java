package capture;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.impl.p_2;

/**
 * Stand-in for CameraX's camera capture result with a tag bundle and timestamp (R8-renamed). No camera reports
 * states here: they are unknown.
 */
public final class TimestampedCaptureResult implements p_2 {
    public final Object captureResult;
    public final Object tagBundle;
    public final long timestamp;

    public TimestampedCaptureResult(Object captureResult, Object tagBundle, long timestamp) {
        this.captureResult = captureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public CameraCaptureMetaData$AwbState b() {
        return CameraCaptureMetaData$AwbState.UNKNOWN;
    }

    @Override
    public CameraCaptureMetaData$AeState c() {
        return CameraCaptureMetaData$AeState.UNKNOWN;
    }

    @Override
    public CameraCaptureMetaData$AfState e() {
        return CameraCaptureMetaData$AfState.UNKNOWN;
    }
}
