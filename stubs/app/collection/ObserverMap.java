package app.collection;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** Stands in for androidx.arch.core's SafeIterableMap: observers in the order they were added. */
public class ObserverMap implements Iterable {
    public final LinkedHashMap entries = new LinkedHashMap();

    @Override
    public Iterator iterator() {
        return new ObserverIterator(entries.entrySet().iterator());
    }
}
