/*
 * Handles the buttons of MultiImageActivity's editor, with actionId choosing the action. Most
 * cases close every panel through hideAllPanels, then open one panel or start another screen. The
 * request codes 101, 5555, 100, 444 and 4444 label results returning to the host. Case 8 ends
 * editing: it renders the edit view into a bitmap at the video size, stores it in
 * MultiImageActivity.bitmap_story, sets the frame path pattern and moves to ProgressActivity.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.HomeActivity;
import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.ProgressActivity;
import com.quatanix.anniversaryvideo.Activity.StickerListActivity;
import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;
import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import app.callback.PathAdapter;
import app.cache.MultiModeCallback;
import app.model.ImageData;
import app.util.PathProvider;
import app.slideshow.Registry;
import app.sticker.ViewEntry;
import app.util.RequestAssert;

public final class MultiImageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 12 select a case, and any other value only opens the
     * minimised sticker view.
     */
    public final int actionId;
    public final MultiImageActivity activity;

    public MultiImageClickListener(MultiImageActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MultiImageActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                // mediaPlayer may be absent, hence the null check; the music itself is paused
                // separately through pauseMusic.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.stop();
                }
                activity.pauseMusic();
                activity.hideAllPanels();
                activity.getClass();
                activity.startActivityForResult(new Intent(activity, SelectSongActivity.class), 101);
                return;
            case 1:
                Bitmap bitmap = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                // In this switch 0 is View.VISIBLE and 8 is View.GONE.
                activity.seek_view_main.setVisibility(0);
                return;
            case 2:
                Bitmap bitmap2 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.stickerViewMin.setVisibility(0);
                activity.startActivityForResult(new Intent(activity, TextStickerActivity.class), 5555);
                return;
            case 3:
                activity.sticker_view_main.setVisibility(8);
                return;
            case 4:
                Bitmap bitmap3 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.stickerViewMin.setVisibility(0);
                // Playback is paused before the sticker list opens; the other panel cases leave it
                // running.
                activity.playbackController.pause();
                activity.sticker_recyclerview.setVisibility(0);
                activity.sticker_view_main.setVisibility(0);
                // A new PathAdapter over filepathList replaces the previous one on every click,
                // and its selections reach the activity through MultiModeCallback code 14.
                activity.colorAdapter = new PathAdapter(activity.filepathList);
                activity.sticker_recyclerview.setAdapter(activity.colorAdapter);
                activity.colorAdapter.listener = new MultiModeCallback(activity, 14);
                return;
            case 5:
                Bitmap bitmap4 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.stickerViewMin.setVisibility(0);
                activity.theme_recyclerview.setVisibility(0);
                return;
            case 6:
                activity.getClass();
                // An active network is required; getActiveNetworkInfo returns null when there is
                // none. The 0 passed to makeText is LENGTH_SHORT.
                if (((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo() != null) {
                    activity.playbackController.pause();
                    activity.startActivityForResult(new Intent(activity, HomeActivity.class), 100);
                    return;
                }
                Toast.makeText(activity, "Please check your internet connection..", 0).show();
                return;
            case 7:
                activity.getClass();
                if (((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo() != null) {
                    activity.playbackController.pause();
                    activity.startActivityForResult(new Intent(activity, StickerListActivity.class), 444);
                    return;
                }
                // Same check as above, but the toast is shown with the application context.
                Toast.makeText(activity.app, "Please check your internet connection..", 0).show();
                return;
            case 8:
                Bitmap bitmap5 = MultiImageActivity.bitmap_story;
                activity.getClass();
                // Sticker handles are hidden first so they do not show in the captured image.
                for (int i = 0; i < Registry.registry.size(); i++) {
                    ((ViewEntry) Registry.registry.get(i)).view.hideControls();
                }
                // Render the preview and scale it to cover the video frame size.
                View captureView = activity.editView;
                // -1 is MATCH_PARENT; the bitmap below uses the size from the last measure pass,
                // and createBitmap throws if that width or height is zero.
                captureView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                Bitmap createBitmap = Bitmap.createBitmap(captureView.getMeasuredWidth(), captureView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                captureView.draw(new Canvas(createBitmap));
                int videoWidth = MyApplication.videoWidth;
                int videoHeight = MyApplication.videoHeight;
                float targetWidth = (float) videoWidth;
                float width = (float) createBitmap.getWidth();
                float targetHeight = (float) videoHeight;
                float height = (float) createBitmap.getHeight();
                // The larger ratio wins, so the frame is filled and the overflow cropped evenly.
                // Example: a 1080x1080 capture into 720x1280 gives ratios 0.667 and 1.185, so the
                // image is drawn 1280x1280 at left -280, top 0.
                float max = Math.max(targetWidth / width, targetHeight / height);
                float scaledWidth = width * max;
                height *= max;
                float left = (targetWidth - scaledWidth) / 2.0f;
                float top = (targetHeight - height) / 2.0f;
                RectF rectF = new RectF(left, top, scaledWidth + left, height + top);
                // The output keeps the capture's bitmap config but takes the exact video
                // dimensions.
                Bitmap createBitmap2 = Bitmap.createBitmap(videoWidth, videoHeight, createBitmap.getConfig());
                new Canvas(createBitmap2).drawBitmap(createBitmap, null, rectF, null);
                MultiImageActivity.bitmap_story = createBitmap2;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(activity.getFilesDir());
                stringBuilder.append("/Theme_Zip/");
                // Stores a pattern built by RequestAssert.concat from the files dir,
                // "/Theme_Zip/", MyApplication.themeName and "/d%d.png", which holds a %d format
                // slot.
                PathProvider.framePattern = RequestAssert.concat(stringBuilder, MyApplication.themeName, "/d%d.png");
                // Removing the playback runnable stops further preview frames from being posted to
                // the handler.
                activity.handler.removeCallbacks(activity.playbackController);
                activity.startActivity(new Intent(activity, ProgressActivity.class));
                // finish() does not destroy the activity at once, so the view changes after it
                // still take effect.
                activity.finish();
                activity.video_text.setVisibility(8);
                activity.video_progressbar.setVisibility(0);
                return;
            case 9:
                Bitmap bitmap6 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.effectMainLayout.setVisibility(0);
                return;
            case 10:
                Bitmap bitmap7 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.stickerViewMin.setVisibility(0);
                activity.stickerOptionsLayout.setVisibility(0);
                return;
            case 11:
                Bitmap bitmap8 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.multi_image_selector_footer.setVisibility(0);
                return;
            case 12:
                Bitmap bitmap9 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                // The rebuild and busy flags are raised before the gallery opens; its result
                // returns under 4444, with the onActivity extra set to true.
                MyApplication.pendingRebuild = true;
                activity.app.busy = true;
                for (int i2 = 0; i2 < activity.app.selectedImages.size(); i2++) {
                    String str = ((ImageData) activity.app.selectedImages.get(i2)).imagePath;
                }
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class).putExtra("onActivity", true), 4444);
                return;
            default:
                Bitmap bitmap10 = MultiImageActivity.bitmap_story;
                activity.hideAllPanels();
                activity.stickerViewMin.setVisibility(0);
                return;
        }
    }
}
