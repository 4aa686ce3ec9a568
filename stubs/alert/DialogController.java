package alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stands in for appcompat's AlertController: its button handler dismisses the dialog on message 1. */
public class DialogController {
    public final DialogInterface dialogInterface;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; AlertController also sends button clicks to their
            // listeners.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            }
        }
    };

    public DialogController(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }
}
