/*
 * Carries editor results and picked sticker images back to VideoEffectActivity. For editor events,
 * mode 1 and every other mode post different UI tasks, always through runOnUiThread, so the UI
 * work runs on the main thread whatever thread reports. onPathSelected decodes the chosen image,
 * stops playback, inflates a sticker view into the frame container, registers it in the shared
 * Registry list and hides every sticker's controls.
 */
package app.ui;

import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.callback.OnPathSelectedListener;
import app.slideshow.Registry;
import app.sticker.TagId;
import app.sticker.ViewEntry;
import status.UiStatusTask;

import java.io.File;

public final class VideoEditCallback implements OnPathSelectedListener, OnEditorListener {
    public final int mode;
    public final VideoEffectActivity activity;

    public VideoEditCallback(VideoEffectActivity videoEffectActivity, int mode) {
        this.mode = mode;
        this.activity = videoEffectActivity;
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            default:
                // EditorSetupTask gets 1 on success and 0 on failure, so a single runnable class
                // covers both outcomes.
                this.activity.runOnUiThread(new EditorSetupTask(this, 1));
                break;

            case 1:
                this.activity.runOnUiThread(new EditorTask(this, 1));
                break;
        }
    }

    @Override
    public void onFailure() {
        switch (this.mode) {
            default:
                activity.runOnUiThread(new EditorSetupTask(this, 0));
                System.out.getClass();
                break;

            case 1:
                activity.runOnUiThread(new UiStatusTask(5));
                System.out.getClass();
                break;
        }
    }

    @Override
    public void onProgress(float progress) {
        switch (this.mode) {
            default:
                // ProgressUpdater gets code 5 for the default mode and 4 for mode 1, which tells
                // the two progress cases apart.
                activity.runOnUiThread(new ProgressUpdater(this, progress, 5));
                break;

            case 1:
                activity.runOnUiThread(new ProgressUpdater(this, progress, 4));
                break;
        }
    }

    @Override
    public void onPathSelected(String path) {
        VideoEffectActivity videoEffectActivity = activity;
        Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
        videoEffectActivity.playbackRunnable.stop();
        // Inflating with a root attaches the layout to frameContainer and returns that container,
        // so the new sticker is its last child.
        ViewGroup group = (FrameLayout) videoEffectActivity.inflater.inflate(R.layout.ic_finger_story, videoEffectActivity.frameContainer);
        videoEffectActivity.stickerView = (SingleFingerView) group.getChildAt(group.getChildCount() - 1);
        // The tag and the ViewEntry both take the registry size before the add, so each sticker's
        // index equals its list position; for example, the third sticker gets 2.
        videoEffectActivity.stickerView.setTag(new TagId(Registry.registry.size()));
        Registry.registry.add(new ViewEntry(videoEffectActivity.stickerView, Registry.registry.size()));
        Registry.registry.size();
        videoEffectActivity.stickerView.setDrawable(new BitmapDrawable(videoEffectActivity.getResources(), bitmap));
        videoEffectActivity.stickerView.refresh();
        // Hides the controls of every registered sticker, including the one just added.
        for (int i = 0; i < Registry.registry.size(); i++) {
            ((ViewEntry) Registry.registry.get(i)).view.hideControls();
        }
    }
}
