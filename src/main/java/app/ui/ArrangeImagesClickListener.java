/*
 * Handles clicks in ArrangeImagesActivity. Index 0 closes the activity. Any other index hides the
 * done button, shows the progress bar, posts a DispatchRunnable of code 16 to run 50 ms later,
 * clears the application's isLoading flag and asks AdManager to load with a MultiModeCallback of
 * mode 8.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import app.anim.DispatchRunnable;
import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import java.util.Iterator;

public final class ArrangeImagesClickListener implements View.OnClickListener {
    public final ArrangeImagesActivity activity;
    public final int index;
    public ArrangeImagesClickListener(ArrangeImagesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:{
                ArrangeImagesActivity activity = this.activity;
                activity.finish();
                return;

            }
            default:

                Iterator<String> it = MyApplication.selectedImagePaths.iterator();
                while (it.hasNext()) {
                    String str = it.next();
                }
                ArrangeImagesActivity activity = this.activity;
                activity.doneButton.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                // new Handler() binds to the Looper of the calling thread, here the UI thread that
                // delivered the click.
                new Handler().postDelayed(new DispatchRunnable(this, 16), 50);
                activity.app.isLoading = false;
                AdManager.getInstance().load(activity, new MultiModeCallback(activity, 8));
                return;

        }
    }
}
