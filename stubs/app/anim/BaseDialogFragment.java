package app.anim;

import android.app.Dialog;
import android.content.DialogInterface;

/** Stands in for androidx.fragment's DialogFragment: the dialog it shows and its dismiss/cancel hooks. */
public class BaseDialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public Dialog dialog;
    public boolean showsDialog = true;
    public DialogInterface.OnDismissListener dismissListener = new DismissForwarder(this);

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /**
     * Only closes a dialog still showing; DialogFragment also removes the fragment.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
