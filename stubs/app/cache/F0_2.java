package app.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * Stands in for appcompat's ListPopupWindow under its obfuscated name: D is the popup, z the
 * handler, v the runnable that stops the popup from taking input-method focus.
 */
public class F0_2 {
    public final PopupWindow D;
    public final Handler z = new Handler(Looper.getMainLooper());
    public final Runnable v;

    public F0_2(Context context) {
        D = new PopupWindow(context);
        v = () -> D.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }
}
