package common;

import java.util.function.Supplier;

/**
 * Stands in for the consent SDK's delegate factory: provides what its delegate provides, or, when
 * made from a source, the source's value.
 */
public class DelegateProvider implements Supplier {
    public Supplier delegate;
    public final int kind;

    public DelegateProvider() {
        this.kind = 0;
    }

    public DelegateProvider(Supplier source, int kind) {
        this.delegate = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
