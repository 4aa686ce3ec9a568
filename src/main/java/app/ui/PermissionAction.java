/*
 * Permission result callback paired with PermissionCheckListener, whose mode it shares. When
 * permission is granted, mode 0 initializes MyApplication and opens SelectOptionActivity; any
 * other mode opens SavedVideoActivity. When it is denied, both modes show the same short toast.
 * The listener passed in must be a PermissionCheckListener, or the cast in onGranted throws.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quatanix.anniversaryvideo.Activity.SavedVideoActivity;
import com.quatanix.anniversaryvideo.Activity.SelectOptionActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import permissions.BaseAction;

public final class PermissionAction extends BaseAction {
    public final View.OnClickListener listener;
    public final int mode;

    public PermissionAction(View.OnClickListener onClickListener, int i) {
        super(0);
        this.mode = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onGranted() {
        switch (mode) {
            case 0:
                // Application initialization runs before SelectOptionActivity starts, so that
                // screen starts only after init has returned.
                MyApplication.instance.init();
                PermissionCheckListener onCl = (PermissionCheckListener) this.listener;
                onCl.activity.startActivity(new Intent(onCl.activity, SelectOptionActivity.class));
                return;
            default:
                PermissionCheckListener listener = (PermissionCheckListener) this.listener;
                listener.activity.startActivity(new Intent(listener.activity, SavedVideoActivity.class));
                return;
        }

    }

    @Override
    public final void onDenied(Context context) {
        switch (mode) {
            case 0:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                return;
        }

    }
}
