package common;

import java.util.function.Supplier;

/** Stands in for the consent SDK's double-checked lazy provider: asks its source once, then keeps the value. */
public class LazyProvider implements Supplier {
    private Supplier source;
    private volatile Object value;

    private LazyProvider(Supplier source) {
        this.source = source;
    }

    public static LazyProvider of(Supplier source) {
        return source instanceof LazyProvider ? (LazyProvider) source : new LazyProvider(source);
    }

    @Override
    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = source.get();
                    source = null;
                }
            }
        }
        return value;
    }
}
