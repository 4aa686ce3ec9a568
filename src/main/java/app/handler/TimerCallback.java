/*
 * Handles messages for a screen's handler according to mode. Only mode 2 acts: it opens
 * MainActivity from the held activity and finishes that activity, so Back does not return to it.
 * Any other mode leaves the message unhandled.
 */
package app.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

/** The messages of a screen's TimerQueue. Mode 2: the splash has waited, the main hub comes. */
public class TimerCallback implements Handler.Callback {

    private final Activity activity;
    private final int mode;

    public TimerCallback(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (mode) {
            case 2:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                // Returning true tells the Handler that the message is handled, so its own
                // handleMessage is skipped; returning false lets that run.
                return true;
            default:
                return false;
        }
    }
}
