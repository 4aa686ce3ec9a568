package common;

/** Stands in for the consent SDK's form component: the form provider and its factory. */
public class FormComponent {
    public FormComponent(LazyProvider formProvider, FormFactory factory) {
    }
}
