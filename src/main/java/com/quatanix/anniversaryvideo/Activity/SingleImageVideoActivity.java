/*
 * Sets up a single-image video editing screen. On creation it unzips the bundled theme and sticker
 * archives whose folders are missing, shows the image named by the launching intent as the
 * preview, and fills the theme, frame, aspect-ratio and sticker rows from assets and the extracted
 * folders. loadThemeList must fill themeItems before loadTheme indexes it; loadTheme then rebuilds
 * the frame list and hands derived image paths to a RecycledBitmapHolder that draws the theme
 * preview. Other screens report back through onActivityResult, where the request code picks
 * sticker category, text sticker, theme or audio handling, each also hiding the bottom panels. The
 * shared MediaPlayer is created by loadMusic and freed by releasePlayer, and the ad view follows
 * pause, resume and destroy.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.ads.AdBannerBuilder;
import app.banner.AdBannerView;
import app.ads.AdLoader;
import app.ads.callback.NativeAdCallback;
import app.ads.internal.AdConfig;
import app.ads.internal.AdFeatures;
import app.ads.internal.AdFlags;
import app.ads.internal.AdManager;
import app.ads.internal.MultiTask;
import app.ads.request.AdRequest;
import app.ads.request.AdRequestBuilder;
import app.ads.request.AdRequestHelper;
import app.ads.request.AdSettings;
import app.ads.util.Log;
import app.ads.util.ThreadPools;
import app.base.AppContext;
import app.callback.OnImageSelectedListener;
import app.callback.PathAdapter;
import consent.AdConsent;
import image.ImageLoader;
import app.cache.MultiModeCallback;
import app.util.HttpDateUtils;
import app.media.MediaTask;
import app.media.PlaybackController;
import app.model.AspectRatioOption;
import app.model.FlaggedString;
import app.model.TimedValue;
import app.model.TripleName;
import app.slideshow.RecycledBitmapHolder;
import app.slideshow.Registry;
import app.sticker.TagId;
import app.sticker.ViewEntry;
import app.util.PathProvider;
import nativead.TaskHandle;
import app.ui.ActivityUpdateTask;
import app.ui.DialogAdListener;
import app.ui.ThumbnailAdapter;
import app.ui.ThumbClickListener;
import app.ui.SingleImageAdapter;
import app.ui.SingleImageClickListener;
import app.ui.callbacks.ActivityFinisher;
import app.util.FileComparator;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * As an OnImageSelectedListener it takes an index and a bitmap in onImageSelected, which sets or
 * clears the frame overlay.
 */
public class SingleImageVideoActivity extends AppContext implements OnImageSelectedListener {
    /**
     * Index into ratios of the default aspect ratio, so the first entry, labelled 1:1, is chosen
     * on each creation.
     */
    public static final int DEFAULT_VALUE = 0;
    public AdBannerView adLifecycle;

