package common;

/** Stands in for the consent SDK's form factory: the providers a form is made from. */
public class FormFactory {
    public FormFactory(InstanceProvider appProvider, LazyProvider formProvider, LazyProvider webViewProvider, FormConfig formConfig, DelegateProvider delegateProvider, LazyProvider handlerProvider) {
    }
}
