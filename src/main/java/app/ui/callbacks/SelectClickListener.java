/*
 * Each instance handles one button of SelectSongActivity, chosen by the mode it was built with.
 * Modes 1 and 2 stop the shared AudioPlayerController before leaving the screen. Modes 3 and 4
 * only swap which frame and which button backgrounds are shown.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;
import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.model.TimedValue;
import player.AudioPlayerController;

/**
 * The song screen's buttons: 0 back, 1 use the chosen song as it is, 2 trim it first, 3 and 4 the
 * two tabs, 5 the player panel (takes the touch).
 */
public final class SelectClickListener implements View.OnClickListener {
    public final SelectSongActivity activity;
    public final int mode;

    public SelectClickListener(SelectSongActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // The duration comes from the list entry at MyApplication.selectedSongIndex, but
                // the path sent is activity.currentSongPath. song.time must be a decimal long, or
                // parseLong throws before the screen finishes.
                SongItem song = MyApplication.songList.get(MyApplication.selectedSongIndex);
                AudioPlayerController.getInstance().stop();
                // The song is posted to MyApplication.resultChannel before the result is set and
                // the screen is finished.
                MyApplication.resultChannel.post(new TimedValue(activity.currentSongPath, Long.parseLong(song.time)));
                Intent intent = new Intent();
                intent.putExtra("result", true);
                activity.setResult(SelectSongActivity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 2:
                AudioPlayerController.getInstance().stop();
                // The trimmer's answer comes back with request code 4444.
                activity.startActivityForResult(new Intent(activity, TrimAudioActivity.class), 4444);
                return;
            case 3:
                activity.leftFrame.setVisibility(View.VISIBLE);
                activity.rightFrame.setVisibility(View.GONE);
                activity.leftButtonLayout.setBackgroundResource(R.drawable.item_bg_normal);
                activity.rightButtonLayout.setBackgroundResource(R.drawable.item_bg_selected);
                return;
            // Mode 4 mirrors mode 3: the two frames and the two button backgrounds trade places.
            case 4:
                activity.leftFrame.setVisibility(View.GONE);
                activity.rightFrame.setVisibility(View.VISIBLE);
                activity.leftButtonLayout.setBackgroundResource(R.drawable.item_bg_selected);
                activity.rightButtonLayout.setBackgroundResource(R.drawable.item_bg_normal);
                return;
            // Mode 5, and any other value, falls through and does nothing.
            default:
        }
    }
}