    public TaskHandle taskHandle;
    public Bitmap backBit;
    /**
     * Holder that loads the current theme's frames into themePreview; loadTheme clears its pending
     * work before replacing it.
     */
    public RecycledBitmapHolder bitmapTask;
    public boolean busy = false;
    public String processedImagePath;
    public String currentThemeName;
    public Dialog dialog;
    public FrameLayout f_textsticker_main;
    public FrameLayout frameRoot;
    public RecyclerView frameList;
    public ImageView frameOverlay;
    public ArrayList<String> framePaths;
    public RecyclerView frameView;
    public final Handler handler = new Handler();
    public LinearLayout i_addAudio;
    public LinearLayout i_addEffects;
    public LinearLayout i_addFilter;
    public LinearLayout i_addFrames;
    public LinearLayout i_addStickers;
    public LinearLayout i_addText;
    public LinearLayout i_addTheme;
    public RelativeLayout l_adBanner;
    public RelativeLayout l_bottomSelectSubView;
    public LinearLayout l_done_cancel;
    public LinearLayout l_frame;
    public LinearLayout l_main_menu;
    public RelativeLayout l_main_theme;
    public LinearLayout l_theme;
    public LayoutInflater layoutInflater;
    /**
     * Shared player made by loadMusic, stopped or paused on back and freed by releasePlayer; null
     * means no sound is loaded.
     */
    public MediaPlayer mediaPlayer;
    public File newFile;
    public View overlayView;
    public PathAdapter pathAdapter;
    public String[] pathArray;
    public ProgressDialog pd;
    /**
     * Started in onCreate when music is selected, and again whenever a theme is picked on another
     * screen.
     */
    public final PlaybackController playbackController = new PlaybackController(this, 4);
    public Bitmap previewBit;
    public ArrayList<AspectRatioOption> ratios;
    public File resultOutputIn;
    public ImageView resultView;
    public final float scaleStep = 2.5f;
    public Bitmap selectedImageBitmaps;
    /**
     * Theme index used by loadTheme in onCreate and marked in the thumbnail row; starting at 1
     * shows the second listed theme folder, so at least two must exist.
     */
    public int selectedIndex = 1;
    public String selectedtheme;
    /**
     * One entry per sticker folder, keyed by its thumb.png path; the enabled flag marks the chosen
     * category.
     */
    public final ArrayList<FlaggedString> sitems = new ArrayList<>();
    public SingleImageAdapter sticker1adapter;
    public RecyclerView stickerGrid;
    public RecyclerView stickerImage2;
    /**
     * Image files of the current sticker category, refilled by loadStickerCategory.
     */
    public final ArrayList<String> stickerPaths = new ArrayList<>();
    public SingleFingerView stickerView;
    public TextView statusText;
    public SingleFingerView textSticker;
    /**
     * One TripleName per theme folder, holding folder name, thumb path and folder path, indexed by
     * loadTheme.
     */
    public ArrayList<TripleName> themeItems;
    public ArrayList<String> themeNames;
    public ImageView themePreview;
    public Bitmap thumbBitmap;
    public MyApplication app;
    public String currentCategory;
    public boolean loaded = false;
    public RelativeLayout captureView;
    public Bitmap fullBitmap;
    public String overlayPath;
    public File audioListFile;
    public File audioFile;
    public String tempImagePath;
    public String resultPath;
    public String[] command;
    public String outputPath;
    public boolean shouldCleanUp = true;

