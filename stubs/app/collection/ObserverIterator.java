package app.collection;

import java.util.Iterator;

/** Stands in for androidx.arch.core's SafeIterableMap iterator over observer entries. */
public class ObserverIterator implements Iterator {
    /**
     * Map changes mid-loop throw here, unlike SafeIterableMap.
     */
    private final Iterator entries;

    public ObserverIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
