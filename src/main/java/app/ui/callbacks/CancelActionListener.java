/*
 * Dialog cancel listener whose actionId decides how the target is cast and handled. Id 0 clears
 * TrimAudioActivity's dialogShowing flag, id 1 calls DebugMenuDialog.onDismissed, and any other id
 * forwards to the BaseDialogFragment's onCancel. A target of the wrong type for its id fails with
 * ClassCastException.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;

import app.anim.BaseDialogFragment;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;

import debugmenu.DebugMenuDialog;

public final class CancelActionListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int actionId;

    public CancelActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                ((TrimAudioActivity) this.target).dialogShowing = false;
                break;
            case 1:
                ((DebugMenuDialog) this.target).onDismissed();
                break;
            default:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                Dialog dialog = baseDialogFragment.dialog;
                // The fragment is told only when it holds a dialog; with none, the cancel is
                // ignored.
                if (dialog != null) {
                    baseDialogFragment.onCancel(dialog);
                }
                break;
        }
    }
}
