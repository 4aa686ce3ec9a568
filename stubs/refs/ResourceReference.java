package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stands in for Glide's ActiveResources.ResourceWeakReference: a weak reference to an active resource under its key. */
public class ResourceReference extends WeakReference {
    public final Object key;

    public ResourceReference(Object key, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        // Unlike Glide's reference, no strong resource or cacheable flag is kept beside the key.
        this.key = key;
    }
}
