/*
 * Stand-in for the ads SDK's remote listener of a list of results.
 */
package ads;

import android.os.RemoteException;

import java.util.List;

public interface ResultListener {
    void onResults(List results) throws RemoteException;
}
