/*
 * Pairs a bitmap with an integer index; it has no behavior.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

public final class ThumbnailEntry {
    public Bitmap bitmap;
    public int index;
}
