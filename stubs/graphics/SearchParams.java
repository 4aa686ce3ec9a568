package graphics;

import java.util.function.Supplier;

import common.ConsentForm;
import common.FormComponent;
import common.InstanceProvider;
import common.LazyProvider;

/** Stands in for the consent SDK's consent-form factory: makes a form from the shared providers. */
public class SearchParams implements Supplier {
    public SearchParams(InstanceProvider appProvider, LazyProvider executorProvider, LazyProvider formProvider, LazyProvider handlerProvider, InstanceProvider specProvider, FormComponent component) {
    }

    @Override
    public Object get() {
        return new ConsentForm();
    }
}
