package common;

import java.util.function.Supplier;

/**
 * Stands in for the consent SDK's delegate factory: provides what its delegate provides, or, when
 * made from a source, the source's value.
 */
public class DelegateProvider implements Supplier {
    public Supplier delegate;

    public DelegateProvider() {
    }

    public DelegateProvider(Supplier source, int kind) {
        this.delegate = source;
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
