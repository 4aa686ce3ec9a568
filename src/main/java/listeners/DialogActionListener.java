/*
 * Holds the dialog and the activity it belongs to, so one click can close both, the dialog first.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;

/** The cancel button of the start-title dialog: closes the dialog and leaves the title screen. */
public final class DialogActionListener implements View.OnClickListener {
    public final StartTitleActivity activity;
    public final Dialog dialog;

    public DialogActionListener(StartTitleActivity activity, int mode, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so it is no longer showing when the activity's
        // window goes away.
        dialog.dismiss();
        activity.finish();
    }
}