    /**
     * 初始化页面控件，布局视图，并加载页面通用的广告。
     * @param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_single_image_video);

        //信息提示加载框
        pd = new ProgressDialog(this);
        pd.setTitle("Please Wait");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        app = MyApplication.instance;
        layoutInflater = LayoutInflater.from(this);
        themeItems = new ArrayList<>();

        Glide.with(this);
        // Drops Glide's in-memory cache before this screen decodes its own bitmaps.
        Glide.get(this).clearMemory();

        // 视频默认宽高比
        ratios = new ArrayList<>();
        // The 1:1 option takes the video size already stored in MyApplication, so copying ratio 0
        // back just after leaves that size as it was; only 9:16 (700x1250) and 16:9 (1250x700)
        // carry fixed sizes.
        ratios.add(new AspectRatioOption(R.drawable.ic_square, MyApplication.videoWidth, MyApplication.videoHeight, "1:1",true));
        ratios.add(new AspectRatioOption(R.drawable.ic_9_16, 700, 1250, "9:16",false));
        ratios.add(new AspectRatioOption(R.drawable.ic_16_9, 1250, 700, "16:9",false));

        AssetManager assetManager = getAssets();
        // Resets the chosen ratio to index 0 on each creation, whatever was picked before.
        MyApplication.selectedRatio = DEFAULT_VALUE;
        MyApplication.videoWidth = ratios.get(DEFAULT_VALUE).width;
        MyApplication.videoHeight = ratios.get(DEFAULT_VALUE).height;

        // 解压缺失的主题包
        for (int i = 0; i <= 10; ++i) {
            String themeFilePath = PathProvider.getThemeDir(this) + "/theme" + i;

            File checkFile = new File(themeFilePath);
            if (!checkFile.exists()) {
                try {
                    HttpDateUtils.unzip(assetManager.open("theme" + i + ".zip"), PathProvider.getThemeDir(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        f_textsticker_main = (FrameLayout) findViewById(R.id.sticker_frame);
        overlayView = findViewById(R.id.overlay_view);

        i_addStickers = (LinearLayout) findViewById(R.id.add_stickers);
        i_addTheme = (LinearLayout) findViewById(R.id.add_theme);
        i_addEffects = (LinearLayout) findViewById(R.id.add_effects);
        i_addText = (LinearLayout) findViewById(R.id.add_text);
        i_addFilter = (LinearLayout) findViewById(R.id.add_filter);
        i_addFrames = (LinearLayout) findViewById(R.id.add_frames);
        i_addAudio = (LinearLayout) findViewById(R.id.add_audio);
        l_done_cancel = (LinearLayout) findViewById(R.id.options_layout);
        LinearLayout l_done = (LinearLayout) findViewById(R.id.l_done);
        LinearLayout l_cancel = (LinearLayout) findViewById(R.id.l_cancel);
        l_theme = (LinearLayout) findViewById(R.id.theme_layout);
        l_frame = (LinearLayout) findViewById(R.id.frame_layout);
        l_main_menu = (LinearLayout) findViewById(R.id.sticker_panel);
        ((ImageView) findViewById(R.id.close_music)).setOnClickListener(new SingleImageClickListener(this, 10));
        stickerGrid = (RecyclerView) findViewById(R.id.sticker_grid);
        stickerImage2 = (RecyclerView) findViewById(R.id.sticker_category_list);
        // Sticker images show six per row.
        stickerGrid.setLayoutManager(new GridLayoutManager(this, 6));
        l_main_theme = (RelativeLayout) findViewById(R.id.more_stickers);
        frameList = (RecyclerView) findViewById(R.id.frame_list);
        frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 边框素材
        ArrayList<Bitmap> frames = new ArrayList<>();
        try {
            // Each asset under frame_list is decoded in listing order and its stream closed by
            // try-with-resources; any exception ends the loop, keeping the frames decoded so far,
            // and a null bitmap from a non-image is added as is.
            for (String name : getAssets().list("frame_list")) {
                try (InputStream frameStream = getAssets().open("frame_list" + File.separator + name)) {
                    frames.add(BitmapFactory.decodeStream(frameStream));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        frameList.setAdapter(new ThumbnailAdapter(this, frames));
        frameList.setItemAnimator(new DefaultItemAnimator());
        frameOverlay = (ImageView) findViewById(R.id.frame_overlay);
        l_bottomSelectSubView = (RelativeLayout) findViewById(R.id.ratio_panel);
        frameView = (RecyclerView) findViewById(R.id.ratio_recycler);
        frameView.setHasFixedSize(true);
        frameView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The same adapter class serves the ratio row with code 0 and the sticker category row
        // with code 1.
        frameView.setAdapter(new SingleImageAdapter(this, 0));

        // Every click listener here is a SingleImageClickListener whose int code picks the action;
        // codes 0 to 12 are each given to one view in this method.
        i_addAudio.setOnClickListener(new SingleImageClickListener(this, 11));
        i_addFrames.setOnClickListener(new SingleImageClickListener(this, 12));
        i_addStickers.setOnClickListener(new SingleImageClickListener(this, 0));
        i_addTheme.setOnClickListener(new SingleImageClickListener(this, 1));
        i_addEffects.setOnClickListener(new SingleImageClickListener(this, 2));
        i_addText.setOnClickListener(new SingleImageClickListener(this, 3));
        i_addFilter.setOnClickListener(new SingleImageClickListener(this, 4));
        ((RelativeLayout) findViewById(R.id.play_pause_layout)).setOnClickListener(new SingleImageClickListener(this, 5));

        // Reads the theme folders extracted above, so it must follow the unzip loop.
        loadThumbnails();

        // The launching intent must carry processedImagePath; without it new File(null) throws
        // NullPointerException.
        processedImagePath = getIntent().getStringExtra("processedImagePath");
        File file = new File(processedImagePath);
        if (file.exists()) {
            thumbBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } else {
            thumbBitmap = null;
        }

        // Runs a MediaTask with code 2; onCreate does not wait for its work.
        MediaTask mediaTask = new MediaTask(this, 2);
        mediaTask.execute(new Void[0]);

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Decodes the full image at 32 bits per pixel for the main preview; a failed decode leaves
        // previewBit null and the result view empty.
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        previewBit = BitmapFactory.decodeFile(processedImagePath, option);

        RelativeLayout ln_overlay = (RelativeLayout) findViewById(R.id.ln_overlay);
        captureView = ln_overlay;
        resultView = (ImageView) findViewById(R.id.result_view);
        resultView.setImageBitmap(previewBit);
        themePreview = (ImageView) findViewById(R.id.theme_preview);

        // themeItems must be filled before loadTheme indexes it with selectedIndex.
        loadThemeList();
        loadTheme(selectedIndex);

        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new SingleImageClickListener(this, 6));
        ((TextView) findViewById(R.id.apply_button)).setOnClickListener(new SingleImageClickListener(this, 8));

        // Fullscreen, transparent, non-cancelable dialog holding the export progress layout;
        // statusText is looked up inside it further down.
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_export_progress);
        dialog.setCancelable(false);

        // 对话框中的原生广告
        loadAd:
        {
            // With ads off, the dialog's no_ads_view is shown; with ads on but no consent to
            // request them, nothing is loaded or shown.
            if (AdManager.isAdsEnabled()) {
                if (((AdConsent) MultiModeCallback.getInstance(this).target).canRequestAds()) {
                    Dialog dialog2 = dialog;
                    String l = AdManager.nativeId;
                    AdBannerBuilder adBannerBuilder = new AdBannerBuilder(this, l);
                    adBannerBuilder.setNativeAdListener(new NativeAdCallback(this, 25, dialog2));
                    adBannerBuilder.setAdListener(new DialogAdListener(dialog2, 0));
                    AdLoader build = adBannerBuilder.build();
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                    adRequestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                    AdRequest adRequest = new AdRequest(adRequestBuilder);
                    Context context = build.context;
                    AdFlags.initialize(context);
                    // Both the backgroundLoading feature and the backgroundLoad setting must be
                    // true to hand the request to the background pool; otherwise loadAd runs on
                    // this thread and a RemoteException is only logged.
                    if ((Boolean) AdFeatures.backgroundLoading.get()) {
                        AdConfig backgroundLoad = AdFlags.backgroundLoad;
                        if ((Boolean) AdSettings.instance.flags.get(backgroundLoad)) {
                            ThreadPools.background.execute(new MultiTask(build, 24, adRequest));
                            break loadAd;
                        }
                    }
                    try {
                        build.service.loadAd(AdRequestHelper.toParcel(context, adRequest));
                    } catch (RemoteException e) {
                        Log.remoteCallFailed();
                    }
                }
            } else {
                dialog.findViewById(R.id.no_ads_view).setVisibility(View.VISIBLE);
            }
        }

        statusText = (TextView) dialog.findViewById(R.id.status_text);

        LinearLayout l_text = (LinearLayout) findViewById(R.id.l_text);
        l_text.setOnClickListener(new SingleImageClickListener(this, 9));

        // The sticker archive is unzipped only when the sticker folder is missing.
        String stickerDirPath = PathProvider.getStickerDir(this) + "/sticker";
        File checkFile = new File(stickerDirPath);
        if (!checkFile.exists()) {
            try {
                HttpDateUtils.unzip(assetManager.open("sticker.zip"), PathProvider.getStickerDir(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        loadStickerList();
        // Starts on the "sticker" category; sitems.get(0) throws IndexOutOfBoundsException if the
        // sticker directory lists no folders.
        loadStickerCategory("sticker");
        sitems.get(0).enabled = true;
        stickerImage2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sticker1adapter = new SingleImageAdapter(this, 1);
        stickerImage2.setAdapter(sticker1adapter);
        l_main_theme.setOnClickListener(new SingleImageClickListener(this, 7));
        // When a track was already chosen playback starts; otherwise an ActivityFinisher with code
        // 4 is started instead.
        if (app.musicSelected) {
            playbackController.start();
        } else {
            new ActivityFinisher(this, 4).start();
        }
        l_adBanner = (RelativeLayout) findViewById(R.id.ad_banner_bar);
        frameRoot = (FrameLayout) findViewById(R.id.adPreviewContainer);
        // post defers the ActivityUpdateTask to a later pass of the main thread's queue, after the
        // rest of creation has run.
        frameRoot.post(new ActivityUpdateTask(this, 2));
    }

    /**
     * 主题缩略图列表
     */
    public final void loadThumbnails() {
        // Rebuilds the theme thumbnail row from scratch; removeAllViews keeps repeat calls, such
        // as after a theme pick, from duplicating items.
        themePreview = (ImageView) findViewById(R.id.theme_preview);
        ViewGroup l = (LinearLayout) findViewById(R.id.theme_thumb_row);
        l.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        ArrayList<Bitmap> list1 = new ArrayList<>();
        File themeFiles = new File(PathProvider.getThemeDir(this));
        File[] themeFileArray = themeFiles.listFiles();
        BitmapFactory.Options options = new BitmapFactory.Options();
        themeNames = new ArrayList<>();
        // listFiles returns null when the theme directory is missing, so the loop needs it to
        // exist; a folder without thumb.png adds a null bitmap, keeping list1 and themeNames
        // index-aligned.
        for (int t_count = 0; t_count < themeFileArray.length; t_count++) {
            Bitmap bitmap = BitmapFactory.decodeFile(themeFileArray[t_count].getAbsolutePath() + "/thumb.png", options);
            list1.add(bitmap);
            themeNames.add(themeFileArray[t_count].getName());
        }

        View view;
        ArrayList<ImageView> list2 = new ArrayList<>(list1.size());
        // Every listener shares list2, which holds all select marks once the loop ends, so a click
        // can reach each mark in the row.
        for (int i = 0; i < list1.size(); i++) {
            view = inflater.inflate(R.layout.item_theme_thumb, l, false);
            ImageView img = (ImageView) view.findViewById(R.id.thumb_image);
            final ImageView imgSelect = (ImageView) view.findViewById(R.id.select_mark);
            list2.add(imgSelect);
            imgSelect.setVisibility(View.GONE);
            img.setImageBitmap(list1.get(i));
            // Only the item at selectedIndex starts with its mark shown.
            if (i == selectedIndex) {
                imgSelect.setVisibility(View.VISIBLE);
            }
            img.setOnClickListener(new ThumbClickListener(this, list2, i,imgSelect,1));
            // The item is inflated without attaching, then only its theme_thumb_root view is added
            // to the row.
            l.addView(view.findViewById(R.id.theme_thumb_root));
        }
    }

