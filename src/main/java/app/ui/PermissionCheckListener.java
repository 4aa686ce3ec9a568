/*
 * Click handler that asks PermissionHelper for the activity's permissions and passes a
 * PermissionAction with the same mode. Once the permissions are granted, mode 0 leads to
 * SelectOptionActivity and any other mode to SavedVideoActivity; if they are denied, a toast is
 * shown.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

import permissions.PermissionHelper;

public final class PermissionCheckListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int mode;

    public PermissionCheckListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        switch (mode) {
            case 0:
                mainActivity = this.activity;
                PermissionHelper.request(mainActivity, mainActivity.permissions, null, new PermissionAction(this, 0));
                return;
            default:
                mainActivity = this.activity;
                PermissionHelper.request(mainActivity, mainActivity.permissions, null, new PermissionAction(this, 1));
                return;
        }
    }
}
