package common;

import java.util.function.Supplier;

/** Stands in for the consent SDK's instance factory: provides one fixed object. */
public class InstanceProvider implements Supplier {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
