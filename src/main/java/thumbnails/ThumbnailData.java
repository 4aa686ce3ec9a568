/*
 * apply returns the very bitmap it is given, and the constructor keeps neither argument.
 */
package thumbnails;

import android.graphics.Bitmap;

/**
 * The transform of a filter list entry that needs no filter: kind 0 leaves the picture as it is.
 */
public final class ThumbnailData {
    public ThumbnailData(int kind, byte flags) {
    }

    public Bitmap apply(Bitmap bitmap) {
        return bitmap;
    }
}
