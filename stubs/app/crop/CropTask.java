/*
 * Stand-in: SimpleCropView's asynchronous crop job (the library is not served). Decodes the source Uri, crops it with
 * the view's frame and hands the bitmap, or the error, to the callback on the main thread.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.InputStream;

public class CropTask implements Runnable {
    private final CropImageView view;
    private final Uri source;
    private final CropCallback callback;

    public CropTask(CropImageView view, Uri source, CropCallback callback, int flags, boolean useThumbnail) {
        this.view = view;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = this.view.getContext().getContentResolver().openInputStream(this.source)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) {
                throw new IllegalArgumentException("Cannot decode " + this.source);
            }
            Bitmap cropped = this.view.crop(decoded);
            main.post(() -> this.callback.onSuccess(cropped));
        } catch (Exception e) {
            main.post(() -> this.callback.onError(e));
        }
    }
}
