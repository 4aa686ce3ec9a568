package common;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import refs.ResourceReference;

/** Stands in for Glide's ActiveResources: active resources by key, dropped when collected. */
public class ReferenceTracker {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Map active = new HashMap();

    public synchronized void cleanup(ResourceReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}
