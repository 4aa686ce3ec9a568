/*
 * Gives one shared ImageLoader, created lazily, and a static decode that calls BitmapFactory with
 * the caller's options.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes the theme frames of the previews; one per application. */
public final class ImageLoader {
    private static ImageLoader instance;

    /** The size the callers hand to decode; never set, so pictures decode at full size. */
    public int targetSize;

    /**
     * Synchronized, so two first calls on different threads still make only one instance.
     */
    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static ImageLoader from(Context context) {
        return get(context);
    }

    /** Decodes the file with the given options, so that their inBitmap is reused. */
    public static Bitmap decode(String path, BitmapFactory.Options options, int targetSize) {
        // The caller's options set the sample size and inBitmap, so those settings decide the size
        // and reuse of the result.
        return BitmapFactory.decodeFile(path, options);
    }
}
