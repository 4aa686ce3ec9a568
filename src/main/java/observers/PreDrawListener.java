/*
 * Runs once, before the first draw of an editor's image view, and then unhooks itself. The owner
 * is cast by mode: 2 means a MultiImageActivity and any other mode a PhotoEditActivity. Only mode
 * 3 goes on to rebuild the shared MyApplication.thumbnailItems list from the editor's preview
 * bitmap and refresh the filter row's adapter.
 */
package observers;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.Model.ThumbnailItem;
import com.quatanix.anniversaryvideo.MyApplication;

import imagefilter.FilterProcessor;

import java.util.ArrayList;

/**
 * A one-shot pre-draw hook of the editors: once the image view is laid out it stops listening; on
 * the photo editor it then fills the filter row.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    public final int mode;

    public PreDrawListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean onPreDraw() {
        // The owner must match the mode; for example, mode 3 with a MultiImageActivity owner fails
        // with ClassCastException here.
        View view = mode == 2 ? ((MultiImageActivity) owner).sticker_imgview_top : ((PhotoEditActivity) owner).previewImage;
        // Removing itself first keeps later passes from repeating the work; returning true lets
        // this draw go ahead.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (mode == 3) {
            loadFilterThumbnails((PhotoEditActivity) owner);
        }
        return true;
    }

    /** Fills the photo editor's filter row: the picture as it is, then one thumbnail per filter. */
    private static void loadFilterThumbnails(PhotoEditActivity editor) {
        ArrayList items = MyApplication.thumbnailItems;
        // The list is cleared before the null check, so a missing preview leaves the shared list
        // empty and the adapter is not notified.
        items.clear();
        Bitmap source = editor.previewBitmap;
        if (source == null) {
            return;
        }
        int size = 120;
        // The longer side is scaled to 120 px and the aspect ratio is kept: a 1200x800 preview
        // gives scale 0.1 and a 120x80 thumbnail. Math.max(1, ...) keeps a very thin side from
        // becoming 0.
        float scale = (float) size / Math.max(source.getWidth(), source.getHeight());
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() * scale)), Math.max(1, (int) (source.getHeight() * scale)), true);
        for (int i = 0; i < MyApplication.FILTER_NAMES.length; i++) {
            ThumbnailItem item = new ThumbnailItem();
            item.label = MyApplication.FILTER_NAMES[i];
            // Every item starts with the same small bitmap; entry 0 keeps it as it is.
            item.thumbnail = small;
            if (i > 0) {
                item.state = 0;
                try {
                    // Each filtered entry gets its own processor over the small bitmap, and its
                    // thumbnail is replaced only if rendering succeeds.
                    FilterProcessor processor = new FilterProcessor(editor);
                    processor.setImage(small);
                    MyApplication.applyFilter(item.label, processor);
                    item.thumbnail = processor.render(small);
                } catch (LinkageError | IllegalStateException noGl) {
                    // Without OpenGL (the JVM host) the row shows the picture unfiltered.
                }
            }
            items.add(item);
        }
        // The adapter is notified once, after the whole list is built.
        editor.filterRecycler.getAdapter().notifyDataSetChanged();
    }
}
