/*
 * Serves the single-image video screen in two roles. As an OnEditorListener, its success handler
 * sets up the frame pattern, output path and ffmpeg argument array on the activity, then posts a
 * DispatchRunnable to the UI thread. As an OnPathSelectedListener, it stops playback, releases the
 * player, and adds a sticker view holding the chosen image, registering that view in the shared
 * Registry. Results go into fields of the activity rather than being returned.
 */
package app.ui;

import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.anim.DispatchRunnable;
import app.callback.OnPathSelectedListener;
import app.media.PlaybackController;
import app.util.PathProvider;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;
import app.sticker.TagId;
import app.sticker.ViewEntry;
import app.util.RequestAssert;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImagePickCallback implements OnPathSelectedListener, OnEditorListener {

    public final SingleImageVideoActivity activity;

    public ImagePickCallback(SingleImageVideoActivity singleImageVideoActivity) {
        this.activity = singleImageVideoActivity;
    }

    @Override // VideoHandle.OnEditorListener
    public void onFailure() {
        System.out.getClass();
    }

    @Override // VideoHandle.OnEditorListener
    public void onProgress(float f) {
    }

    @Override // VideoHandle.OnEditorListener
    public void onSuccess() {
        final SingleImageVideoActivity singleImageVideoActivity = this.activity;
        new File(singleImageVideoActivity.app.audioTrack.name);
        // The pattern ends in d%d.png, which ffmpeg reads as a numbered image sequence; it is
        // built from the files directory, Theme_Zip and the selected theme.
        PathProvider.framePattern = RequestAssert.buildPath(new StringBuilder().append(singleImageVideoActivity.getFilesDir()).append("/Theme_Zip/"), MyApplication.selectedTheme, "/d%d.png");
        // The .lastvideos folder is created on demand, and the result of mkdirs is not checked.
        File file = new File(StorageDirs.appDir, ".lastvideos");
        if (!file.exists()) {
            file.mkdirs();
        }
        singleImageVideoActivity.getClass();
        // The stamp is eight date digits, an underscore and six time digits, and Locale.ENGLISH
        // keeps those digits ASCII whatever the device language.
        String format = "AnniversaryPhotoEffect" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".mp4";
        singleImageVideoActivity.outputPath = new File(file, format).getAbsolutePath();
        // The still image and the frame sequence both loop, with frames at 20 fps overlaid on the
        // image. Audio comes from input index 2, output is capped at 30 seconds, and -y overwrites
        // outputPath. The array is only stored here.
        singleImageVideoActivity.command = new String[]{"ffmpeg", "-loop", "1", "-i", singleImageVideoActivity.resultPath, "-loop", "1", "-framerate", "20", "-i", PathProvider.framePattern, "-i", singleImageVideoActivity.audioFile.getAbsolutePath(), "-filter_complex", "overlay=shortest=1[final_video]", "-y", "-map", "[final_video]", "-map", "2:a", "-t", "30", "-preset", "ultrafast", singleImageVideoActivity.outputPath};
        // The posted runnable runs on the UI thread, so it may touch views even if onSuccess was
        // called from another thread.
        singleImageVideoActivity.runOnUiThread(new DispatchRunnable(this, 23));
        System.out.getClass();
    }

    @Override // OnPathSelectedListener
    public void onPathSelected(String str) {
        SingleImageVideoActivity singleImageVideoActivity = this.activity;
        singleImageVideoActivity.getClass();
        // decodeFile returns null for a missing or undecodable file.
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(new File(str).getAbsolutePath());
        PlaybackController playbackController = singleImageVideoActivity.playbackController;
        // Playback is stopped through the controller first; the MediaPlayer is then stopped only
        // if one exists, and releasePlayer runs in either case.
        playbackController.stopPlayback();
        SingleImageVideoActivity owner = (SingleImageVideoActivity) playbackController.target;
        owner.getClass();
        MediaPlayer mediaPlayer = owner.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        owner.releasePlayer();
        // With a non-null root, inflate attaches the new item to f_textsticker_main and returns
        // that root, so the new sticker is its last child.
        ViewGroup viewGroup = (FrameLayout) singleImageVideoActivity.layoutInflater.inflate(R.layout.sticker_text_item, singleImageVideoActivity.f_textsticker_main);
        singleImageVideoActivity.stickerView = (SingleFingerView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        // Both the tag and the entry use the registry size before adding, so the new view's id
        // equals its index; for example, with 2 entries both get 2 and the view becomes the third
        // element.
        singleImageVideoActivity.stickerView.setTag(new TagId(Registry.registry.size()));
        Registry.registry.add(new ViewEntry(singleImageVideoActivity.stickerView, Registry.registry.size()));
        Registry.registry.size();
        singleImageVideoActivity.stickerView.setDrawable(new BitmapDrawable(singleImageVideoActivity.getResources(), bitmapDecodeFile));
        singleImageVideoActivity.stickerView.fitToCanvas();
        // Every registered view is refreshed, not just the new one.
        for (int i = 0; i < Registry.registry.size(); i++) {
            Registry.registry.get(i).view.refresh();
        }
    }
}
