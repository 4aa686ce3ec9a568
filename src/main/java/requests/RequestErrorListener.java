/*
 * Keeps the wait dialog of the screen that issued the request; on failure it logs through Volley's
 * debug log and closes that dialog.
 */
package requests;

import android.app.ProgressDialog;

import com.android.volley.VolleyLog;

import app.network.RequestFinishedListener;

/** The pack-list requests' error listener: it logs the failure and closes the screen's wait dialog. */
public class RequestErrorListener implements RequestFinishedListener {

    private final ProgressDialog waitDialog;

    public RequestErrorListener(ProgressDialog waitDialog) {
        this.waitDialog = waitDialog;
    }

    @Override
    public void onFinished() {
        VolleyLog.d("Error: the request failed");
        // The isShowing check makes a second call, or a call after the dialog has closed, do
        // nothing.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
