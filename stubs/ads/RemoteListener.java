/*
 * Stand-in for the ads SDK's remote ad-load listener.
 */
package ads;

import android.os.RemoteException;

public interface RemoteListener {
    void notifyError(int code) throws RemoteException;
}
