/*
 * Prepares an editor for a video the user picked. onCreate reads the video's duration, writes a
 * blank overlay PNG and builds an ffmpeg command that fits the clip to the app's video size. It
 * runs that command on a background thread behind a progress dialog the user cannot dismiss, and
 * VideoEditCallback receives the result. Theme and sticker lists are rebuilt from folders on disk,
 * and onActivityResult applies what each picker returns, keyed by request code. runFfmpegExport
 * starts the export chain, either with a music step or straight from the fitted temp video.
 */
package com.quatanix.anniversaryvideo.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import VideoHandle.EpEditor;

import app.anim.DispatchRunnable;
import app.banner.AdBannerView;
import app.base.AppContext;
import app.callback.OnImageSelectedListener;
import app.callback.PathAdapter;
import app.media.MediaTask;
import app.media.PlaybackController;
import app.model.AspectRatioOption;
import app.model.FlaggedString;
import app.model.TripleName;
import app.slideshow.RecycledBitmapHolder;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;
import app.sticker.TagId;
import app.sticker.ViewEntry;
import app.ui.EditorAdapter;
import app.ui.ThumbClickListener;
import app.ui.VideoEditCallback;
import app.ui.VideoEditorListener;
import app.util.PathProvider;
import image.ImageLoader;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Puts frames, stickers, text, a theme animation and music on a video of the user's. The picked
 * video ("path") is first fitted to the chosen size on a blurred background; when that is done
 * EditorSetupTask builds the editor, and the export runs the ffmpeg steps that end on the share
 * screen.
 */
public class VideoEffectActivity extends AppContext implements OnImageSelectedListener {
    /**
     * Static, so it outlives this activity; runFfmpegExport adds music only when this player and
     * app.audioTrack are both non-null.
     */
    public static MediaPlayer backgroundPlayer;
    public static MediaPlayer mediaPlayer;

