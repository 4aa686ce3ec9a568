/*
 * Click handler that dismisses a dialog and then opens the token of one selectedMedia entry as a
 * URI with an ACTION_VIEW intent.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

import java.util.ArrayList;

import app.model.Details;
import dialogs.AppDialog;

public final class OpenLinkListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppDialog dialog;
    public final int index;

    public OpenLinkListener(MainActivity mainActivity, AppDialog dialog, int i) {
        this.activity = mainActivity;
        this.dialog = dialog;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ArrayList arrayList = MainActivity.selectedMedia;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        this.dialog.dismiss();
        try {
            // The index selects the entry, and its token is parsed as the URI. Any failure is
            // printed and ignored, with the dialog already closed; for example, no app can handle
            // the intent, or the index is out of range.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Details) MainActivity.selectedMedia.get(i)).token)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
