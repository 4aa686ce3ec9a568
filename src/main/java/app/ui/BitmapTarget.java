/*
 * Glide target that places a decoded bitmap in MultiImageActivity's sticker_imgview_top,
 * requesting the source at its original size and holding no request state of its own.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;

/**
 * Shows the loaded bitmap in the activity's preview image. The callback passed to removeCallback() is ignored.
 */
public final class BitmapTarget extends BaseTarget<Bitmap> {
    public final MultiImageActivity activity;

    public BitmapTarget(MultiImageActivity multiImageActivity) {
        this.activity = multiImageActivity;
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which the dimension check accepts, so
        // the callback is told to load the image at full size.
        if (Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        // Replaces whatever bitmap the view held before.
        this.activity.sticker_imgview_top.setImageBitmap(bitmap);
    }
}
