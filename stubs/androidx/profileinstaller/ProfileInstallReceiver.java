package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for androidx.profileinstaller's ProfileInstallReceiver: a receiver whose result code
 * reports the outcome; on the JVM host there is no ART profile to install, so a broadcast is
 * answered with no result.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