    public MyApplication app;
    public LayoutInflater inflater;
    /**
     * Index 0 is the square option at the app's default video size, which is why onCreate resets
     * MyApplication.selectedRatio to 0.
     */
    public final ArrayList<AspectRatioOption> ratioItems = new ArrayList<>();
    public final ArrayList<FlaggedString> thumbnailItems = new ArrayList<>();
    public final ArrayList<String> frameFiles = new ArrayList<>();
    public final ArrayList<TripleName> themeItems = new ArrayList<>();
    public final ArrayList<String> frameNames = new ArrayList<>();
    /**
     * Index into themeItems; it starts at 1, so loadThemeThumbnails marks the second theme until
     * another one is picked.
     */
    public int currentTheme = 1;
    /**
     * Reset to 0 when request 101 returns a new music track.
     */
    public int selectedIndex;
    public Dialog progressDialog;
    public TextView progressText;
    public Dialog exportDialog;
    public TextView exportText;
    public ImageView overlayPreview;
    public VideoView videoView;
    public String sourcePath;
    /**
     * Timestamped, so every session writes a fresh file in .Tempvideos rather than reusing one.
     */
    public String tempVideoName;
    public String tempVideoPath;
    public String outputPath;
    public String overlayPath;
    /**
     * Microseconds, taken from readVideoDuration; 0 when the file can't be read.
     */
    public long videoDurationUs;
    /**
     * Truncated to whole seconds: a 12.8 s clip gives 12800000 us here and 12, so the fit
     * command's -to 12 drops the last fraction of a second.
     */
    public int durationSeconds;
    public View contentView;
    public PlaybackController playbackRunnable;
    public RelativeLayout captureRoot;
    public LinearLayout toolbarEffects;
    public LinearLayout toolbarFrames;
    public LinearLayout toolbarStickers;
    public LinearLayout toolbarThemes;
    public LinearLayout toolbarContainer;
    public LinearLayout bottomPanel;
    public LinearLayout effectPanel;
    public RelativeLayout optionsPanel;
    public RelativeLayout ratioPanel;
    public FrameLayout frameContainer;
    public RecyclerView effectRecycler;
    public RecyclerView stickerRecycler;
    public RecyclerView frameRecycler;
    public RecyclerView themeRecycler;
    public ImageView previewImage;
    public EditorAdapter frameController;
    public PathAdapter frameAdapter;
    public SingleFingerView stickerView;
    public MediaPlayer previewPlayer;
    public Bitmap previewBitmap;
    public Bitmap previewBitmapFull;
    /**
     * Set true in onCreate and false at the start of onDestroy.
     */
    public boolean hasPendingAction;
    public AdBannerView adView;
    public ViewGroup stickerContainer;
    /**
     * Before it is replaced in selectTheme, and again in onDestroy, clearPending is called on it.
     */
    private RecycledBitmapHolder themeAnimation;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_effect);
        app = MyApplication.instance;
        inflater = getLayoutInflater();
        ratioItems.add(new AspectRatioOption(R.drawable.ic_square, MyApplication.videoWidth, MyApplication.videoHeight, "1:1", true));
        // The 9:16 and 16:9 options swap the same 700 and 1250 values.
        ratioItems.add(new AspectRatioOption(R.drawable.ic_9_16, 700, 1250, "9:16", false));
        ratioItems.add(new AspectRatioOption(R.drawable.ic_16_9, 1250, 700, "16:9", false));
        MyApplication.selectedRatio = 0;
        playbackRunnable = new PlaybackController(this, 2);
        hasPendingAction = true;
        sourcePath = getIntent().getStringExtra("path");
        // Must be known before fitCommand runs, since the -to bound and the duration given to
        // EpEditor both come from it.
        videoDurationUs = readVideoDuration(sourcePath);
        durationSeconds = (int) (videoDurationUs / 1000000L);
        File tempVideos = new File(StorageDirs.appDir, ".Tempvideos");
        // Creates the hidden temp folder if it is missing; the fitted video and overlay.png are
        // both written there.
        tempVideos.mkdirs();
        tempVideoName = "Temp_Video_" + System.currentTimeMillis() + ".mp4";
        tempVideoPath = new File(tempVideos, tempVideoName).getAbsolutePath();
        // Written on the main thread before the command is built, because the command reads this
        // PNG as its second input.
        overlayPath = writeBlankOverlay(new File(tempVideos, "overlay.png"));
        progressText = new TextView(this);
        progressText.setPadding(48, 48, 48, 48);
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(progressText);
        // With cancelable false, back presses and outside taps don't close the dialog while the
        // fit runs.
        progressDialog.setCancelable(false);
        stickerContainer = findViewById(R.id.StickerContainer);
        // Posted, so DispatchRunnable runs from the main thread's queue after onCreate has
        // returned.
        stickerContainer.post(new DispatchRunnable(this, 27));
        showProgressDialog();
        String[] command = fitCommand();
        // The command runs on a plain thread so the UI keeps responding; EpEditor receives the
        // duration together with the command.
        new Thread(() -> EpEditor.execCmd(command, videoDurationUs, new VideoEditCallback(this, 0))).start();
    }

    /** The picked video letterboxed to the chosen size on its own blurred copy, as the ratio list does. */
    private String[] fitCommand() {
        int width = MyApplication.videoWidth;
        int height = MyApplication.videoHeight;
        // [0:v] is scaled so that its shorter side fits (height for landscape, width for portrait)
        // and split into two copies. One copy is cropped to the target size and box-blurred as the
        // background. The other is scaled so its longer side fits, centred on the background, and
        // the blank PNG [1:v] is overlaid last at 0,0. For a 1920x1080 clip and a 720x720 size,
        // the background is 1280x720 cropped to 720x720, and the foreground is 720x405, centred
        // vertically.
        String filter = "[0:v]scale='if(gt(iw,ih),-1," + height + ")':'if(gt(iw,ih)," + width + ",-1)',split[vo][vs]; [vo]crop=" + width + ":" + height + ",boxblur=30[bg];[vs]scale=w='if(gte(iw,ih)," + width + ",-1)':h='if(gte(iw,ih),-1," + height + ")'[vd];[bg][vd]overlay=(main_w/2)-(overlay_w/2):(main_h/2)-(overlay_h/2)[v]; [v][1:v] overlay=0:0[v]";
        // -ss 0 and -to bound the output to the whole-second length, -map 0:a? keeps source audio
        // only if the clip has any, and -y overwrites tempVideoPath.
        return new String[]{"-hwaccel", "auto", "-i", sourcePath, "-vsync", "2", "-i", overlayPath, "-ss", "0", "-to", String.valueOf(durationSeconds), "-vcodec", "libx264", "-crf", "18", "-b:v", "3500k", "-preset", "ultrafast", "-c:a", "aac", "-b:a", "128k", "-filter_complex", filter, "-map", "[v]", "-map", "0:a?", "-preset", "ultrafast", "-threads", "4", "-copyts", "-y", tempVideoPath};
    }

    /** A transparent picture of the video size: the second input of the fitting command. */
    private static String writeBlankOverlay(File file) {
        // A new ARGB_8888 bitmap is fully transparent, so overlaying it leaves the fitted frame as
        // it is.
        Bitmap blank = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** The video's length in microseconds, 0 when it can't be read. */
    public static long readVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is milliseconds as text, so "12800" becomes 12800000
            // microseconds.
            return duration == null ? 0 : Long.parseLong(duration) * 1000L;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // On newer API levels release() declares IOException, so both exception types are
                // swallowed here and cleanup never replaces the returned value.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** Writes the captured stickers and frame where the export's watermark step reads them. */
    public static void saveBitmapToTemp(Bitmap bitmap) {
        File file = new File(StorageDirs.appDir, "bitmap_temp.png");
        file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Math.max(1, ...) stops createBitmap from throwing on a view that has not been laid out yet
     * and so measures 0x0.
     */
    public Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void showProgressDialog() {
        // Resets the text on every show, so a reopened dialog doesn't keep the previous run's
        // percentage.
        progressText.setText("Video Fixing....0%");
        progressDialog.show();
    }

    /**
     * These panel fields are not assigned in onCreate, so they must be bound before this is
     * called.
     */
    public void hidePanels() {
        toolbarContainer.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
        ratioPanel.setVisibility(View.GONE);
    }

    /** Muxes the chosen music under the video first, when there is one; the theme pass follows. */
    public void runFfmpegExport() {
        exportDialog.show();
        // Without music, VideoEditorListener.onSuccess is called directly with the fitted temp
        // video, so the next step starts from that file.
        if (app.audioTrack != null && backgroundPlayer != null) {
            new MediaTask(this, 3).execute(new Void[0]);
        } else {
            new VideoEditorListener(this, tempVideoPath, 0).onSuccess();
        }
    }

    public void loadThemeList() {
        themeItems.clear();
        // Each subfolder is one theme, stored as its name, its thumb.png and its path. A missing
        // or unreadable directory makes listFiles return null, which leaves the list empty. The
        // order is whatever the file system returns.
        File[] folders = new File(PathProvider.getThemesDir(this)).listFiles(File::isDirectory);
        if (folders != null) {
            for (File folder : folders) {
                themeItems.add(new TripleName(folder.getName(), folder + "/thumb.png", folder.getAbsolutePath()));
            }
        }
    }

    /** One thumbnail per theme in the theme row; a tap selects it through ThumbClickListener. */
    public void loadThemeThumbnails() {
        LinearLayout row = findViewById(R.id.theme_row);
        row.removeAllViews();
        frameNames.clear();
        // One list of marks is shared by every ThumbClickListener, so each listener also sees
        // marks added after it was created.
        ArrayList<ImageView> marks = new ArrayList<>();
        for (int i = 0; i < themeItems.size(); i++) {
            View item = inflater.inflate(R.layout.theme_of_item, row, false);
            ImageView thumb = item.findViewById(R.id.theme_item_img);
            ImageView mark = item.findViewById(R.id.singleImage_SelectMark);
            marks.add(mark);
            // Rebuilt in the same order as the rows, so frameNames.get(i) names themeItems.get(i).
            frameNames.add(themeItems.get(i).first);
            // decodeFile returns null for a missing thumb.png, which leaves the thumbnail blank.
            thumb.setImageBitmap(BitmapFactory.decodeFile(themeItems.get(i).second));
            mark.setVisibility(i == currentTheme ? View.VISIBLE : View.GONE);
            thumb.setOnClickListener(new ThumbClickListener(this, marks, i, mark, 2));
            row.addView(item);
        }
    }

    public void loadThumbnailItems() {
        thumbnailItems.clear();
        File[] folders = new File(PathProvider.getStickersDir(this)).listFiles(File::isDirectory);
        if (folders != null) {
            for (File folder : folders) {
                // One entry per sticker folder, keyed by its thumb.png path; request 444 matches
                // the returned name against this key.
                thumbnailItems.add(new FlaggedString(folder.getAbsolutePath() + "/thumb.png"));
            }
        }
    }

    public void loadFrameFiles(String folder) {
        frameFiles.clear();
        File[] files = new File(PathProvider.getStickersDir(this) + "/" + folder).listFiles();
        if (files != null) {
            for (File file : files) {
                // Any path that contains "thumb" is skipped, so each folder's thumb.png never
                // shows up as a frame.
                if (!file.getAbsolutePath().contains("thumb")) {
                    frameFiles.add(file.getAbsolutePath());
                }
            }
        }
    }

    /** Animates the theme's d1..dK.png over the preview. */
    public void selectTheme(int index) {
        // An index past the end is ignored and leaves currentTheme unchanged.
        if (index >= themeItems.size()) {
            return;
        }
        currentTheme = index;
        if (themeAnimation != null) {
            // Clears the old animation's pending work before a new holder replaces it.
            themeAnimation.clearPending();
        }
        File folder = new File(themeItems.get(index).third);
        ArrayList<String> frames = new ArrayList<>();
        // Collects d1.png, d2.png and so on up to the first missing number; a folder with d1, d2
        // and d4 animates only two frames.
        for (int k = 1; new File(folder, "d" + k + ".png").exists(); k++) {
            frames.add(new File(folder, "d" + k + ".png").getAbsolutePath());
        }
        themeAnimation = new RecycledBitmapHolder(ImageLoader.get(this), overlayPreview, frames);
        themeAnimation.requestRedraw();
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        // Passing filter false scales the image without bilinear filtering.
        previewImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyApplication.videoWidth, MyApplication.videoHeight, false));
    }

    @Override
    public void onImageSelected(int index, Bitmap bitmap) {
        // Index 0 and a null bitmap are handled the same way: the stored bitmap and the preview
        // image are both cleared.
        if (index == 0 || bitmap == null) {
            previewBitmap = null;
            previewImage.setImageBitmap(null);
        } else {
            previewBitmap = bitmap;
            setPreviewBitmap(bitmap);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playbackRunnable != null) {
            playbackRunnable.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code needs RESULT_OK and an Intent, so a cancelled picker changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 100: {
                // Themes are reloaded from disk before matching, so a theme added by the picker
                // can be found.
                loadThemeList();
                String result = data.getStringExtra("result");
                // Matches folder names case-insensitively without breaking out, so if two names
                // match, the last one ends up selected.
                for (int k = 0; k < themeItems.size(); k++) {
                    if (themeItems.get(k).first.equalsIgnoreCase(result)) {
                        currentTheme = k;
                        loadThemeThumbnails();
                        selectTheme(k);
                        playbackRunnable.play();
                    }
                }
                break;
            }
            case 101: {
                if (data.getBooleanExtra("result", false) && app.audioTrack != null) {
                    if (previewPlayer != null) {
                        previewPlayer.release();
                    }
                    // MediaPlayer.create returns null for a source it can't open, which is why the
                    // null check follows.
                    previewPlayer = MediaPlayer.create(this, Uri.parse(app.audioTrack.name));
                    if (previewPlayer != null) {
                        previewPlayer.setLooping(true);
                    }
                    selectedIndex = 0;
                    playbackRunnable.restart();
                }
                break;
            }
            case 444: {
                String result = data.getStringExtra("result");
                loadThumbnailItems();
                for (FlaggedString item : thumbnailItems) {
                    // Enables only the sticker folders whose thumb path contains the returned
                    // name.
                    item.enabled = item.key.contains(result);
                }
                loadFrameFiles(result);
                frameController.notifyDataSetChanged();
                if (frameAdapter != null) {
                    frameAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 5555: {
                // inflate with a root attaches the new view and returns the root, so the new
                // sticker is taken as the container's last child.
                FrameLayout container = (FrameLayout) inflater.inflate(R.layout.ic_finger_story, frameContainer);
                stickerView = (SingleFingerView) container.getChildAt(container.getChildCount() - 1);
                // The tag and the registry entry both take the size before the add, so the
                // sticker's id equals its index in Registry.registry.
                stickerView.setTag(new TagId(Registry.registry.size()));
                Registry.registry.add(new ViewEntry(stickerView, Registry.registry.size()));
                // Uses the bitmap that TextStickerActivity left in its static field.
                stickerView.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap));
                stickerView.refresh();
                // Hides the controls of every sticker, the new one included.
                for (ViewEntry entry : Registry.registry) {
                    entry.view.hideControls();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        hasPendingAction = false;
        if (themeAnimation != null) {
            themeAnimation.clearPending();
        }
        // Only previewPlayer is released here; the static players are left as they are.
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        super.onDestroy();
    }
}
