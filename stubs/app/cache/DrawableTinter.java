package app.cache;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Stands in for appcompat's ResourceManagerInternal.tintDrawable: applies a TintState as a colour filter. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /**
     * Skips appcompat's mutate check and its invalidateSelf on API 23 and below.
     */
    public static void tintDrawable(Drawable drawable, TintState tint, int[] state) {
        if (!tint.mHasTintList && !tint.mHasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        PorterDuff.Mode mode = tint.mHasTintMode ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
        if (!tint.mHasTintList || tint.mTintList == null || mode == null) {
            drawable.setColorFilter(null);
        } else {
            drawable.setColorFilter(new PorterDuffColorFilter(tint.mTintList.getColorForState(state, 0), mode));
        }
    }
}
