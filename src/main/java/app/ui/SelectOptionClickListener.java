package app.ui;

import android.content.Intent;
import android.view.View;

import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;

import com.quatanix.anniversaryvideo.Activity.SelectOptionActivity;

/**
 * Indices 0 and 1 load an ad and continue through callback modes 18 and 19. Any other index opens
 * a video picker.
 */
public final class SelectOptionClickListener implements View.OnClickListener {
    public final SelectOptionActivity activity;

    public final int index;
    public SelectOptionClickListener(SelectOptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override

    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                AdManager.getInstance().load(this.activity, new MultiModeCallback(this, 18));
                return;
            }
            case 1: {
                AdManager.getInstance().load(this.activity, new MultiModeCallback(this, 19));
                return;

            }
            default:
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("video/*");
                this.activity.resultLauncher.launch(intent);
                return;

        }
    }
}