    /**
     * 加载表情包
     */
    public final void loadStickerList() {
        // Refills sitems with one entry per item in the sticker directory, in listFiles order; a
        // missing directory gives a null array and a NullPointerException.
        sitems.clear();

        File[] files = new File(PathProvider.getStickerDir(this)).listFiles();

        for (File file : files) {
            String imagePath = file.getAbsolutePath();
            sitems.add(new FlaggedString(imagePath + "/thumb.png"));
        }
    }

    public final void loadStickerCategory(String name) {
        currentCategory = name;
        stickerPaths.clear();
        File folder = new File(PathProvider.getStickerDir(this) + "/" + currentCategory);
        if (folder.isDirectory()) {

            File[] files = folder.listFiles();
            for (File file : files) {
                // The test is on the whole absolute path, so any file whose path contains "thumb"
                // anywhere is left out: sticker/a.png is kept, sticker/thumb.png skipped. A name
                // that is not a directory leaves stickerPaths empty.
                if (!file.getAbsolutePath().contains("thumb")) {
                    String p = file.getAbsolutePath();
                    stickerPaths.add(p);
                }
            }
        }
    }

    public final void loadThemeList() {
        themeItems.clear();
        File directory = new File(PathProvider.getThemeDir(this));

        if (directory.isDirectory()) {//判断文件是否是文件夹
            File[] files = directory.listFiles();
            for (File file : files) {
                // For a folder ending theme3 the item is (theme3, that folder plus
                // /theme2/thumb.png, the folder path); a missing directory leaves themeItems
                // empty.
                String path = file.getAbsoluteFile() + "/theme2/thumb.png";
                String path1 = String.valueOf(file.getAbsoluteFile());
                themeItems.add(new TripleName(file.getAbsoluteFile().getName(), path, path1));
            }
        }
    }

