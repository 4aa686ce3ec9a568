/*
 * Stand-in for the ads SDK's remote mediation callback.
 */
package mediation;

import android.os.RemoteException;

public interface RemoteCallback {
    void notifyError(int code) throws RemoteException;
}
