package app.lifecycle;

/** Stands in for androidx.lifecycle's LiveData: a value, and a posted value waiting under the lock. */
public class LiveDataHolder {
    public static final Object NOT_SET = new Object();
    public final Object lock = new Object();
    public volatile Object pendingValue = NOT_SET;
    public int version;

    /**
     * Keeps no value, unlike LiveData.
     */
    public void setValue(Object newValue) {
        version++;
    }
}
