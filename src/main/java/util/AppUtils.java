/*
 * Static helpers only: a request queue made once and stored on MyApplication.instance, and the
 * decoding, scaling and layering of bitmaps.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.network.RequestQueue;
import network.RequestQueues;
import com.quatanix.anniversaryvideo.MyApplication;

/** The app-wide request queue and the bitmap steps of the photo editor. */
public final class AppUtils {

    /** The one request queue of the app, made on first use. */
    public static RequestQueue requestQueue(Context context) {
        // The queue lives on the application object and is built from the application context, so
        // every caller gets the same queue whatever context it passes.
        MyApplication app = MyApplication.instance;
        if (app.requestQueue == null) {
            app.requestQueue = RequestQueues.create(app.getApplicationContext());
        }
        return app.requestQueue;
    }

    public static Bitmap decodeBitmap(String path) {
        // decodeFile returns null for a file it cannot read or decode, and callers get that null.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The aspect ratio is kept only if width and height already have it; true asks for
        // filtered scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Draws overlay (the stickers and text) over picture, both stretched to width x height. */
    public static Bitmap overlayBitmaps(Bitmap overlay, Bitmap picture, int width, int height) {
        // Both bitmaps are stretched to the whole box: a 500x500 overlay on a picture with width
        // 1000 and height 800 is drawn at 1000x800 too.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect bounds = new Rect(0, 0, width, height);
        // The picture is drawn first, so the overlay lands on top of it.
        canvas.drawBitmap(picture, null, bounds, null);
        canvas.drawBitmap(overlay, null, bounds, null);
        return result;
    }
}
