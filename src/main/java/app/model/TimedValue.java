package app.model;

public final class TimedValue {
    public String name;
    public long timestamp;

    /**
     * An unset value is marked with timestamp -1, not the 0 that the int constructor leaves.
     */
    public TimedValue() {
        this.name = null;
        this.timestamp = -1;
    }

    public TimedValue(String str, long j) {
        this.name = str;
        this.timestamp = j;
    }

    // Leaves both fields at their defaults (null and 0).
    public TimedValue(int i) {
    }
}
