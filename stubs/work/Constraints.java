package work;

/**
 * Stands in for androidx.work.Constraints with public fields; requiredNetworkType is the network
 * enum's ordinal plus one (1 not required, 2 connected, 3 unmetered, 4 not roaming, 5 metered,
 * 6 temporarily unmetered).
 */
public final class Constraints {
    public int requiredNetworkType = 1;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
}
