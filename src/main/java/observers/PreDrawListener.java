package observers;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;

/** A one-shot pre-draw hook of the editors: once the image view is laid out it stops listening. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    public final int mode;

    public PreDrawListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean onPreDraw() {
        View view = mode == 2 ? ((MultiImageActivity) owner).sticker_imgview_top : ((PhotoEditActivity) owner).previewImage;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
