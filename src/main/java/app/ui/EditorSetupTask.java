/*
 * Runnable posted for a VideoEditCallback. Kind 0 only dismisses the progress dialog. Any other
 * kind dismisses it and then finishes setting up the effect editor screen: it builds the
 * full-screen export dialog and, when allowed, loads a native ad into it. It then wires the
 * looping preview video, finds views and attaches click listeners, and fills the frame strip from
 * assets. Finally it extracts bundled theme and sticker archives on first use, loads the theme and
 * thumbnail lists, and selects the current theme. The steps depend on order: lists are loaded
 * before the adapters and index reads that use them, and selectTheme runs last, once every view
 * field is set.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import adloader.AdLoaderClient;
import adloader.AdLoaderBuilder;
import adrequest.AdRequestData;
import adrequest.RequestConverter;
import adrequest.AdServices;
import adrequest.RequestBuilder;
import adutil.ExecutorHolder;
import adutil.Log;
import app.ads.internal.AdFlags;
import app.ads.internal.AdInitializer;
import app.ads.internal.AdManager;
import app.ads.internal.MultiTask;
import app.cache.MultiModeCallback;
import app.export.ExportCallback;
import app.model.FlaggedString;
import app.ui.callbacks.CompletionActionListener;
import consent.AdConsent;
import app.util.HttpDateUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.util.PathProvider;

public final class EditorSetupTask implements Runnable {
    /**
     * 0 means only dismiss the progress dialog; any other value runs the full screen setup.
     */
    public final int kind;
    public final VideoEditCallback listener;

    public EditorSetupTask(VideoEditCallback a, int i) {
        this.kind = i;
        this.listener = a;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.activity.progressDialog.dismiss();
                return;
            default: {
                VideoEditCallback editor = this.listener;
                editor.activity.progressDialog.dismiss();
                VideoEffectActivity videoEffectActivity = editor.activity;
                videoEffectActivity.getClass();
                // requestWindowFeature(1) asks for no title and must come before setContentView,
                // which Android requires. ColorDrawable(0) makes the window background
                // transparent.
                videoEffectActivity.exportDialog = new Dialog(videoEffectActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                videoEffectActivity.exportDialog.requestWindowFeature(1);
                videoEffectActivity.exportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                videoEffectActivity.exportDialog.setContentView(R.layout.dialog_progress_ad);
                // Not cancelable, so the back key cannot close the export dialog while it is
                // shown.
                videoEffectActivity.exportDialog.setCancelable(false);
                // With ads enabled and consent to request them, a native ad is loaded into the
                // export dialog. With ads enabled but no consent, nothing is added. With ads
                // disabled, netWorkView is shown instead.
                if (AdManager.isAdsEnabled()) {
                    AdConsent adConsent = (AdConsent) MultiModeCallback.getInstance(videoEffectActivity).target;
                    if (adConsent.canRequestAds()) {
                        Dialog dialog = videoEffectActivity.exportDialog;
                        // The native ad is delivered to ExportCallback with code 28 and the
                        // dialog; DialogAdListener in mode 1 receives the ad events for that
                        // dialog.
                        AdLoaderBuilder builder = new AdLoaderBuilder(videoEffectActivity, AdManager.nativeId);
                        builder.forNativeAd(new ExportCallback(videoEffectActivity, 28, dialog));
                        builder.withAdListener(new DialogAdListener(dialog, 1));
                        AdLoaderClient build = builder.build();
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                        AdRequestData adRequestCreate = new AdRequestData(requestBuilder);
                        Context context = build.context;
                        // Initialization runs before either load path below.
                        AdInitializer.initialize(context);
                        // Load in the background when both flags allow it, otherwise load directly
                        if (((Boolean) AdFlags.flag.getValue()) && ((Boolean) AdServices.instance.config.check(AdInitializer.configKey))) {
                            ExecutorHolder.executor.execute(new MultiTask(build, 24, adRequestCreate));
                        } else {
                            try {
                                // Synchronous path. A RemoteException is only logged, leaving the
                                // dialog without an ad.
                                build.service.loadAd(RequestConverter.convert(context, adRequestCreate));
                            } catch (RemoteException unused) {
                                Log.d();
                            }
                        }
                    }
                } else {
                    videoEffectActivity.exportDialog.findViewById(R.id.netWorkView).setVisibility(View.VISIBLE);
                }
                videoEffectActivity.exportText = (TextView) videoEffectActivity.exportDialog.findViewById(R.id.textView_download_pa);
                // The export progress text starts at 0% before any progress arrives.
                videoEffectActivity.exportText.setText("0%");
                videoEffectActivity.overlayPreview = (ImageView) videoEffectActivity.findViewById(R.id.overlayPreview);
                videoEffectActivity.videoView = (VideoView) videoEffectActivity.findViewById(R.id.videoPreview);
                // tempVideoPath must already hold the rendered preview. PlayerPreparedListener in
                // mode 1 makes the player loop and publishes it as
                // VideoEffectActivity.backgroundPlayer.
                videoEffectActivity.videoView.setVideoPath(videoEffectActivity.tempVideoPath);
                videoEffectActivity.videoView.setOnPreparedListener(new PlayerPreparedListener(1));
                videoEffectActivity.videoView.setOnCompletionListener(new CompletionActionListener(videoEffectActivity, 2));
                videoEffectActivity.contentView = videoEffectActivity.findViewById(R.id.containerLayout);
                // 4 is View.INVISIBLE, which hides the container while keeping its layout space.
                videoEffectActivity.contentView.setVisibility(4);
                videoEffectActivity.playbackRunnable.start();
                ((RelativeLayout) videoEffectActivity.findViewById(R.id.btnSend)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 0));
                ((ImageView) videoEffectActivity.findViewById(R.id.btnBack)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 1));
                ((LinearLayout) videoEffectActivity.findViewById(R.id.btnEditors)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 2));
                videoEffectActivity.captureRoot = (RelativeLayout) videoEffectActivity.findViewById(R.id.captureRoot);
                ((TextView) videoEffectActivity.findViewById(R.id.btnSelectAiFrames)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 3));
                videoEffectActivity.toolbarEffects = (LinearLayout) videoEffectActivity.findViewById(R.id.containerToolbarEffects);
                ((LinearLayout) videoEffectActivity.findViewById(R.id.btnFame)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 4));
                videoEffectActivity.toolbarFrames = (LinearLayout) videoEffectActivity.findViewById(R.id.containerToolbarFrames);
                videoEffectActivity.toolbarStickers = (LinearLayout) videoEffectActivity.findViewById(R.id.containerToolbarStickers);
                videoEffectActivity.toolbarThemes = (LinearLayout) videoEffectActivity.findViewById(R.id.containerToolbarThemes);
                videoEffectActivity.frameContainer = (FrameLayout) videoEffectActivity.findViewById(R.id.fl_ai_overlays);
                videoEffectActivity.toolbarContainer = (LinearLayout) videoEffectActivity.findViewById(R.id.containerToolbarHome);
                videoEffectActivity.bottomPanel = (LinearLayout) videoEffectActivity.findViewById(R.id.containerRecyclerView);
                videoEffectActivity.effectPanel = (LinearLayout) videoEffectActivity.findViewById(R.id.containerEffectsList);
                ((ImageView) videoEffectActivity.findViewById(R.id.iv_backEffects)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 5));
                videoEffectActivity.effectRecycler = (RecyclerView) videoEffectActivity.findViewById(R.id.effectRecyclerView);
                videoEffectActivity.stickerRecycler = (RecyclerView) videoEffectActivity.findViewById(R.id.rv_sticker);
                // Stickers are laid out in a six-column grid.
                videoEffectActivity.stickerRecycler.setLayoutManager(new GridLayoutManager(videoEffectActivity, 6));
                videoEffectActivity.optionsPanel = (RelativeLayout) videoEffectActivity.findViewById(R.id.recyler_top_tool);
                videoEffectActivity.frameRecycler = (RecyclerView) videoEffectActivity.findViewById(R.id.frame_list);
                // Orientation 0 is horizontal, giving a sideways-scrolling frame strip; the theme
                // and effect lists below use the same setting.
                videoEffectActivity.frameRecycler.setLayoutManager(new LinearLayoutManager(videoEffectActivity, 0, false));
                RecyclerView frameRecyclerView = videoEffectActivity.frameRecycler;
                ArrayList arrayList = new ArrayList();
                try {
                    AssetManager assets = videoEffectActivity.getAssets();
                    // Every asset in frame_list is decoded into memory up front, and each stream
                    // is closed by try-with-resources. An exception stops the loop, but the
                    // bitmaps decoded before it are still passed to the adapter. For example, a
                    // failure on the fourth file leaves three frames.
                    for (String str : assets.list("frame_list")) {
                        try (InputStream frame = videoEffectActivity.getAssets().open("frame_list" + File.separator + str)) {
                            arrayList.add(BitmapFactory.decodeStream(frame));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frameRecyclerView.setAdapter(new ThumbnailAdapter(videoEffectActivity, arrayList));
                videoEffectActivity.frameRecycler.setItemAnimator(new DefaultItemAnimator());
                videoEffectActivity.previewImage = (ImageView) videoEffectActivity.findViewById(R.id.backgroundImage);
                videoEffectActivity.ratioPanel = (RelativeLayout) videoEffectActivity.findViewById(R.id.ratio_screen_sub);
                videoEffectActivity.themeRecycler = (RecyclerView) videoEffectActivity.findViewById(R.id.recyler_drink);
                videoEffectActivity.themeRecycler.setHasFixedSize(true);
                videoEffectActivity.themeRecycler.setLayoutManager(new LinearLayoutManager(videoEffectActivity, 0, false));
                // The mode 0 EditorAdapter reads activity.ratioItems for its count and cells.
                videoEffectActivity.themeRecycler.setAdapter(new EditorAdapter(videoEffectActivity, 0));
                // Every VideoEffectClickListener on this screen gets its own code from 0 to 11,
                // each used once, so one class can serve every control.
                videoEffectActivity.toolbarEffects.setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 6));
                ((LinearLayout) videoEffectActivity.findViewById(R.id.btnSticker)).setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 7));
                videoEffectActivity.toolbarFrames.setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 8));
                videoEffectActivity.toolbarStickers.setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 9));
                videoEffectActivity.toolbarThemes.setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 10));
                videoEffectActivity.getClass();
                // Covers themes 0 through 10 inclusive, which is eleven archives. A theme is
                // extracted only when its folder themeN is missing under the themes directory. For
                // example, if theme3 exists and theme4 does not, only theme4.zip is unzipped. An
                // IOException for one archive is printed and the loop moves on.
                for (int i = 0; i <= 10; i++) {
                    if (!new File(PathProvider.getThemesDir(videoEffectActivity) + "/theme" + i).exists()) {
                        try {
                            HttpDateUtils.unzip(videoEffectActivity.getAssets().open("theme" + i + ".zip"), PathProvider.getThemesDir(videoEffectActivity));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // Both theme loads run after extraction, so they see the files unzipped above.
                videoEffectActivity.loadThemeList();
                videoEffectActivity.loadThemeThumbnails();
                videoEffectActivity.getClass();
                // The sticker archive follows the same rule: it is unzipped only when the sticker
                // folder does not yet exist.
                if (!new File(PathProvider.getStickersDir(videoEffectActivity) + "/sticker").exists()) {
                    try {
                        HttpDateUtils.unzip(videoEffectActivity.getAssets().open("sticker.zip"), PathProvider.getStickersDir(videoEffectActivity));
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                }
                videoEffectActivity.loadThumbnailItems();
                videoEffectActivity.loadFrameFiles("sticker");
                ((FlaggedString) videoEffectActivity.thumbnailItems.get(0)).enabled = true;
                videoEffectActivity.effectRecycler.setLayoutManager(new LinearLayoutManager(videoEffectActivity, 0, false));
                // The mode 1 adapter over thumbnailItems is also kept in frameController on the
                // activity.
                videoEffectActivity.frameController = new EditorAdapter(videoEffectActivity, 1);
                videoEffectActivity.effectRecycler.setAdapter(videoEffectActivity.frameController);
                videoEffectActivity.optionsPanel.setOnClickListener(new VideoEffectClickListener(videoEffectActivity, 11));
                // Runs last so that the theme is applied after every view and list it may touch
                // has been set up.
                videoEffectActivity.selectTheme(videoEffectActivity.currentTheme);
                return;
            }
        }
    }
}
