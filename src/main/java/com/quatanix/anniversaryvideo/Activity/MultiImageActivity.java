/*
 * Runs the slideshow editor: onCreate starts ImageCreatorService, which fills the shared list
 * app.resultPaths with rendered frame paths, and showNextFrame draws those frames one at a time
 * through Glide while the seek bar tracks progress against how many frames exist. State is shared
 * through the MyApplication singleton (selected images, frame paths, audio track, busy and rebuild
 * flags) and through its static fields such as themeName and the video size. Theme and sticker
 * packs are unpacked from assets into directories, then listed into itemlist_theme, itemlist_thumb
 * and filepathList for the adapters. The picker screens report back through onActivityResult,
 * keyed by request code: 444 for a sticker category, 4444 for the image list, 5555 for a text
 * sticker, 100 for a theme and 101 for music.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.banner.AdBannerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.model.AspectRatioOption;
import app.model.FlaggedString;
import app.model.ImageData;
import app.model.TimedValue;
import app.model.TripleName;

import app.ui.callbacks.ActivityFinisher;

import app.ui.MediaScanListener;

import image.ImageLoader;

import app.sticker.TagId;
import app.sticker.ViewEntry;

import app.slideshow.RecycledBitmapHolder;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;

import app.media.PlaybackController;

import project.ProjectSaver;

import app.util.PathProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.util.HttpDateUtils;

import app.util.FileComparator;
import observers.PreDrawListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Service.ImageCreatorService;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.ui.MultiImageClickListener;
import app.ui.MultiImageTask;
import app.ui.MultiImageAdapter;
import app.ui.NoOpClickListener;
import app.ui.ImageSelectListener;
import app.ui.BitmapTarget;
import app.ui.ThumbnailAdapter;

import app.callback.OnImageSelectedListener;
import app.callback.PathAdapter;
import app.callback.SelectableImageAdapter;

import app.model.MotionPreset;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Editor screen for the slideshow made from app.selectedImages. It plays the frames that
 * ImageCreatorService writes into app.resultPaths, one by one, with the chosen music, and hosts
 * the theme, sticker, frame, ratio and text panels.
 */
public class MultiImageActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnImageSelectedListener {
    public static Bitmap bitmap_story;
    /**
     * Static and assigned in onCreate. showNextFrame hides it once a rendered frame can be shown,
     * and resetPreview shows it again.
     */
    public static View container_play;
    /**
     * Name of the sticker folder loaded last by loadStickers.
     */
    public static String sticker_name_app;
    /**
     * Raw list of ImageData copied from app.selectedImages in onCreate and again after request
     * 4444. onActivityResult compares it with the shared list to detect edits.
     */
    public ArrayList selectedImages;
    public FrameLayout bannerContainer;
    public AdBannerView adView;
    public RelativeLayout mainLayout;
    public PathAdapter colorAdapter;
    /**
     * Glide request manager for this activity. It is taken again after a failed tick, after a
     * reset and after a restart.
     */
    public RequestManager requestManager;
    public ImageView view;
    public LayoutInflater inflater;
    public ImageView theme_img_view;
    public View footerView;
    public ImageView sticker_imgview_top;
    public TextView video_text;
    public FrameLayout stickerContainer;
    public LinearLayout optionsLayout;
    public RelativeLayout editView;
    public LinearLayout stickerOptionsLayout;
    public LinearLayout stickerViewMin;
    public LinearLayout colorViewMain;
    public LinearLayout multi_image_selector_layout2;
    public LinearLayout multi_image_selector_footer;
    public LinearLayout seek_view_main;
    public ImageView mylin_check_img_bg;
    /**
     * Null until a track opens, and it stays null when MediaPlayer.create fails. Every use checks
     * it first.
     */
    public MediaPlayer mediaPlayer;
    public Bitmap selected_bitmap;
    /**
     * Plays the overlay frames of the current theme into theme_img_view. applyTheme replaces it.
     */
    public RecycledBitmapHolder thread;
    public RecyclerView categoryRecycler;
    public RelativeLayout effectMainLayout;
    /**
     * Three AspectRatioOption entries built in onCreate. Index 0 is the 1:1 option, which starts
     * selected.
     */
    public ArrayList ratioOptions;
    public RecyclerView frame_recyclerview;
    public RecyclerView theme_recyclerview;
    public RecyclerView effect_main_selector;
    public RecyclerView colorRecycler;
    public RecyclerView sticker_recyclerview;
    public SeekBar seekBar_Recycler;
    public SingleFingerView singleFingerView;
    public SingleFingerView stickerView;
    public MultiImageAdapter stickerViewAdapter;
    public LinearLayout sticker_view_main;
    public RelativeLayout colorView;
    public SelectableImageAdapter effect_main_adapter;
    public ArrayList itemlist_theme_path;
    public ProgressBar video_progressbar;
    public TextView seek_tv_time;
    public MyApplication app;
    public TextView seek_tv_position;
    public final Float[] durations = {Float.valueOf(1.0f), Float.valueOf(1.5f), Float.valueOf(2.0f), Float.valueOf(2.5f), Float.valueOf(3.0f), Float.valueOf(4.0f)};
    /**
     * Index of the next frame to draw from app.resultPaths. Dragging the seek bar also sets it.
     */
    public int currentFrame = 0;
    public final Handler handler = new Handler();
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While it is true,
     * showNextFrame leaves the bar's progress to the user.
     */
    public boolean isSeeking = false;
    public boolean isPlaying = true;
    public boolean playbackFlag = true;
    /**
     * Built around this activity. Its paused flag is read by onClick to toggle play and pause.
     */
    public final PlaybackController playbackController = new PlaybackController(this);
    /**
     * Seconds each image lasts. onCreate replaces the default with app.imageDuration, and every
     * time label multiplies by it.
     */
    public float duration = 2.5f;
    /**
     * Index of the selected theme in itemlist_theme. It starts at 1 to match applyTheme(1) in
     * onCreate.
     */
    public int spinerPosition = 1;
    /**
     * Absolute paths of the sticker images in the current folder, with the thumbnail excluded.
     */
    public final ArrayList filepathList = new ArrayList();
    /**
     * One FlaggedString per sticker category, keyed by its thumb.png path. The enabled flag marks
     * the selected category.
     */
    public final ArrayList itemlist_thumb = new ArrayList();
    /**
     * One TripleName per theme folder, holding its name, the theme2/thumb.png path and the
     * folder's absolute path.
     */
    public final ArrayList itemlist_theme = new ArrayList();

