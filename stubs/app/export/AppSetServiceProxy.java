package app.export;

import android.os.IBinder;
import android.os.IInterface;

/** Stands in for play-services-appset's IAppSetService proxy: wraps the remote binder. */
public class AppSetServiceProxy implements IInterface {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
