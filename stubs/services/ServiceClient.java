package services;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import common.ComponentHolder;
import connection.ConnectedListener;
import connection.FailedListener;
import features.ApiFeature;

/** Stands in for Play-services' GmsClient: a client bound to a remote service, described by its subclass. */
public abstract class ServiceClient {
    /**
     * Every argument is dropped and nothing connects, unlike GmsClient.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ComponentHolder settings, ConnectedListener connectedListener, FailedListener failedListener) {
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract boolean hasCompleteServiceImplementation();

    public abstract ApiFeature[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract int getMinApkVersion();

    public abstract String getStartAction();
}
