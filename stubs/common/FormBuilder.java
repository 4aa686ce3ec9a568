package common;

/** Stands in for the consent SDK's form builder: reaches the component graph. */
public class FormBuilder {
    public final ComponentHolder components;

    public FormBuilder(ComponentHolder components) {
        this.components = components;
    }
}
