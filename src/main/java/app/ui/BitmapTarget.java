package app.ui;

import android.graphics.Bitmap;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;

/**
 * Shows the loaded bitmap in the activity's preview image. The callback passed to a() is ignored.
 */
public final class BitmapTarget extends s1.a {
    public final MultiImageActivity activity;

    public BitmapTarget(MultiImageActivity multiImageActivity) {
        this.activity = multiImageActivity;
    }

    @Override
    public final void a(s1.c_2 cb) {
    }

    @Override
    public final void g(s1.c_2 cb) {
        // Both dimensions are Integer.MIN_VALUE. The callback gets them only if this check passes;
        // otherwise an exception is thrown.
        if (v1.m_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ((r1.g) cb).l(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
    }

    @Override
    public final void h(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.activity.previewImage.setImageBitmap(bitmap);
    }
}
