package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes the theme frames of the previews; one per application. */
public final class ImageLoader {
    private static ImageLoader instance;

    /** Largest side, in pixels, of a first decode made without options; 0 decodes at full size. */
    public int targetSize;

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
        if (options == null && targetSize > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= targetSize) {
                options.inSampleSize *= 2;
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
