/*
 * Runs one deferred UI update on a TrimAudioActivity, picked by actionId. Id 0 updates playback,
 * and ids 1 and 2 flag one of the two trim markers as ready and set its alpha to 255. Any other id
 * copies the marker positions into the start, end and length text fields, then schedules the
 * activity's timerRunnable again.
 */
package app.ui.callbacks;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;

public final class ActivityRunnable implements Runnable {
    public final TrimAudioActivity activity;
    public final int actionId;

    public ActivityRunnable(TrimAudioActivity trimAudioActivity, int actionId) {
        this.actionId = actionId;
        this.activity = trimAudioActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.activity.updatePlayback();
                break;
            case 1:
                TrimAudioActivity trimAudioActivity = this.activity;
                trimAudioActivity.startMarkerReady = true;
                trimAudioActivity.startMarker.setAlpha(255);
                break;
            case 2:
                TrimAudioActivity trimAudioActivity2 = this.activity;
                trimAudioActivity2.endMarkerReady = true;
                trimAudioActivity2.endMarker.setAlpha(255);
                break;
            default:
                TrimAudioActivity trimAudioActivity3 = this.activity;
                // The start field is rewritten only when the left marker has moved since the last
                // write and the user is not editing that field, so typed text is not overwritten.
                if (trimAudioActivity3.markerLeft != trimAudioActivity3.lastStartPos && !trimAudioActivity3.startText.hasFocus()) {
                    TrimAudioActivity trimAudioActivity4 = this.activity;
                    trimAudioActivity4.startText.setText(trimAudioActivity4.formatTime(trimAudioActivity4.markerLeft));
                    TrimAudioActivity trimAudioActivity5 = this.activity;
                    trimAudioActivity5.lastStartPos = trimAudioActivity5.markerLeft;
                }
                if (this.activity.markerRight != this.activity.lastEndPos && !this.activity.endText.hasFocus()) {
                    TrimAudioActivity trimAudioActivity6 = this.activity;
                    // Length is end minus start: markers at 5 and 20 give formatTime(15). It is
                    // refreshed only in this end-marker branch.
                    trimAudioActivity6.lengthText.setText(trimAudioActivity6.formatTime(trimAudioActivity6.markerRight - trimAudioActivity6.markerLeft));
                    TrimAudioActivity trimAudioActivity7 = this.activity;
                    trimAudioActivity7.endText.setText(trimAudioActivity7.formatTime(trimAudioActivity7.markerRight));
                    TrimAudioActivity trimAudioActivity8 = this.activity;
                    trimAudioActivity8.lastEndPos = trimAudioActivity8.markerRight;
                }
                // Posts timerRunnable on the activity's handler with a 100 ms delay.
                this.activity.handler.postDelayed(this.activity.timerRunnable, 100L);
                break;
        }
    }
}
