/*
 * A plain Dialog built on the given context, with nothing added.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

/** The app's dialogs: the exit, remove-image, premium and promoted-app dialogs. */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
