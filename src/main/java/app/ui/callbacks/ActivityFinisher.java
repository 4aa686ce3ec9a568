/*
 * Built with a file, it deletes that file's tree. Built with an activity, it polls
 * MyApplication.instance.musicSelected every 200 ms and then posts a DispatchRunnable to the UI
 * thread.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.quatanix.anniversaryvideo.MyApplication;

import java.io.File;

import app.anim.DispatchRunnable;
import app.slideshow.StorageDirs;

/**
 * The editors' background thread. Modes 3 (MultiImageActivity) and 4 (SingleImageVideoActivity) wait
 * until the music is ready, then start the preview on the UI thread; made with a file, it deletes it.
 */
public final class ActivityFinisher extends Thread {
    public final Activity activity;
    public final int mode;
    public final File file;

    public ActivityFinisher(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        this.file = null;
    }

    public ActivityFinisher(File file) {
        this.activity = null;
        this.mode = -1;
        this.file = file;
    }

    @Override
    public void run() {
        // The file constructor leaves activity null, so this branch must return before the loop
        // reads it.
        if (file != null) {
            StorageDirs.deleteRecursively(file);
            return;
        }
        while (!MyApplication.instance.musicSelected) {
            // Polling ends without any dispatch if the activity is finishing or the thread is
            // interrupted.
            if (activity.isFinishing()) {
                return;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Mode 3 posts code 18; every other mode, 4 included, posts 24.
        activity.runOnUiThread(new DispatchRunnable(this, mode == 3 ? 18 : 24));
    }
}
