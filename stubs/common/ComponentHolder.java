package common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

/**
 * Stands in for the consent SDK's component graph (one per process) and for Play-services'
 * ClientSettings: the providers of the shared pieces.
 */
public class ComponentHolder {
    private static ComponentHolder instance;
    public Object appProvider;
    public Object consentInfoProvider;
    public Object formManagerProvider;
    public Object webViewProvider;
    public Object formConfig;
    public Object handlerProvider;
    public Object executorProvider;

    public static synchronized ComponentHolder from(Context context) {
        if (instance == null) {
            instance = new ComponentHolder();
            instance.appProvider = new InstanceProvider((Application) context.getApplicationContext());
            instance.handlerProvider = LazyProvider.of(() -> new Handler(Looper.getMainLooper()));
            instance.executorProvider = LazyProvider.of(Executors::newSingleThreadExecutor);
        }
        return instance;
    }
}
