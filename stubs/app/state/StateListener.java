package app.state;

import android.os.RemoteException;

/**
 * Stands in for the library listeners MultiModeCallback implements: a position hook and the
 * Play-services remote call (client, completion) it sends over a binder.
 */
public interface StateListener {
    void onPositionChanged(int position);

    void sendParcel(Object client, Object completion) throws RemoteException;
}
