/*
 * Handles a click on one duration row: stores the chosen seconds per image on both the activity
 * and the application, clears playbackFlag, resets the preview and rebinds every row so the
 * highlight moves to the new value.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.R;

public final class DurationClickListener implements View.OnClickListener {
    public final MultiImageAdapter adapter;
    public final float duration;
    public final DurationViewHolder holder;

    public DurationClickListener(MultiImageAdapter multiImageAdapter, float duration, DurationViewHolder durationViewHolder) {
        this.adapter = multiImageAdapter;
        this.duration = duration;
        this.holder = durationViewHolder;
    }

    @Override
    public final void onClick(View v) {
        MultiImageAdapter adapter = this.adapter;
        MultiImageActivity activityImpl = adapter.activity;
        float seconds = this.duration;
        // onBindViewHolder compares each row against activity.duration to choose the highlighted
        // one, so that copy must hold the new value before the rebind.
        activityImpl.duration = seconds;
        adapter.activity.app.imageDuration = seconds;
        // Colours only this row at once; the notify call at the end restyles every row.
        this.holder.durationText.setTextColor(adapter.activity.getResources().getColor(R.color.white));
        MultiImageActivity activityImpl2 = adapter.activity;
        // playbackFlag is switched off after a manual choice.
        if (activityImpl2.playbackFlag) {
            activityImpl2.playbackFlag = false;
            activityImpl2.getClass();
        }
        adapter.activity.resetPreview();
        adapter.notifyDataSetChanged();
    }
}
