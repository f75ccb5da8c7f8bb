package app.ui;

/**
 * The ramp of an auto-scroll (AutoScrollHelper's clamped scroller): it ramps up to the target velocity over
 * rampUpDuration and, after being stopped, ramps down over the effective ramp-down time.
 */
public final class ScrollState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocityX;
    public float targetVelocityY;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public int effectiveRampDown;

    private static float constrain(float value, float min, float max) {
        return value > max ? max : (value < min ? min : value);
    }

    /** The ramp value (0..1) at the given time. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            long elapsedSinceStart = currentTime - startTime;
            return 0.5f * constrain(elapsedSinceStart / (float) Math.max(1, rampUpDuration), 0f, 1f);
        }
        long elapsedSinceEnd = currentTime - stopTime;
        return (1f - stopValue) + stopValue * constrain(elapsedSinceEnd / (float) Math.max(1, effectiveRampDown), 0f, 1f);
    }
}
