/*
 * One listener class that switches on mode in each callback. Modes 26 and 27 post work to their
 * editor activity's UI thread. Every other mode is handled as the encode service: it writes a
 * percent into ProgressActivity's static label, deletes the input folder, opens the share screen
 * and closes the progress screen. The list and colour constructors fill only colors and offsets
 * and set mode to -1. The static helpers work on the app-set-id preferences file without needing
 * an instance.
 */
package app.export;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import VideoHandle.OnEditorListener;

import app.ads.NativeAdListener;
import app.ads.callback.NativeAdCallback;
import app.ads.internal.NativeAd;
import app.anim.DispatchRunnable;
import app.slideshow.StorageDirs;
import app.ui.ProgressUpdater;
import app.ui.VideoCleanupTask;

import com.quatanix.anniversaryvideo.Activity.ProgressActivity;
import com.quatanix.anniversaryvideo.Activity.ShareVideoActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.Service.CreateVideoService;

/**
 * The export steps' listener, by mode: 26 the single-picture merge, 27 the video editor's theme
 * pass, 2 the slideshow encode of CreateVideoService, 28 the native ad of the video editor's
 * export dialog. The same name also holds a gradient's colour stops and the app set id store.
 */
public final class ExportCallback implements OnEditorListener, NativeAdListener {
    /**
     * The mode's host: SingleImageVideoActivity for 26, VideoEffectActivity for 27 and
     * CreateVideoService otherwise. Each switch casts it to that type.
     */
    public final Object activity;
    public final Object owner;
    public final int mode;
    /**
     * Depending on the mode, either the folder path passed to StorageDirs.deleteRecursively on
     * success or the Dialog used by onNativeAdLoaded. path keeps the value only when it is a
     * String.
     */
    public final Object inputPath;
    public final String path;
    public Object context;
    /**
     * Gradient stops: colors[i] sits at offsets[i]. The list and colour constructors fill them;
     * they stay null for the listener constructor.
     */
    public int[] colors;
    public float[] offsets;

    public ExportCallback(Object activity, int mode, Object pathOrDialog) {
        this.activity = activity;
        this.owner = activity;
        this.mode = mode;
        this.inputPath = pathOrDialog;
        this.path = pathOrDialog instanceof String ? (String) pathOrDialog : null;
    }

    public ExportCallback(List<Integer> colorList, List<Float> offsetList) {
        this(null, -1, null);
        // Each array takes its own list's size, but the loop runs colorList.size() times.
        // offsetList must therefore be at least as long: three colours with two offsets throw
        // IndexOutOfBoundsException at i = 2.
        colors = new int[colorList.size()];
        offsets = new float[offsetList.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorList.get(i);
            offsets[i] = offsetList.get(i);
        }
    }

    public ExportCallback(int startColor, int endColor) {
        this(null, -1, null);
        // Two stops at the ends: the start colour at 0 and the end colour at 1.
        colors = new int[]{startColor, endColor};
        offsets = new float[]{0.0f, 1.0f};
    }

    public ExportCallback(int startColor, int centerColor, int endColor) {
        this(null, -1, null);
        // Three even stops at 0, 0.5 and 1, which puts the centre colour at the midpoint.
        colors = new int[]{startColor, centerColor, endColor};
        offsets = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * All callers share one private preferences file; preferences is another name for this method.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public static SharedPreferences preferences(Context context) {
        return getPreferences(context);
    }

    /** Stores now as the app set id's last use. */
    public static void recordUse(Context context) {
        // commit writes synchronously and returns false on failure. That false is turned into
        // export.StorageException instead of being ignored. The stored value is wall-clock
        // milliseconds.
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new export.StorageException("Failed to store the app set ID last used time.");
        }
    }

    @Override
    public void onProgress(float progress) {
        // Modes 26 and 27 pass the raw fraction to ProgressUpdater with tags 1 and 2; any other
        // mode writes the label text directly.
        switch (mode) {
            case 26:
                ((SingleImageVideoActivity) activity).runOnUiThread(new ProgressUpdater(this, progress, 1));
                return;
            case 27:
                ((VideoEffectActivity) activity).runOnUiThread(new ProgressUpdater(this, progress, 2));
                return;
            default:
                // The fraction becomes a whole percent by truncation, so 0.257 gives 25. Values
                // outside 0..100 and a missing label are skipped.
                int percent = (int) (progress * 100.0f);
                if (percent >= 0 && percent <= 100 && ProgressActivity.statusText != null) {
                    // statusText is a view, so the write is posted to its UI thread. percent is
                    // effectively final, which lets the lambda capture it.
                    ProgressActivity.statusText.post(() -> ProgressActivity.statusText.setText(percent + "%"));
                }
        }
    }

    @Override
    public void onSuccess() {
        switch (mode) {
            case 26:
                ((SingleImageVideoActivity) activity).runOnUiThread(new VideoCleanupTask(this, 1));
                return;
            case 27:
                ((VideoEffectActivity) activity).runOnUiThread(new DispatchRunnable(this, 29));
                return;
            default:
                // In the default mode the input folder is removed first, and then the share screen
                // opens on the service's output file.
                StorageDirs.deleteRecursively(new File(String.valueOf(inputPath)));
                CreateVideoService service = (CreateVideoService) activity;
                Intent intent = new Intent(service, ShareVideoActivity.class);
                intent.putExtra("filepath", service.outputVideoFile.getAbsolutePath());
                // A service is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                finishProgress();
        }
    }

    @Override
    public void onFailure() {
        switch (mode) {
            case 26:
                ((SingleImageVideoActivity) activity).runOnUiThread(new VideoCleanupTask(this, 0));
                return;
            case 27:
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) activity;
                // The method reference binds the exportDialog held at this moment; dismiss then
                // runs on the UI thread.
                videoEffectActivity.runOnUiThread(videoEffectActivity.exportDialog::dismiss);
                return;
            default:
                // Posted to the main looper, so the toast is shown from the main thread whatever
                // thread reports the failure.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText((Context) activity, "Video could not be created", Toast.LENGTH_SHORT).show());
                finishProgress();
        }
    }

    /**
     * Closes the progress screen through its static instance on its UI thread; does nothing when
     * no instance is set.
     */
    private static void finishProgress() {
        ProgressActivity progressActivity = ProgressActivity.instance;
        if (progressActivity != null) {
            progressActivity.runOnUiThread(progressActivity::finish);
        }
    }

    /** Shows the loaded ad in the export dialog's template. */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Builds a throwaway NativeAdCallback with inputPath as the dialog. A mode whose inputPath
        // is not a Dialog makes this cast throw ClassCastException.
        new NativeAdCallback(activity, mode, (Dialog) inputPath).onNativeAdLoaded(nativeAd);
    }
}
