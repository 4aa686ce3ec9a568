/*
 * Routes every click on the video editing screen through one action code fixed at construction.
 * The codes cover play and pause, back, two network-gated delayed jobs, export, the song picker,
 * the text sticker screen, and panel switches that call activity.hidePanels before showing one
 * panel. Branches that leave the screen or start a long job pause playbackRunnable first. The song
 * picker (101) and the text sticker screen (5555) return their results through the activity's
 * onActivityResult.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;

import app.anim.DispatchRunnable;
import app.callback.PathAdapter;
import app.media.PlaybackController;
import app.model.TimedValue;
import app.slideshow.Registry;
import app.sticker.ViewEntry;

import java.io.File;

public final class VideoEffectClickListener implements View.OnClickListener {
   public final int action;
   public final VideoEffectActivity activity;

   public VideoEffectClickListener(VideoEffectActivity activity, int mode) {
      this.action = mode;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      switch (action) {
         case 0:
            PlaybackController master = activity.playbackRunnable;
            // The paused flag decides, so one button toggles between play and pause.
            if (master.paused) {
               master.play();
               break;
            } else {
               master.pause();
            }
            break;
         case 1:
            activity.playbackRunnable.pause();
            activity.onBackPressed();
            break;
         case 2:
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only a null result counts as offline; any active network, connected or not, passes.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
               // The Handler posts to this thread's looper, so DispatchRunnable code 26 runs 500
               // ms after the pause.
               activity.playbackRunnable.pause();
               (new Handler()).postDelayed(new DispatchRunnable(this, 26), 500L);
            } else {
               Toast.makeText(activity, "Please check your internet connection..", 0).show();
            }
            break;
         case 3:
            for(int i = 0; i < Registry.registry.size(); ++i) {
               ((ViewEntry)Registry.registry.get(i)).view.hideControls();
            }

            if (activity.previewPlayer != null && activity.previewPlayer.isPlaying()) {
               activity.previewPlayer.pause();
            }

            // The activity's onPause is called here as a plain method, before the duration is
            // read.
            activity.onPause();
            activity.playbackRunnable.pause();
            activity.videoDurationUs = VideoEffectActivity.readVideoDuration(activity.sourcePath);
            TimedValue audioTrack = activity.app.audioTrack;
            // The name is matched by substring, so ".ogg" anywhere in it, as in "a.ogg.mp3",
            // counts; with no audioTrack the export starts.
            if (audioTrack != null && (audioTrack.name.contains(".amr") || activity.app.audioTrack.name.contains(".ogg") || activity.app.audioTrack.name.contains(".acc"))) {
               // These audio formats would need FFmpeg, so no export is started and the user is
               // told why.
               new File(activity.app.audioTrack.name);
               Toast.makeText(activity, "FFmpeg not loaded", 0).show();
            } else {
               activity.runFfmpegExport();
            }
            break;
         case 4:
            activity.hidePanels();
            if (activity.previewPlayer != null && activity.previewPlayer.isPlaying()) {
               activity.previewPlayer.pause();
            }

            activity.playbackRunnable.pause();
            // Request code 101 marks the song picker's result.
            activity.startActivityForResult(new Intent(activity, SelectSongActivity.class), 101);
            break;
         case 5:
            // Only the bottom panel is hidden; hidePanels is not called.
            activity.bottomPanel.setVisibility(View.GONE);
            break;
         case 6:
            activity.hidePanels();
            activity.toolbarContainer.setVisibility(View.VISIBLE);
            break;
         case 7:
            activity.hidePanels();
            activity.ratioPanel.setVisibility(View.VISIBLE);
            break;
         case 8:
            activity.hidePanels();
            activity.bottomPanel.setVisibility(View.VISIBLE);
            // A new PathAdapter over frameFiles is built on each click, and its listener,
            // VideoEditCallback mode 0, is set after setAdapter.
            activity.frameAdapter = new PathAdapter(activity.frameFiles);
            activity.stickerRecycler.setAdapter(activity.frameAdapter);
            activity.frameAdapter.listener = new VideoEditCallback(activity, 0);
            break;
         case 9:
            activity.hidePanels();
            activity.playbackRunnable.pause();
            // Request code 5555 marks the text sticker result.
            activity.startActivityForResult(new Intent(activity, TextStickerActivity.class), 5555);
            break;
         case 10:
            activity.hidePanels();
            activity.effectPanel.setVisibility(View.VISIBLE);
            break;
         default:
            // Every other code, such as 11, takes this path: the same network test as code 2, then
            // EditorTask code 2 after 500 ms.
            if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
               activity.playbackRunnable.pause();
               (new Handler()).postDelayed(new EditorTask(this, 2), 500L);
            } else {
               Toast.makeText(activity, "Please check your internet connection..", 0).show();
            }
            break;
      }
   }
}
