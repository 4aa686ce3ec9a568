/*
 * Connects to the app set ID service through the ServiceClient base class. The overrides give the
 * base class the binder descriptor, the start action, the minimum service version and the feature
 * list it needs. createServiceInterface turns the connected binder into an AppSetServiceProxy. The
 * constructor passes every connection parameter straight to the base class.
 */
package app.export;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appset.AppSetFeatures;
import common.ComponentHolder;
import connection.ConnectedListener;
import connection.FailedListener;
import features.ApiFeature;
import services.ServiceClient;

public final class AppSetClient extends ServiceClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AppSetServiceProxy serviceProxy;
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            // queryLocalInterface returns an existing interface only when the service runs in this
            // process. If that interface is already an AppSetServiceProxy it is reused, otherwise
            // the binder is wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            serviceProxy = queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
        }
        return serviceProxy;
    }

    @Override
    public final boolean hasCompleteServiceImplementation() {
        return true;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return AppSetFeatures.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // This must stay equal to the descriptor queried in createServiceInterface, or local
        // lookups would stop matching.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.appset.service.START";
    }

    public AppSetClient(Context context, Looper looper, int i, ComponentHolder componentHolder, ConnectedListener connectedListener, FailedListener failedListener) {
        super(context, looper, i, componentHolder, connectedListener, failedListener);
    }
}