    public final void loadTheme(int i) {
        // The previous holder's pending loads are cleared before a new one replaces it.
        if (bitmapTask != null) {
            bitmapTask.clearPending();
        }
        selectedIndex = i;
        framePaths = new ArrayList<>();
        // The substring keeps the last slash, so a folder ending /theme3 gives themeName
        // "/theme3", and the folder below becomes Theme_Zip//theme3, which File reduces to one
        // slash.
        MyApplication.themeName = themeItems.get(i).third.substring(themeItems.get(i).third.lastIndexOf("/"));
        MyApplication.selectedTheme = themeItems.get(i).first;
        File file = new File(getFilesDir() + "/Theme_Zip/" + MyApplication.themeName);
        // The folder must exist, or listFiles returns null and the loop throws; paths containing
        // "thumb1" are left out.
        File[] files = file.listFiles();
        for (File file1 : files) {
            if (!file1.getAbsolutePath().contains("thumb1")) {
                String p = file1.getAbsolutePath();
                framePaths.add(p);
            }
        }
        // FileComparator with code 10 fixes the order of framePaths.
        Collections.sort(framePaths, new FileComparator(10));
        ArrayList<String> imagePaths = new ArrayList<>();
        // Builds names d1.png up to d(n-1).png from the count n of kept files, not from their
        // names; five files give d1 to d4, and one or zero files give an empty list.
        for (int j = 1; j < framePaths.size(); j++)
            imagePaths.add(file.getAbsolutePath() + "/d" + j + ".png");
        ImageLoader loader = ImageLoader.get(this);
        // The holder gets the loader, the preview view and those paths, and requestRedraw starts
        // it drawing.
        bitmapTask = new RecycledBitmapHolder(loader,themePreview,imagePaths);
        bitmapTask.requestRedraw();
    }

