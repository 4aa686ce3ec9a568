package app.remote;

import android.os.IBinder;

/** Stands in for Play-services' base binder proxy: the remote binder and its interface descriptor. */
public class RemoteBinder {
    public final IBinder remote;
    public final String descriptor;

    public RemoteBinder(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
