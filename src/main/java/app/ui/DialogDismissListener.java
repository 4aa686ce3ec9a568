/*
 * Click handler that dismisses its dialog; both mode values end in the same dismiss call.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

import java.util.ArrayList;

import dialogs.AppDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final AppDialog dialog;
    public final int mode;

    public DialogDismissListener(AppDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other value run identical steps, so the mode passed to the constructor
        // does not change the outcome.
        switch (mode) {
            case 0:
                ArrayList arrayList = MainActivity.selectedMedia;
                this.dialog.dismiss();
                return;
            default:
                ArrayList arrayList2 = MainActivity.selectedMedia;
                this.dialog.dismiss();
                return;
        }
    }
}
