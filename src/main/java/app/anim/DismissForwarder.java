/*
 * Forwards a dialog dismissal to the owning fragment's onDismiss. It passes the fragment's own
 * dialog field rather than the interface argument, and does nothing once that field is null.
 */
package app.anim;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment owner;

    public DismissForwarder(BaseDialogFragment baseDialogFragment) {
        this.owner = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface di) {
        BaseDialogFragment baseDialogFragment = this.owner;
        Dialog dialog = baseDialogFragment.dialog;
        if (dialog != null) {
            baseDialogFragment.onDismiss(dialog);
        }
    }
}
