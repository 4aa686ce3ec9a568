/*
 * Connects three option views to SelectOptionClickListener modes 0, 1 and 2, and registers
 * resultLauncher for picking a video. When a pick comes back, onVideoPicked turns it into a
 * readable file path through videoPath. It then starts VideoEffectActivity with that path as the
 * "path" extra; a cancelled or unresolvable pick does nothing. When ads are on, the banner is
 * filled after layout by a posted DispatchRunnable with code 22.
 */
package com.quatanix.anniversaryvideo.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.internal.AdManager;
import app.anim.DispatchRunnable;
import app.banner.AdBannerView;
import app.base.AppContext;
import app.ui.SelectOptionClickListener;

import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The mode chooser: a slideshow of many pictures, a video of one picture, or frames and music on
 * a video of the user's, which is picked here and opened in VideoEffectActivity.
 */
public class SelectOptionActivity extends AppContext {
    public static int DEFAULT_VALUE = 0;
    public AdBannerView adManager;
    public FrameLayout adContainer;
    public View bannerContainer;
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_option);
        // AndroidX requires registering before the activity is started, so this must stay in
        // onCreate. Whatever launches resultLauncher gets its result in onVideoPicked.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVideoPicked);
        findViewById(R.id.option_slideshow).setOnClickListener(new SelectOptionClickListener(this, 0));
        findViewById(R.id.option_single).setOnClickListener(new SelectOptionClickListener(this, 1));
        findViewById(R.id.option_video).setOnClickListener(new SelectOptionClickListener(this, 2));
        bannerContainer = findViewById(R.id.StickerContainer);
        adContainer = findViewById(R.id.banner_frame);
        if (AdManager.isAdsEnabled()) {
            adContainer.post(new DispatchRunnable(this, 22));
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    private void onVideoPicked(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        String path = videoPath(result.getData().getData());
        // A null path means every way of resolving the pick failed, and the user is shown nothing.
        if (path != null) {
            startActivity(new Intent(this, VideoEffectActivity.class).putExtra("path", path));
        }
    }

    /** A file path for the picked video: its own, the media store's, or a copy in the cache. */
    private String videoPath(Uri uri) {
        // A file URI already names a path, so that path is used without checking that it exists.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            // The media store path is used only when the DATA column is filled and the file can be
            // read; otherwise the copy below is made.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Not a media store item: copied below.
        }
        // The copy always has the same name, so each pick overwrites the previous copy in the
        // cache.
        File copy = new File(getCacheDir(), "picked_video.mp4");
        // If openInputStream returns null, in.read throws NullPointerException, and the
        // RuntimeException catch turns that into a null result.
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