    /**
     * Hides all eight bottom panels at once. It is used after a music pick to return to a bare
     * preview.
     */
    public final void hideAllPanels() {
        this.seek_view_main.setVisibility(View.GONE);
        this.stickerViewMin.setVisibility(View.GONE);
        this.stickerOptionsLayout.setVisibility(View.GONE);
        this.multi_image_selector_footer.setVisibility(View.GONE);
        this.sticker_view_main.setVisibility(View.GONE);
        this.sticker_recyclerview.setVisibility(View.GONE);
        this.theme_recyclerview.setVisibility(View.GONE);
        this.effectMainLayout.setVisibility(View.GONE);
    }

    // Shows the next rendered frame and updates the seek bar and time labels.
    public final synchronized void showNextFrame() {
        try {
            // Reaching the end wraps playback: the frame goes back to 0, the music pauses (the
            // controller rewinds it, and play starts it again), the bar rewinds and the controller
            // is reset, and nothing is drawn on this tick.
            if (this.currentFrame >= this.seekBar_Recycler.getMax()) {
                this.currentFrame = 0;
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                this.seekBar_Recycler.setProgress(0);
                this.playbackController.reset();
                return;
            }
            // Music only resumes after the first frame and only while the cover view is still
            // visible.
            if (this.currentFrame > 0 && container_play.getVisibility() == View.VISIBLE) {
                if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();
                }
            }
            // Secondary progress equals the number of frames rendered so far. A progress value
            // below it means the frame at that position is ready.
            this.seekBar_Recycler.setSecondaryProgress(this.app.resultPaths.size());
            // Once the playhead has caught up with rendering, this tick draws nothing and
            // currentFrame stays put, so playback waits for the service. With an empty list the
            // secondary value is 0 and this branch is skipped, so the modulo below never divides
            // by zero.
            if (this.seekBar_Recycler.getProgress() < this.seekBar_Recycler.getSecondaryProgress()) {
                container_play.setVisibility(View.GONE);
                this.currentFrame %= this.app.resultPaths.size();
                RequestOptions options = new RequestOptions();
                RequestManager manager = this.requestManager;
                // The frame path is decoded as a Bitmap with Glide's automatic disk caching and
                // delivered to a BitmapTarget built on this activity.
                RequestBuilder<Bitmap> builder = manager.asBitmap().load((String) this.app.resultPaths.get(this.currentFrame)).apply(options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
                builder.into(new BitmapTarget(this));
                // Pre-increment, so currentFrame already points at the following frame. That value
                // becomes the bar's progress unless the user is dragging.
                int frame = ++this.currentFrame;
                if (!this.isSeeking) {
                    this.seekBar_Recycler.setProgress(frame);
                }
                // The max is recomputed on every drawn frame as 22 × n × 1.35, truncated. For 10
                // images that is 297. onCreate and request 4444 each set it with their own
                // formula.
                this.seekBar_Recycler.setMax((int) ((int) 22.0f * this.selectedImages.size() * 1.35d));
                // Shows elapsed time as frame / 30 × duration, 30 frames per image. Frame 60 at
                // 2.5 s gives 5 s, shown as "00:05".
                int position = (int) ((this.currentFrame / 30.0f) * this.duration);
                this.seek_tv_position.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(position / 60), Integer.valueOf(position % 60)}));
                // Total length is n × duration, truncated. For 10 images at 2.5 s that is 25 s,
                // shown as "00:25".
                int total = (int) (((float) this.selectedImages.size()) * this.duration);
                this.seek_tv_time.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(total / 60), Integer.valueOf(total % 60)}));
            }
        } catch (Exception unused) {
            // Any failure in the tick is dropped, and a fresh Glide request manager is taken for
            // the next tick.
            this.requestManager = com.bumptech.glide.Glide.with(this);
        }
    }

    /**
     * Rebuilds the theme row from the thumb.png of each entry in the theme directory, so that
     * directory must already exist. onCreate unpacks it beforehand. Only the row at spinerPosition
     * shows its selection mark.
     */
    public final void loadThemeThumbnails() {
        this.theme_img_view = (ImageView) findViewById(R.id.theme_img_view);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.theme_row);
        linearLayout.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        ArrayList arrayList = new ArrayList();
        File[] listFiles = new File(PathProvider.getThemeDir(this)).listFiles();
        BitmapFactory.Options options = new BitmapFactory.Options();
        ArrayList arrayList2 = new ArrayList();
        for (File file : listFiles) {
            // BitmapFactory.decodeFile returns null for a folder without a readable thumb.png, so
            // that row gets an empty image.
            arrayList.add(BitmapFactory.decodeFile(file.getAbsolutePath() + "/thumb.png", options));
            arrayList2.add(file.getName());
        }
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            View inflate = layoutInflater.inflate(R.layout.theme_of_item, linearLayout, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.theme_item_img);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.singleImage_SelectMark);
            // Every listener receives the same arrayList3. By the end of the loop it holds every
            // row's mark, so a click can clear the others.
            arrayList3.add(imageView2);
            imageView2.setVisibility(View.GONE);
            imageView.setImageBitmap((Bitmap) arrayList.get(i));
            if (i == this.spinerPosition) {
                imageView2.setVisibility(View.VISIBLE);
            }
            imageView.setOnClickListener(new ImageSelectListener(this, arrayList3, arrayList2, i, imageView2));
            // Only the view with id full from each inflated item is added to the row.
            linearLayout.addView(inflate.findViewById(R.id.full));
        }
    }

    public final void loadStickerCategories() {
        ArrayList arrayList = this.itemlist_thumb;
        arrayList.clear();
        // Folder order follows File.listFiles, which guarantees none. Each reload creates new
        // entries with fresh flags.
        for (File file : new File(PathProvider.getStickerDir(this)).listFiles()) {
            arrayList.add(new FlaggedString(file.getAbsolutePath() + "/thumb.png"));
        }
    }

    public final void loadStickers(String folder) {
        sticker_name_app = folder;
        ArrayList arrayList = this.filepathList;
        arrayList.clear();
        File file = new File(PathProvider.getStickerDir(this) + "/" + sticker_name_app);
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                // The test runs on the whole absolute path. A folder whose path contains "thumb"
                // would therefore yield no stickers.
                if (!file2.getAbsolutePath().contains("thumb")) {
                    arrayList.add(file2.getAbsolutePath());
                }
            }
        }
    }

    public final void loadThemes() {
        ArrayList arrayList = this.itemlist_theme;
        arrayList.clear();
        File file = new File(PathProvider.getThemeDir(this));
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                // The thumbnail comes from the theme2 subfolder of each theme, not from the root
                // thumb.png that loadThemeThumbnails reads.
                arrayList.add(new TripleName(file2.getAbsoluteFile().getName(), file2.getAbsoluteFile() + "/theme2/thumb.png", String.valueOf(file2.getAbsoluteFile())));
            }
        }
    }

    /**
     * The index refers to itemlist_theme, so loadThemes must have filled it first. The previous
     * frame holder gets clearPending before being replaced.
     */
    public final void applyTheme(int index) {
        RecycledBitmapHolder recycledBitmapHolder = this.thread;
        if (recycledBitmapHolder != null) {
            recycledBitmapHolder.clearPending();
        }
        this.spinerPosition = index;
        // The substring starts at the last "/", so themeName keeps the slash. For a path ending in
        // "/theme1" it is "/theme1".
        MyApplication.themeName = ((TripleName) this.itemlist_theme.get(index)).third.substring(((TripleName) this.itemlist_theme.get(index)).third.lastIndexOf("/"));
        this.itemlist_theme_path = new ArrayList();
        // This folder sits under getFilesDir()/Theme_Zip. The doubled slash that the leading "/"
        // creates is collapsed by File.
        File file = new File(getFilesDir() + "/Theme_Zip/" + MyApplication.themeName);
        for (File file2 : file.listFiles()) {
            if (!file2.getAbsolutePath().contains("thumb1")) {
                this.itemlist_theme_path.add(file2.getAbsolutePath());
            }
        }
        Collections.sort(this.itemlist_theme_path, new FileComparator(7));
        ArrayList arrayList = new ArrayList();
        // The sorted list only sets the count. With 5 non-thumb1 files, the paths d1.png to d4.png
        // are built, so d0 is never included.
        for (int k = 1; k < this.itemlist_theme_path.size(); k++) {
            arrayList.add(file.getAbsolutePath() + "/d" + k + ".png");
        }
        ImageLoader from = ImageLoader.from(this);
        ImageView imageView = this.theme_img_view;
        // The new holder gets the image loader, the target view and the frame paths. requestRedraw
        // starts it drawing.
        RecycledBitmapHolder recycledBitmapHolder2 = new RecycledBitmapHolder(from, imageView, arrayList);
        this.thread = recycledBitmapHolder2;
        recycledBitmapHolder2.requestRedraw();
    }

    /**
     * Stops rendering and saves the current preset through ProjectSaver. It then clears the
     * frames, reloads the same preset, shows the cover and silences the music, and after one
     * second hands over to MultiImageTask mode 0.
     */
    public final void resetPreview() {
        MyApplication.bProjectSaving = true;
        Intent intent = new Intent(this, ImageCreatorService.class);
        stopService(intent);
        this.requestManager = com.bumptech.glide.Glide.with(this);
        com.bumptech.glide.Glide.get(this).clearMemory();
        new ProjectSaver(this.app.currentPreset.toString(), 1).start();
        this.app.resultPaths.clear();
        MyApplication myApplication = this.app;
        myApplication.loadPreset(myApplication.currentPreset.toString());
        container_play.setVisibility(View.VISIBLE);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // After stop, isPlaying reports false, so this pause only takes effect when no player
        // existed to stop.
        pauseMusic();
        new Handler().postDelayed(new MultiImageTask(this, 0), 1000);
    }

    public final void pauseMusic() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    public final void initMediaPlayer() {
        TimedValue timedValue = this.app.audioTrack;
        // With no audio track chosen, any existing player is left as it is.
        if (timedValue != null) {
            // The player of an earlier pick is released; a track that cannot be opened leaves none.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            // MediaPlayer.create returns a player that is already prepared, or null. The prepare
            // call below can therefore raise IllegalStateException, which is ignored.
            MediaPlayer create = MediaPlayer.create(this, Uri.parse(timedValue.name));
            this.mediaPlayer = create;
            if (create == null) {
                return;
            }
            // Looping keeps the music going when the slideshow runs longer than the track.
            create.setLooping(true);
            try {
                this.mediaPlayer.prepare();
            } catch (IllegalStateException unused) {
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts rendering from scratch. The old frames are handed to the media scanner, a new frame
     * list is created, one ActivityFinisher thread is started per temp file, and the service is
     * restarted with the selected theme.
     */
    public final void restartImageCreation() {
        MyApplication.pendingRebuild = false;
        ArrayList arrayList = this.app.resultPaths;
        MediaScannerConnection.scanFile(this, (String[]) arrayList.toArray(new String[arrayList.size()]), null, new MediaScanListener(1));
        this.app.resultPaths.clear();
        // Assigning a new list means any holder of the old list reference keeps the cleared one.
        this.app.resultPaths = new ArrayList();
        for (File file : StorageDirs.tempDir.listFiles()) {
            new ActivityFinisher(file).start();
        }
        MyApplication.bProjectSaving = false;
        Intent intent = new Intent(this.app, ImageCreatorService.class);
        intent.putExtra("selected_theme", this.app.getSelectedTheme());
        this.app.startService(intent);
        Handler handler2 = this.handler;
        // Pending playback ticks are removed from this.handler before the controller is reset, so
        // no stale tick runs against the new frame list.
        handler2.removeCallbacks(this.playbackController);
        this.playbackController.reset();
        com.bumptech.glide.Glide.get(this).clearMemory();
        // Mode 1 runs on a new background thread. Mode 2 is posted to the main thread five seconds
        // later.
        new Thread(new MultiImageTask(this, 1)).start();
        this.requestManager = com.bumptech.glide.Glide.with(this);
        new Handler().postDelayed(new MultiImageTask(this, 2), 5000);
    }

    @Override
    public final void onImageSelected(int index, Bitmap bitmap) {
        // Index 0, or a missing bitmap, removes the background image.
        if (index == 0 || bitmap == null) {
            this.selected_bitmap = null;
            this.mylin_check_img_bg.setImageBitmap(null);
            return;
        }
        this.selected_bitmap = bitmap;
        // The preview copy is scaled to the current video size without filtering. selected_bitmap
        // keeps the unscaled original.
        this.mylin_check_img_bg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyApplication.videoWidth, MyApplication.videoHeight, false));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean changed;
        super.onActivityResult(requestCode, resultCode, data);
        // busy is cleared for every result, including cancelled ones.
        this.app.busy = false;
        if (resultCode == RESULT_OK) {
            int index = 0;
            if (requestCode == 444) {
                // Reloading rebuilds the category entries first. The result is matched as a whole
                // folder name in the key's path; the match disables all entries and enables itself.
                loadStickerCategories();
                String result = data.getStringExtra("result");
                // The loop continues past a match, so every matching category repeats the
                // selection and the last match wins.
                while (index < this.itemlist_thumb.size()) {
                    // For the result "sticker", the key ".../sticker/thumb.png" matches, but
                    // ".../sticker2/thumb.png" does not.
                    if (((FlaggedString) this.itemlist_thumb.get(index)).key.contains("/" + result + "/")) {
                        for (int j = 0; j < this.itemlist_thumb.size(); j++) {
                            ((FlaggedString) this.itemlist_thumb.get(j)).enabled = false;
                        }
                        ((FlaggedString) this.itemlist_thumb.get(index)).enabled = true;
                        loadStickers(result);
                        playbackController.play();
                        this.colorAdapter.notifyDataSetChanged();
                        this.stickerViewAdapter.notifyDataSetChanged();
                    }
                    index++;
                }
            } else if (requestCode == 4444) {
                // A change counts if the count differs or a path differs at a shared index.
                // selectedImages is a copy of app.selectedImages (see onCreate), so edits the
                // gallery made in place show.
                if (this.selectedImages.size() != this.app.selectedImages.size()) {
                    changed = true;
                } else {
                    int k = 0;
                    while (true) {
                        if (k >= this.selectedImages.size()) {
                            changed = false;
                            break;
                        } else if (!((ImageData) this.selectedImages.get(k)).imagePath.equals(((ImageData) this.app.selectedImages.get(k)).imagePath)) {
                            changed = true;
                            break;
                        } else {
                            k++;
                        }
                    }
                }
                if (changed) {
                    // A changed list stops the service and resets playback. One second later,
                    // MultiImageTask mode 3 is posted on the seek bar.
                    MyApplication.pendingRebuild = true;
                    stopService(new Intent(getApplicationContext(), ImageCreatorService.class));
                    playbackController.reset();
                    this.seekBar_Recycler.postDelayed(new MultiImageTask(this, 3), 1000);
                } else if (ImageCreatorService.running) {
                    MyApplication.pendingRebuild = false;
                    this.app.resultPaths.clear();
                    this.app.frameLimit = Integer.MAX_VALUE;
                    Intent serviceIntent = new Intent(getApplicationContext(), ImageCreatorService.class);
                    serviceIntent.putExtra("selected_theme", this.app.getSelectedTheme());
                    startService(serviceIntent);
                    this.currentFrame = 0;
                    this.seekBar_Recycler.setProgress(0);
                }
                // The time is computed from the new list: n × duration, as in onCreate. For 10
                // images at 2.5 s this is 25 s, "00:25".
                int seconds = (int) (((float) this.app.selectedImages.size()) * this.duration);
                this.selectedImages = new ArrayList(this.app.selectedImages);
                // Here the max is (n − 1) × 30. For 10 images that is 270.
                this.seekBar_Recycler.setMax((this.selectedImages.size() - 1) * 30);
                this.seek_tv_time.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}));
            } else if (requestCode == 5555) {
                playbackController.reset();
                // When inflate gets a non-null root, it attaches the view there and returns that
                // root. The newest child is therefore the sticker just added.
                FrameLayout container = (FrameLayout) this.inflater.inflate(R.layout.text_sticker_panel, this.stickerContainer);
                SingleFingerView sticker = (SingleFingerView) container.getChildAt(container.getChildCount() - 1);
                this.stickerView = sticker;
                ArrayList registry = Registry.registry;
                sticker.setTag(new TagId(registry.size()));
                registry.add(new ViewEntry(this.stickerView, registry.size()));
                // The picture is the static bitmap held by TextStickerActivity.
                this.stickerView.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap));
                this.stickerView.fitToCanvas();
                // Every registered sticker view is refreshed, not only the new one.
                while (index < Registry.registry.size()) {
                    ((ViewEntry) Registry.registry.get(index)).view.refresh();
                    index++;
                }
            } else if (requestCode != 100) {
                if (requestCode == 101) {
                    this.app.musicSelected = true;
                    this.currentFrame = 0;
                    initMediaPlayer();
                    hideAllPanels();
                }
            } else {
                loadThemes();
                // Themes are reloaded first, and the result is matched by folder name without
                // regard to case.
                String result = data.getStringExtra("result").toLowerCase();
                while (index < this.itemlist_theme.size()) {
                    if (((TripleName) this.itemlist_theme.get(index)).first.equalsIgnoreCase(result)) {
                        this.spinerPosition = index;
                        loadThemeThumbnails();
                        applyTheme(index);
                        playbackController.play();
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The header area behaves like the back key, so open panels close first.
        if (id == R.id.fullAppLauncherDetailsMainLL) {
            onBackPressed();
        } else if (id == R.id.main_play_btn) {
            PlaybackController playbackController = this.playbackController;
            // Play and pause toggle on the controller's own paused flag, not on isPlaying.
            if (playbackController.paused) {
                playbackController.play();
            } else {
                playbackController.pause();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.multi_image_layout2);
        this.app = MyApplication.instance;
        // Frames left from an earlier session are dropped before the service starts rendering
        // again.
        this.app.resultPaths.clear();
        MyApplication.pendingRebuild = false;
        ArrayList arrayList = new ArrayList();
        this.ratioOptions = arrayList;
        arrayList.add(new AspectRatioOption(R.drawable.sticker_img_ratio_1_1, MyApplication.videoWidth, MyApplication.videoHeight, "1:1", true));
        this.ratioOptions.add(new AspectRatioOption(R.drawable.img_9_16, 700, 1250, "9:16", false));
        this.ratioOptions.add(new AspectRatioOption(R.drawable.img_1_1, 1250, 700, "16:9", false));
        MyApplication.selectedRatio = 0;
        MyApplication.videoWidth = ((AspectRatioOption) this.ratioOptions.get(0)).width;
        MyApplication.videoHeight = ((AspectRatioOption) this.ratioOptions.get(0)).height;
        // Rendering starts before any view is set up, so frames may already exist when playback
        // begins.
        Intent intent = new Intent(getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", this.app.getSelectedTheme());
        startService(intent);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        ((RelativeLayout) findViewById(R.id.multi_image_selector_layout)).setOnClickListener(new MultiImageClickListener(this, 6));
        this.stickerContainer = (FrameLayout) findViewById(R.id.sticker_layout);
        this.editView = (RelativeLayout) findViewById(R.id.edit_view);
        this.mylin_check_img_bg = (ImageView) findViewById(R.id.mylin_check_img_bg);
        this.frame_recyclerview = (RecyclerView) findViewById(R.id.frame_recyclerview);
        container_play = findViewById(R.id.container_play);
        container_play.setOnClickListener(new NoOpClickListener());
        this.sticker_imgview_top = (ImageView) findViewById(R.id.sticker_imgview_top);
        this.seekBar_Recycler = (SeekBar) findViewById(R.id.seekbar_recycler);
        this.seek_tv_time = (TextView) findViewById(R.id.textDuration);
        this.seek_tv_position = (TextView) findViewById(R.id.textPosition);
        this.optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
        this.footerView = findViewById(R.id.overlay_view);
        this.effect_main_selector = (RecyclerView) findViewById(R.id.effect_main_selector);
        this.theme_recyclerview = (RecyclerView) findViewById(R.id.theme_recyclerview);
        this.frame_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView = this.frame_recyclerview;
        ArrayList arrayList2 = new ArrayList();
        try {
            // Each asset in frame_list is decoded in turn. A failure on any of them ends the loop,
            // and the bitmaps decoded so far are kept.
            for (String name : getAssets().list("frame_list")) {
                try (InputStream frameStream = getAssets().open("frame_list" + File.separator + name)) {
                    arrayList2.add(BitmapFactory.decodeStream(frameStream));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(new ThumbnailAdapter(this, arrayList2));
        this.frame_recyclerview.setItemAnimator(new DefaultItemAnimator());
        this.sticker_imgview_top.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 2));
        this.effectMainLayout = (RelativeLayout) findViewById(R.id.ratio_panel);
        this.categoryRecycler = (RecyclerView) findViewById(R.id.ratio_recycler);
        this.categoryRecycler.setHasFixedSize(true);
        this.categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.categoryRecycler.setAdapter(new MultiImageAdapter(this, 1));
        // duration is read from the app before any time label is computed.
        this.duration = this.app.imageDuration;
        this.inflater = LayoutInflater.from(this);
        this.requestManager = com.bumptech.glide.Glide.with(this);
        this.app = MyApplication.instance;
        this.selectedImages = new ArrayList(this.app.selectedImages);
        // The first max is 22 × n × 1.2, truncated. For 10 images that is 264.
        this.seekBar_Recycler.setMax((int) (this.selectedImages.size() * (int) 22.0f * 1.2d));
        int seconds = (int) (((float) this.selectedImages.size()) * this.duration);
        this.seek_tv_time.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}));
        // The effect adapter's fields are filled in directly. Its items are the MotionPreset
        // values, and the first one starts selected.
        SelectableImageAdapter selectableImageAdapter = new SelectableImageAdapter();
        selectableImageAdapter.app = MyApplication.instance;
        selectableImageAdapter.selectedIndex = 0;
        selectableImageAdapter.activity = this;
        List asList = Arrays.asList(MotionPreset.values());
        selectableImageAdapter.paths = new ArrayList<>(asList);
        selectableImageAdapter.inflater = LayoutInflater.from(this);
        this.effect_main_adapter = selectableImageAdapter;
        this.effect_main_selector.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        this.effect_main_selector.setItemAnimator(new DefaultItemAnimator());
        this.effect_main_selector.setAdapter(this.effect_main_adapter);
        this.theme_recyclerview.setHasFixedSize(true);
        this.theme_recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        this.theme_recyclerview.setAdapter(new MultiImageAdapter(this, 0));
        // app.selectedImages must hold at least one image, otherwise get(0) throws.
        this.requestManager.load(((ImageData) this.app.selectedImages.get(0)).imagePath).into(this.sticker_imgview_top);
        // With music already chosen, playback starts at frame 0 with a fresh player. Otherwise an
        // ActivityFinisher in mode 3 is started.
        if (this.app.musicSelected) {
            this.currentFrame = 0;
            initMediaPlayer();
            this.playbackController.play();
        } else {
            new ActivityFinisher(this, 3).start();
        }
        findViewById(R.id.main_play_btn).setOnClickListener(this);
        this.seekBar_Recycler.setOnSeekBarChangeListener(this);
        findViewById(R.id.fullAppLauncherDetailsMainLL).setOnClickListener(this);
        this.sticker_view_main = (LinearLayout) findViewById(R.id.sticker_panel);
        this.sticker_recyclerview = (RecyclerView) findViewById(R.id.sticker_grid);
        this.sticker_recyclerview.setLayoutManager(new GridLayoutManager(this, 6));
        this.seek_view_main = (LinearLayout) findViewById(R.id.seek_view_main);
        this.seek_view_main.setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.sticker_main)).setOnClickListener(new MultiImageClickListener(this, 9));
        this.stickerViewMin = (LinearLayout) findViewById(R.id.main_sticker_layout);
        ((LinearLayout) findViewById(R.id.theme_main)).setOnClickListener(new MultiImageClickListener(this, 10));
        this.multi_image_selector_layout2 = (LinearLayout) findViewById(R.id.multi_image_selector_layout2);
        this.multi_image_selector_footer = (LinearLayout) findViewById(R.id.multi_image_selector_footer);
        this.multi_image_selector_layout2.setOnClickListener(new MultiImageClickListener(this, 11));
        ((LinearLayout) findViewById(R.id.main_color_main)).setOnClickListener(new MultiImageClickListener(this, 12));
        this.stickerOptionsLayout = (LinearLayout) findViewById(R.id.sticker_options_layout);
        ((LinearLayout) findViewById(R.id.sticker_view_main_A)).setOnClickListener(new MultiImageClickListener(this, 13));
        ((LinearLayout) findViewById(R.id.frame_main)).setOnClickListener(new MultiImageClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.theme_layout_main)).setOnClickListener(new MultiImageClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.crop_view_1)).setOnClickListener(new MultiImageClickListener(this, 2));
        this.view = (ImageView) findViewById(R.id.main_right_arrow);
        this.colorViewMain = (LinearLayout) findViewById(R.id.crop_view_2);
        this.view.setOnClickListener(new MultiImageClickListener(this, 3));
        this.colorViewMain.setOnClickListener(new MultiImageClickListener(this, 4));
        ((LinearLayout) findViewById(R.id.share_main)).setOnClickListener(new MultiImageClickListener(this, 5));
        this.video_text = (TextView) findViewById(R.id.video_text);
        this.video_progressbar = (ProgressBar) findViewById(R.id.progressBar);
        this.video_text.setVisibility(View.VISIBLE);
        this.video_progressbar.setVisibility(View.GONE);
        this.video_text.setOnClickListener(new MultiImageClickListener(this, 8));
        // Theme and sticker packs are unpacked from the assets when missing.
        for (int i = 0; i <= 10; i++) {
            String themePath = PathProvider.getThemeDir(this) + "/theme" + i;
            if (!new File(themePath).exists()) {
                try {
                    HttpDateUtils.unzip(getAssets().open("theme" + i + ".zip"), PathProvider.getThemeDir(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        loadThemes();
        loadThemeThumbnails();
        // Index 1 matches the default spinerPosition, so at least two themes must be listed.
        applyTheme(1);
        String stickerPath = PathProvider.getStickerDir(this) + "/sticker";
        if (!new File(stickerPath).exists()) {
            try {
                HttpDateUtils.unzip(getAssets().open("sticker.zip"), PathProvider.getStickerDir(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        loadStickerCategories();
        loadStickers("sticker");
        ((FlaggedString) this.itemlist_thumb.get(0)).enabled = true;
        this.colorView = (RelativeLayout) findViewById(R.id.color_view);
        this.colorRecycler = (RecyclerView) findViewById(R.id.color_recycler);
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.stickerViewAdapter = new MultiImageAdapter(this, 2);
        this.colorRecycler.setAdapter(this.stickerViewAdapter);
        this.colorView.setOnClickListener(new MultiImageClickListener(this, 7));
        this.bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
        // The post runs MultiImageTask mode 4 once the banner container is attached.
        this.bannerContainer.post(new MultiImageTask(this, 4));
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change moves the playhead, including the programmatic ones from
        // showNextFrame, which pass the value it already holds.
        this.currentFrame = progress;
        if (this.isSeeking) {
            // While dragging, progress is clamped to the rendered count. Dragging to 200 with 120
            // frames ready sets 120. That call re-enters this method with 120, and showNextFrame
            // is reentrant because it is synchronized.
            seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
            showNextFrame();
            if (mediaPlayer != null) {
                try {
                    // The music position in ms is frame / 30 × duration × 1000, wrapped by the
                    // track length. Frame 60 at 2.5 s gives 5000 ms, and a 4000 ms track plays
                    // from 1000.
                    mediaPlayer.seekTo(((int) (((float) this.currentFrame) / 30.0f * this.duration * 1000.0f)) % mediaPlayer.getDuration());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        AdBannerView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }
        this.video_text.setVisibility(View.VISIBLE);
        this.video_progressbar.setVisibility(View.GONE);
        // Each resume snapshots the current selection into backupImages.
        this.app.backupImages.clear();
        this.app.backupImages.addAll(this.app.selectedImages);
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        View panel;
        if (this.sticker_view_main.getVisibility() == View.VISIBLE) {
            panel = this.sticker_view_main;
        } else if (this.stickerViewMin.getVisibility() == View.VISIBLE) {
            panel = this.stickerViewMin;
        } else if (this.theme_recyclerview.getVisibility() == View.VISIBLE) {
            panel = this.theme_recyclerview;
        } else if (this.optionsLayout.getVisibility() != View.VISIBLE) {
            this.optionsLayout.setVisibility(View.VISIBLE);
            this.app.busy = false;
            return;
        } else {
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getApplicationContext(), ImageCreatorService.class);
            stopService(intent);
            System.gc();
            finish();
            return;
        }
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        AdBannerView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        // Frees the player created by initMediaPlayer.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdBannerView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
        // Playback is paused after the banner and the superclass, so no ticks run while the screen
        // is hidden.
        this.playbackController.pause();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Set when a drag starts and cleared in onStopTrackingTouch. Only during a drag does
        // onProgressChanged draw frames and seek the music itself.
        this.isSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.isSeeking = false;
    }
}
