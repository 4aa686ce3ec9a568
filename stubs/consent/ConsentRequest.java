/*
 * Stand-in for the consent SDK's pending "load and show the form if required" request.
 */
package consent;

import android.app.Activity;

import callbacks.ActivityCallback;

public class ConsentRequest {
    public Activity activity;
    public ActivityCallback callback;
}
