/*
 * Handles three kinds of end-title click by mode: mode 0 checks Wi-Fi and posts a DispatchRunnable
 * after 500 ms, mode 1 closes the activity, and any other mode saves the title. The save renders
 * the title layout to a bitmap and scales it to cover the activity's drawable size, cropping
 * evenly from both sides. It then writes the result into the temporary titles directory and starts
 * a MediaTask. The file number is one past the count of selected images, so it follows their
 * numbering.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZUtils;

import com.quatanix.anniversaryvideo.Activity.EndTitleActivity;

import app.anim.DispatchRunnable;
import app.media.MediaTask;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class EndTitleClickListener implements View.OnClickListener {

    public final int mode;
    public final EndTitleActivity activity;

    public EndTitleClickListener(EndTitleActivity endTitleActivity, int i) {
        this.mode = i;
        this.activity = endTitleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EndTitleActivity endTitleActivity = this.activity;
        switch (this.mode) {
            case 0:
                // When the check fails, only a toast is shown and nothing is posted.
                if (!JZUtils.isWifiConnected(endTitleActivity)) {
                    Toast.makeText(endTitleActivity.app, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    new Handler().postDelayed(new DispatchRunnable(this, 17), 500L);
                    break;
                }
            case 1:
                endTitleActivity.finish();
                break;
            default:
                // Showing progress and hiding the done button gives visible feedback while the
                // render runs on this thread.
                endTitleActivity.progressBar.setVisibility(View.VISIBLE);
                endTitleActivity.doneButton.setVisibility(View.GONE);
                // Each registered view's refresh runs before the draw below, so any change it
                // makes is captured in the bitmap.
                for (int i = 0; i < Registry.registry.size(); i++) {
                    Registry.registry.get(i).view.refresh();
                }
                View view2 = endTitleActivity.titleLayout;
                // The layout must already be measured; a zero width or height makes createBitmap
                // throw IllegalArgumentException.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view2.getMeasuredWidth(), view2.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                view2.draw(new Canvas(bitmapCreateBitmap));
                int i2 = endTitleActivity.drawableWidth;
                int i3 = endTitleActivity.drawableHeight;
                // Taking the larger ratio makes the image cover the target and centres it. For
                // example, a 1000x500 layout scaled to 1280x720 gives ratios 1.28 and 1.44, so it
                // becomes 1440x720 at left -80, and 80 px are cut off each side.
                float fMax = Math.max(i2 / ((float) bitmapCreateBitmap.getWidth()), i3 / ((float) bitmapCreateBitmap.getHeight()));
                float fWidth = bitmapCreateBitmap.getWidth() * fMax;
                float fHeight = bitmapCreateBitmap.getHeight() * fMax;
                float f = (i2 - fWidth) / 2.0f;
                float f2 = (i3 - fHeight) / 2.0f;
                RectF rectF = new RectF(f, f2, f + fWidth, f2 + fHeight);
                Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(i2, i3, bitmapCreateBitmap.getConfig());
                new Canvas(bitmapCreateBitmap2).drawBitmap(bitmapCreateBitmap, (Rect) null, rectF, (Paint) null);
                File titlesDir = StorageDirs.tempTitlesDir;
                if (!titlesDir.exists()) {
                    titlesDir.mkdirs();
                }
                // With three selected images the name is img04.jpg; an older file of that name is
                // deleted first.
                File file = new File(titlesDir, String.format("img%02d.jpg", Integer.valueOf(endTitleActivity.app.selectedImages.size() + 1)));
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The bitmap is written in PNG format, where the quality value 100 has no
                    // effect.
                    bitmapCreateBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (IOException e) {
                    // A write failure is only printed; the MediaTask below still starts and
                    // isSaving is still reset.
                    e.printStackTrace();
                }
                new MediaTask(endTitleActivity, 1).execute(new Void[0]);
                endTitleActivity.app.isSaving = false;
                break;
        }
    }
}
