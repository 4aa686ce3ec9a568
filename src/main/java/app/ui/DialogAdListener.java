/*
 * Makes the dialog's no_show_preview view visible whenever b() from O1.a is called. Both index
 * branches do the same thing, so index has no effect on the result, and adError is not read.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quatanix.anniversaryvideo.R;

public final class DialogAdListener extends O1.a {
    public final Dialog dialog;

    @Override
    public final void b(O1.i_2 adError) {

        switch (this.index) {
            case 0:
                this.dialog.findViewById(R.id.no_show_preview).setVisibility(View.VISIBLE);
                return;

            default:
                this.dialog.findViewById(R.id.no_show_preview).setVisibility(View.VISIBLE);
                return;
        }
    }
    public final int index;

    public DialogAdListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }
}
