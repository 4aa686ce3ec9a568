package common;

/** Stands in for the consent SDK's form component: the form provider and its factory. */
public class FormComponent {
    public final LazyProvider formProvider;
    public final FormFactory factory;

    public FormComponent(LazyProvider formProvider, FormFactory factory) {
        this.formProvider = formProvider;
        this.factory = factory;
    }
}
