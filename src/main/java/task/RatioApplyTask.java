/*
 * Reads the size of the preview's parent and writes new layout params on the preview so that the
 * width:height box fits inside the parent.
 */
package task;

import android.view.View;
import android.view.ViewGroup;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;

/**
 * Gives the slideshow preview the chosen ratio: as large as its parent allows at width:height.
 * kind is the constructor's tag.
 */
public final class RatioApplyTask implements Runnable {
    public final MultiImageActivity activity;
    public final int width;
    public final int height;

    public RatioApplyTask(MultiImageActivity activity, int width, int height, int kind) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        View preview = activity.editView;
        View parent = (View) preview.getParent();
        // Before layout the parent has zero size, so the run changes nothing and must run again
        // after layout to take effect.
        if (parent == null || parent.getWidth() == 0 || parent.getHeight() == 0) {
            return;
        }
        // The smaller of the two scales makes the box fit on both sides: a 1080x1500 parent at
        // 16:9 gives min(67.5, 166.7) = 67.5, so 1080 by 607.5.
        float scale = Math.min(parent.getWidth() / (float) width, parent.getHeight() / (float) height);
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        params.width = (int) (width * scale);
        // The cast truncates, so 607.5 becomes 607.
        params.height = (int) (height * scale);
        preview.setLayoutParams(params);
    }
}
