/*
 * Dialog button listener that dispatches on actionId. Id 0 finishes TrimAudioActivity, id 1
 * records the clicked index in an AtomicInteger, id 2 notifies DebugMenuDialog, and any other id
 * opens a fixed help page through AdUtil.openUri with the helper's context.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.net.Uri;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;

import debugmenu.AdUtil;
import debugmenu.DebugMenuDialog;
import debugmenu.DebugMenuHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int actionId;

    public DialogClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                ((TrimAudioActivity) this.target).finish();
                break;
            case 1:
                ((AtomicInteger) this.target).set(which);
                break;
            case 2:
                ((DebugMenuDialog) this.target).onDismissed();
                break;
            default:
                AdUtil.openUri(((DebugMenuHelper) this.target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
