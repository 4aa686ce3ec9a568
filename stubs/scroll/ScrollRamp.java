package scroll;

/** Stands in for androidx.core's AutoScrollHelper.ClampedScroller: the ramp-up / ramp-down of an auto-scroll. */
public class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocity;

    /** 0 before start, rising to 0.5 over the ramp-up, then from 1 - stopValue towards 1 after stopTime. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * constrain((currentTime - startTime) / (float) rampUpDuration);
        }
        // The full rampDownDuration is used; androidx caps the ramp-down at the time elapsed since
        // start.
        return (1.0f - stopValue) + stopValue * constrain((currentTime - stopTime) / (float) rampDownDuration);
    }

    private static float constrain(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
