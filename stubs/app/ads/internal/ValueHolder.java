package app.ads.internal;

/** Stands in for Guava's MoreObjects.ToStringHelper.ValueHolder: one value in a linked list. */
public final class ValueHolder {
    /**
     * No name field, unlike Guava's ValueHolder.
     */
    public Object value;
    public ValueHolder next;

    public ValueHolder(int kind) {
    }
}
