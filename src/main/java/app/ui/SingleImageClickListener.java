/*
 * Dispatches clicks in SingleImageVideoActivity by index to open editing panels, pick music,
 * stickers, text or the home screen, toggle playback, go back, or export. Most panel branches call
 * hideOverlays first so one panel shows at a time, and several call playbackController.play()
 * before leaving. Index 8 is the export. It renders the edit view into a screen-sized bitmap saved
 * as bitmap_temp.png, which MergeVideoTask reads as its overlay, and saves the scaled source
 * image. It then writes an ffmpeg concat list that repeats the chosen track to cover ten seconds
 * and joins it, with ImagePickCallback receiving the result.
 */
package app.ui;

import VideoHandle.EpEditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.callback.PathAdapter;
import app.media.PlaybackController;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;
import app.sticker.ViewEntry;

import com.quatanix.anniversaryvideo.Activity.HomeActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.StickerListActivity;
import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;
import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public final class SingleImageClickListener implements View.OnClickListener {
    public final SingleImageVideoActivity activity;

    public final int index;
    public SingleImageClickListener(SingleImageVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {

            // Index 0 shows the bottom sub-selection panel once other overlays are hidden.
            case 0: {
                SingleImageVideoActivity activity = this.activity;
                activity.hideOverlays();
                activity.l_bottomSelectSubView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                SingleImageVideoActivity activity = this.activity;
                activity.playbackController.play();
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                // Music is stopped and paused before SelectSongActivity opens; the chosen song
                // returns with request code 101.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                activity.pauseMusic();
                activity.hideOverlays();
                activity.startActivityForResult(new Intent(activity, SelectSongActivity.class), 101);
                return;
            }
            case 2: {
                SingleImageVideoActivity activity = this.activity;
                activity.hideOverlays();
                activity.playbackController.play();
                activity.l_done_cancel.setVisibility(View.VISIBLE);
                activity.l_main_menu.setVisibility(View.VISIBLE);
                // A new PathAdapter over stickerPaths replaces the previous one on every click.
                // Its listener is assigned after setAdapter, so picks go to an ImagePickCallback
                // for this activity.
                PathAdapter stickerAdapter = new PathAdapter(activity.stickerPaths);
                activity.pathAdapter = stickerAdapter;
                activity.stickerGrid.setAdapter(stickerAdapter);
                activity.pathAdapter.listener = new ImagePickCallback(activity);
                return;
            }
            case 3: {
                SingleImageVideoActivity activity = this.activity;
                activity.hideOverlays();
                activity.playbackController.play();
                activity.l_done_cancel.setVisibility(View.VISIBLE);
                // The text sticker returns through onActivityResult with request code 5555.
                activity.startActivityForResult(new Intent(activity, TextStickerActivity.class), 5555);
                return;
            }
            case 4: {
                SingleImageVideoActivity activity = this.activity;
                activity.hideOverlays();
                activity.l_frame.setVisibility(View.VISIBLE);
                return;

            }
            case 5: {
                PlaybackController playbackController = this.activity.playbackController;
                // The controller's playing flag decides the toggle: if it is playing it pauses,
                // otherwise it plays.
                if (playbackController.playing) {
                    playbackController.pause();
                    return;
                } else {
                    playbackController.play();
                    return;
                }
            }
            case 6: {
                this.activity.onBackPressed();
                return;
            }
            case 8: {
                // hideControls runs on every registered sticker view so their handles are left out
                // of the capture drawn below.
                for (int i = 0; i < Registry.registry.size(); i++) {
                    ((ViewEntry) Registry.registry.get(i)).view.hideControls();
                }
                SingleImageVideoActivity activity = this.activity;
                activity.playbackController.play();
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                activity.pauseMusic();
                View captureView = activity.captureView;
                activity.getClass();
                // setLayoutParams only requests a new layout pass, so the bitmap below uses the
                // view's current measured size. A measured width or height of 0 makes createBitmap
                // throw IllegalArgumentException.
                captureView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

                Bitmap bitmap = Bitmap.createBitmap(captureView.getMeasuredWidth(), captureView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                captureView.draw(new Canvas(bitmap));
                int screenWidth = MyApplication.screenWidth;
                int screenHeight = MyApplication.screenHeight;
                float targetWidth = (float) screenWidth;
                float bitmapWidth = (float) bitmap.getWidth();
                float targetHeight = (float) screenHeight;
                float bitmapHeight = (float) bitmap.getHeight();
                // Scale the capture to cover the screen and center it
                float max = Math.max(targetWidth / bitmapWidth, targetHeight / bitmapHeight);
                float scaledWidth = bitmapWidth * max;
                float scaledHeight = max * bitmapHeight;
                // Example: a 1080×1350 capture for a 1080×1920 screen gives scale max(1.0, 1.422)
                // = 1.422 and a 1536×1920 image, with left = -228 and top = 0, so 228 px are
                // cropped from each side.
                float left = (targetWidth - scaledWidth) / 2.0f;
                float top = (targetHeight - scaledHeight) / 2.0f;
                Bitmap fitted = Bitmap.createBitmap(screenWidth, screenHeight, bitmap.getConfig());
                // A null source Rect draws the whole capture into the destination rectangle, and a
                // null Paint uses default drawing.
                new Canvas(fitted).drawBitmap(bitmap, (Rect) null, new RectF(left, top, scaledWidth + left, scaledHeight + top), (Paint) null);


                activity.fullBitmap = fitted;
                // The source image is stretched to the screen size without keeping its aspect
                // ratio. overlayPath is set only if its PNG write succeeds; an IOException leaves
                // the previous overlayPath.
                if (activity.selectedImageBitmaps != null) {
                    Bitmap scaled = Bitmap.createScaledBitmap(activity.selectedImageBitmaps, MyApplication.screenWidth, MyApplication.screenHeight, false);

                    File imageFile = new File(StorageDirs.appDir, "single_temp.png");
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    try {
                        FileOutputStream out = new FileOutputStream(imageFile);
                        scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                        activity.overlayPath = imageFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap tempBitmap = activity.fullBitmap;
                activity.getClass();
                // bitmap_temp.png in appDir is the file MergeVideoTask reads as its overlay image.
                File bitmapFile = new File(StorageDirs.appDir, "bitmap_temp.png");
                if (bitmapFile.exists()) {
                    bitmapFile.delete();
                }

                try {
                    FileOutputStream out = new FileOutputStream(bitmapFile);
                    tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                    if (activity.fullBitmap != null) {

                        // activity.dialog shown here is the one that MergeVideoTask type 0
                        // dismisses.
                        activity.bitmapTask.requestRedraw();
                        activity.dialog.show();
                        activity.getClass();
                        activity.audioListFile = new File(StorageDirs.tempDir, "audio.txt");
                        File audioFile = new File(StorageDirs.appDir, "audio.mp3");
                        activity.audioFile = audioFile;
                        // Both old files are deleted first because the loop below opens audio.txt
                        // in append mode; leftover lines from an earlier export would repeat the
                        // track extra times.
                        audioFile.delete();
                        activity.audioListFile.delete();
                        // Ten seconds in milliseconds, the length the repeated audio must reach.
                        int totalDuration = 10 * 1000;
                        String.valueOf(10);
                        // Repeat the track in the concat list until it covers the total duration
                        int count = 0;
                        // Each pass appends one line, then stops once duration × count ≥ 10000, so
                        // count + 1 lines are written. A 4000 ms track writes 4 lines (12000 ≥
                        // 10000 at count 3). A duration of 0 or less (not known) writes one line.
                        while (true) {
                            // Each list entry uses the concat demuxer's file 'name' form with the
                            // track's name.
                            String line = "file '" + activity.app.audioTrack.name + "'";
                            File dir = StorageDirs.tempDir;
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // This resolves to the same tempDir/audio.txt path as
                            // activity.audioListFile, which the ffmpeg command reads.
                            File listFile = new File(dir, "audio.txt");
                            if (!listFile.exists()) {
                                try {
                                    listFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(listFile, true));
                                bufferedWriter.append(line);
                                bufferedWriter.newLine();
                                bufferedWriter.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            new StringBuilder(String.valueOf(count));
                            float limit = (float) totalDuration;
                            float repeats = (float) count;
                            // timestamp is compared with 10000, so it is read as the track length
                            // in milliseconds; this test is the only way out of the loop.
                            if (limit <= activity.app.audioTrack.timestamp * repeats || activity.app.audioTrack.timestamp <= 0) {
                                String.valueOf(10);
                                // -f concat reads the list, -safe 0 lets it name absolute paths,
                                // and -c copy joins the repeats into audio.mp3 without
                                // re-encoding.
                                EpEditor.execCmd(new String[]{"ffmpeg", "-f", "concat", "-safe", "0", "-i", activity.audioListFile.getAbsolutePath(), "-c", "copy", "-preset", "ultrafast", "-ac", "2", activity.audioFile.getAbsolutePath()}, 30000000, new ImagePickCallback(activity));
                                return;
                            }
                            count++;

                        }
                    }

                return;
            }
        case 7: {
                SingleImageVideoActivity activity = this.activity;
                activity.getClass();
                // Only a non-null active network is checked here, not whether it is connected;
                // StickerListActivity returns with request code 444.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                activity.playbackController.play();
                activity.startActivityForResult(new Intent(activity, StickerListActivity.class), 444);
        } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Please check your internet connection..", 0).show();
        }
                return;
        }
        case 9: {
                SingleImageVideoActivity activity = this.activity;
                activity.getClass();
        // This is the same network check as index 7, followed by HomeActivity with request code
        // 100; the toast here uses the application context.
        if (((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo() != null) {
                activity.playbackController.play();
                activity.startActivityForResult(new Intent(activity, HomeActivity.class), 100);
        } else {
                Toast.makeText(activity.app, "Please check your internet connection..", 0).show();
        }
                    return;
    }
        // Index 10 only hides the main menu, without calling hideOverlays.
        case 10:
                this.activity.l_main_menu.setVisibility(View.GONE);
                return;
        // Index 11 shows only the done/cancel bar after clearing other overlays.
        case 11: {
                SingleImageVideoActivity activity = this.activity;
                activity.hideOverlays();
                activity.l_done_cancel.setVisibility(View.VISIBLE);
        return;
    }
        // Any other index, including 12 and above, shows the theme panel.
        default: {

                SingleImageVideoActivity activity = this.activity;
                activity.hideOverlays();
                activity.l_theme.setVisibility(View.VISIBLE);
    return;

}
    }
}}
