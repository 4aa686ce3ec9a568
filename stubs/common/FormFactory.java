package common;

/** Stands in for the consent SDK's form factory: the providers a form is made from. */
public class FormFactory {
    public final InstanceProvider appProvider;
    public final LazyProvider formProvider;
    public final LazyProvider webViewProvider;
    public final FormConfig formConfig;
    public final DelegateProvider delegateProvider;
    public final LazyProvider handlerProvider;

    public FormFactory(InstanceProvider appProvider, LazyProvider formProvider, LazyProvider webViewProvider, FormConfig formConfig, DelegateProvider delegateProvider, LazyProvider handlerProvider) {
        this.appProvider = appProvider;
        this.formProvider = formProvider;
        this.webViewProvider = webViewProvider;
        this.formConfig = formConfig;
        this.delegateProvider = delegateProvider;
        this.handlerProvider = handlerProvider;
    }
}
