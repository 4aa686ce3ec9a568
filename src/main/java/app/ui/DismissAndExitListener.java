/*
 * Click handler that dismisses a dialog and then calls finishAffinity on the activity. That
 * finishes this activity and every activity below it in the same task that shares its affinity.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

import java.util.ArrayList;

import dialogs.AppDialog;

public final class DismissAndExitListener implements View.OnClickListener {

    public final MainActivity activity;

    public final AppDialog dialog;

    public DismissAndExitListener(MainActivity mainActivity, AppDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = MainActivity.selectedMedia;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // The dialog is dismissed first, while the activity that owns its window has not yet
        // started finishing.
        this.dialog.dismiss();
        mainActivity.finishAffinity();
    }
}
