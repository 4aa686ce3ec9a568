package app.cache;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.DrawableUtils;

/** Stands in for appcompat's DrawableUtils (fixDrawable, parseTintMode). */
public final class DrawableFixer {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE = new int[0];

    private DrawableFixer() {
    }

    /** Works around the vector drawable tint bug of API 21 by refreshing the drawable's state. */
    public static void fixDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            drawable.setState(state.length == 0 ? CHECKED_STATE : EMPTY_STATE);
            drawable.setState(state);
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