    public final void releasePlayer() {
        // Nulling the field after release lets pauseMusic, loadMusic and onDestroy test for a live
        // player, and makes a second call do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void pauseMusic() {
        // Only a player that is playing is paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 初始化音频播放
     */
    public final void loadMusic() {
        // With no audio track set, the current player is left as it is.
        TimedValue sound = app.audioTrack;
        if (sound != null) {
            // The player of an earlier pick is released; a sound that cannot be opened leaves none.
            releasePlayer();
            mediaPlayer = MediaPlayer.create(this, Uri.parse(sound.name));
            if (mediaPlayer == null) {
                return;
            }
            // Looping keeps the track repeating; errors from prepare are printed and the player is
            // kept.
            mediaPlayer.setLooping(true);
            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onImageSelected(int index, Bitmap bitmap) {
        // Index 0 or a null bitmap clears the overlay; any other index stretches the bitmap,
        // unfiltered, to the current video size, such as 700x1250 under 9:16, whatever its own
        // aspect.
        if (index == 0 || bitmap == null) {
            selectedImageBitmaps = null;
            frameOverlay.setImageBitmap(null);
        } else {
            selectedImageBitmaps = bitmap;
            frameOverlay.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyApplication.videoWidth, MyApplication.videoHeight, false));
        }
    }

    /**
     * 接口回调功能业务的统一处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled and unknown request codes are ignored; the handled cases read
        // extras, so data must be non-null.
        if(resultCode == Activity.RESULT_OK){
            switch(requestCode){
                case 444: {
                    // 贴纸分类选择
                    hideOverlays();
                    // Sticker folders are reloaded so the match below runs against the current
                    // list.
                    loadStickerList();
                    String stickerResult = data.getStringExtra("result");

                    // Keys are thumb paths; the result is matched as a whole folder name in the
                    // path. The match resets all flags, then stays enabled with its category loaded.
                    for (int k = 0; k < sitems.size(); k++) {
                        if (sitems.get(k).key.contains("/" + stickerResult + "/")) {
                            for (int a = 0; a < sitems.size(); a++) {
                                sitems.get(a).enabled = false;
                            }
                            sitems.get(k).enabled = true;
                            loadStickerCategory(stickerResult);
                            pathAdapter.notifyDataSetChanged();
                            sticker1adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                case 5555: {
                    // 添加文字贴纸
                    hideOverlays();
                    // Inflating with a root attaches the layout and returns the root, so the new
                    // sticker is its last child.
                    FrameLayout f = (FrameLayout) layoutInflater.inflate(R.layout.sticker_text_item, f_textsticker_main);
                    stickerView = (SingleFingerView) f.getChildAt(f.getChildCount() - 1);
                    // The size is read before the add, so the tag and the ViewEntry index are
                    // equal; with two registered stickers both are 2.
                    stickerView.setTag(new TagId(Registry.registry.size()));
                    Registry.registry.add(new ViewEntry(stickerView ,Registry.registry.size()));
                    // Takes the bitmap left in TextStickerActivity.stickerBitmap, then fits the
                    // view to the canvas.
                    stickerView.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap));
                    stickerView.fitToCanvas();

                    // Controls on every registered sticker, the new one included, are hidden.
                    for (int i = 0; i < Registry.registry.size(); i++) {
                        Registry.registry.get(i).view.hideControls();
                    }
                    break;
                }
                case 100: {
                    // 主题选择
                    hideOverlays();
                    // The theme list is reloaded first so indexes match the current folders; the
                    // match is by folder name, case ignored.
                    loadThemeList();
                    String result = data.getStringExtra("result").toLowerCase();
                    for (int k = 0; k < themeItems.size(); k++) {
                        if (themeItems.get(k).first.equalsIgnoreCase(result)) {
                            selectedIndex = k;
                            loadThumbnails();
                            // Each match reselects, rebuilds the thumbnails, loads the theme and
                            // restarts playback.
                            loadTheme(k);
                            playbackController.start();
                        }
                    }
                    break;
                }
                case 101: {
                    // 添加音频
                    boolean sound = data.getBooleanExtra("result", false);
                    app.musicSelected = sound;
                    loadMusic();
                    hideOverlays();
                    break;
                }
            }
        }
    }

    /**
     * theme and sticker and etc all view layout disappeared
     */
    public final void hideOverlays() {
        l_theme.setVisibility(View.GONE);
        // The sticker panel becomes INVISIBLE and keeps its space, while the other panels become
        // GONE.
        l_main_menu.setVisibility(View.INVISIBLE);
        l_frame.setVisibility(View.GONE);
        l_done_cancel.setVisibility(View.GONE);
        l_bottomSelectSubView.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // With the sticker panel showing, back only hides it and the screen stays open.
        if (l_main_menu.getVisibility() == View.VISIBLE) {
            l_main_menu.setVisibility(View.GONE);
        } else {
            // Errors from stop or pause are printed so leaving still goes ahead; the player is
            // freed later in onDestroy.
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                pauseMusic();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Ad view and task handle are released and the player freed before super.onDestroy.
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
        if (taskHandle != null) {
            taskHandle.release();
        }
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad view is paused before the activity pauses, and resumed before it resumes.
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adLifecycle != null) {
            adLifecycle.resume();
        }
        super.onResume();
    }
}
