package capture;

/** Stand-in for CameraX's camera capture result with a tag bundle and timestamp (R8-renamed). */
public final class TimestampedCaptureResult {
    public final Object captureResult;
    public final Object tagBundle;
    public final long timestamp;

    public TimestampedCaptureResult(Object captureResult, Object tagBundle, long timestamp) {
        this.captureResult = captureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
