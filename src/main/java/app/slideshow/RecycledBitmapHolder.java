/*
 * Shows the first image of a path list in an ImageView. It then makes an empty bitmap of the same
 * size and config, which later decodes reuse through BitmapFactory.Options.inBitmap. requestRedraw
 * marks work as pending and posts DispatchRunnable code 10 on the Handler of the thread that built
 * the holder; clearPending resets the mark. Both are synchronized on this holder.
 */
package app.slideshow;

import image.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import app.export.DispatchRunnable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public final class RecycledBitmapHolder {
    public final ImageLoader imageLoader;
    public BitmapFactory.Options decodeOptions;
    public final Handler handler;
    public final List paths;
    public int currentPosition;
    public boolean pending;
    public Bitmap reusableBitmap;
    /**
     * Held softly, so the holder alone does not keep the view alive.
     */
    public final SoftReference viewRef;
    public boolean finished;
    public final int maxSize;

    public RecycledBitmapHolder(ImageLoader imageLoader, ImageView imageView, ArrayList list) {
        this.imageLoader = imageLoader;
        this.handler = new Handler();
        this.paths = list;
        // -1 means no position in paths has been taken yet.
        this.currentPosition = -1;
        this.viewRef = new SoftReference(imageView);
        this.pending = false;
        this.finished = false;
        this.maxSize = 50;
        // An empty list throws IndexOutOfBoundsException here.
        String str = (String) list.get(0);
        // decodeOptions is still null at this point, so the first image is decoded without reuse.
        BitmapFactory.Options options = this.decodeOptions;
        Bitmap bitmapDecode = null;
        // A failed decode is swallowed. With no bitmap, reusableBitmap stays null and
        // requestRedraw never posts.
        try {
            bitmapDecode = ImageLoader.decode(str, options, imageLoader.targetSize);
        } catch (Exception unused) {
        }
        if (bitmapDecode != null) {
            imageView.setImageBitmap(bitmapDecode);
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            if (bitmap != null) {
                // Later decodes reuse this bitmap's memory
                this.reusableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                this.decodeOptions = options2;
                options2.inBitmap = this.reusableBitmap;
                options2.inMutable = true;
                options2.inSampleSize = 1;
            }
        }
    }

    public final synchronized void clearPending() {
        this.pending = false;
    }

    public final synchronized void requestRedraw() {
        // Without a reusable bitmap, nothing is marked or posted.
        if (this.reusableBitmap == null) {
            return;
        }
        this.pending = true;
        // Once finished is set, a request is still marked pending, but no new runnable is posted.
        if (this.finished) {
            return;
        }
        this.handler.post(new DispatchRunnable(this, 10));
    }
}
