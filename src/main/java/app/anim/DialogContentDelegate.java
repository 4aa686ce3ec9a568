/*
 * Finds child views for a dialog fragment. The wrapped container is asked first when it reports
 * dialog content. Otherwise the lookup falls back to the owner's dialog, and gives null while no
 * dialog exists.
 */
package app.anim;

import android.app.Dialog;
import android.view.View;

import app.container.ViewContainer;

public final class DialogContentDelegate extends ViewContainer {
    public final BaseDialogFragment dialogOwner;
    public final ViewContainer delegate;

    public DialogContentDelegate(BaseDialogFragment baseDialogFragment, RequestListener requestListener) {
        this.dialogOwner = baseDialogFragment;
        this.delegate = requestListener;
    }

    @Override // app.container.ViewContainer
    public final View findChildView(int id) {
        ViewContainer container = this.delegate;
        if (container.hasDialogContent()) {
            return container.findChildView(id);
        }
        Dialog dialog = this.dialogOwner.dialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override // app.container.ViewContainer
    public final boolean hasDialogContent() {
        // Content counts as present when the delegate has it or the owner is set to show a dialog,
        // even before that dialog has been created.
        return this.delegate.hasDialogContent() || this.dialogOwner.showsDialog;
    }
}
