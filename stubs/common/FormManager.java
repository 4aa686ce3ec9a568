package common;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** Stands in for the consent SDK's form manager: the form available now and the builder of forms. */
public class FormManager {
    public final AtomicReference availableForm = new AtomicReference();
    public final Supplier builderProvider;

    public FormManager(Supplier builderProvider) {
        this.builderProvider = builderProvider;
    }
}
