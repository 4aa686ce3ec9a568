/*
 * Receives video editing callbacks and posts every reaction to the activity's UI thread. In mode
 * 0, failure posts UiStatusTask(1), progress posts UiStatusTask(2) without using the value, and
 * success posts DispatchRunnable with code 28. In any other mode, failure posts UiStatusTask(4),
 * progress passes the fraction to ProgressUpdater, and success posts EditorTask kind 0, which
 * clears old videos and shows an ad. outputPath is kept for the tasks that receive this listener.
 */
package app.ui;

import VideoHandle.OnEditorListener;

import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;

import app.anim.DispatchRunnable;
import status.UiStatusTask;

public final class VideoEditorListener implements OnEditorListener {

    public final VideoEffectActivity activity;
    public final String outputPath;
    public final int mode;

    public VideoEditorListener(VideoEffectActivity videoEffectActivity, String str, int i) {
        this.mode = i;
        this.activity = videoEffectActivity;
        this.outputPath = str;
    }

    @Override
    public final void onFailure() {
        switch (mode) {
            case 0:
                this.activity.runOnUiThread(new UiStatusTask(1));
                System.out.getClass();
                return;
            default:
                this.activity.runOnUiThread(new UiStatusTask(4));
                System.out.getClass();
                return;
        }
    }

    @Override
    public final void onProgress(float f) {
        switch (mode) {
            case 0:
                this.activity.runOnUiThread(new UiStatusTask(2));
                return;
            default:
                // Only this mode forwards the progress value f, through ProgressUpdater with code
                // 3.
                this.activity.runOnUiThread(new ProgressUpdater(this, f, 3));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                this.activity.runOnUiThread(new DispatchRunnable(this, 28));
                return;
            default:
                this.activity.runOnUiThread(new EditorTask(this, 0));
                return;
        }
    }

}
