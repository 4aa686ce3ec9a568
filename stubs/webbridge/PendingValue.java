package webbridge;

/** Stands in for the ads SDK's bridge value waiting to be dispatched. */
public class PendingValue {
    public Object reference;
}
