package graphics;

import java.util.function.Supplier;

import common.ConsentForm;
import common.FormComponent;
import common.InstanceProvider;
import common.LazyProvider;

/** Stands in for the consent SDK's consent-form factory: makes a form from the shared providers. */
public class SearchParams implements Supplier {
    public final InstanceProvider appProvider;
    public final LazyProvider executorProvider;
    public final LazyProvider formProvider;
    public final LazyProvider handlerProvider;
    public final InstanceProvider specProvider;
    public final FormComponent component;

    public SearchParams(InstanceProvider appProvider, LazyProvider executorProvider, LazyProvider formProvider, LazyProvider handlerProvider, InstanceProvider specProvider, FormComponent component) {
        this.appProvider = appProvider;
        this.executorProvider = executorProvider;
        this.formProvider = formProvider;
        this.handlerProvider = handlerProvider;
        this.specProvider = specProvider;
        this.component = component;
    }

    @Override
    public Object get() {
        return new ConsentForm();
    }
}
