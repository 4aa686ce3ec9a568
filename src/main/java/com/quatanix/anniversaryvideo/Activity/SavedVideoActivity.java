/*
 * onCreate builds the whole list once. It reads the .mp4 files of the
 * AnniversaryPhotoEffectVideoMaker folder under StorageDirs.dcimDir and wraps each one as a
 * StringPair of name and absolute path. It hands the list to a SongListAdapter. Touches go through
 * a RecyclerTouchListener, whose GestureDetector feeds a RecyclerLongPressListener and whose
 * callback is a MultiModeCallback in mode 0. Videos saved after onCreate appear only when the
 * activity is created again.
 */
package com.quatanix.anniversaryvideo.Activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.internal.AdManager;
import app.anim.DispatchRunnable;
import app.banner.AdBannerView;
import app.base.AppContext;
import app.cache.MultiModeCallback;
import app.slideshow.RecyclerLongPressListener;
import app.slideshow.RecyclerTouchListener;
import app.slideshow.StorageDirs;
import app.ui.StringPair;
import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.SongListAdapter;

import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos saved in the app's output folder, newest first; a tap opens one in
 * ShareVideoActivity.
 */
public class SavedVideoActivity extends AppContext {
    public static int DEFAULT_VALUE = 0;
    public AdBannerView adManager;
    public ViewGroup adContainer;
    public final ArrayList<StringPair> videoFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_video);
        // The suffix test is case-sensitive, so a file ending in ".MP4" is not listed. listFiles
        // gives null when the folder is missing or can't be read.
        File[] files = new File(StorageDirs.dcimDir, "AnniversaryPhotoEffectVideoMaker").listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                StringPair pair = new StringPair();
                pair.first = file.getName();
                pair.second = file.getAbsolutePath();
                videoFiles.add(pair);
            }
        }
        // This is set after the list is filled, so the empty text shows exactly when no video was
        // found.
        findViewById(R.id.empty_text).setVisibility(videoFiles.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SongListAdapter adapter = new SongListAdapter();
        adapter.context = this;
        // The adapter holds this same list rather than a copy, so later changes to videoFiles need
        // a notify call on the adapter.
        adapter.items = videoFiles;
        recyclerView.setAdapter(adapter);
        RecyclerTouchListener touchListener = new RecyclerTouchListener();
        touchListener.adapter = new MultiModeCallback(this, 0);
        touchListener.gestureDetector = new GestureDetector(this, new RecyclerLongPressListener(touchListener, recyclerView));
        recyclerView.addOnItemTouchListener(touchListener);
        findViewById(R.id.back_button).setOnClickListener(new ClickActionListener(this, 9));
        adContainer = findViewById(R.id.banner_frame);
        if (AdManager.isAdsEnabled()) {
            // The banner is loaded after layout by a posted DispatchRunnable with code 22's
            // sibling code 21; without ads, its container is hidden.
            adContainer.post(new DispatchRunnable(this, 21));
        } else {
            findViewById(R.id.StickerContainer).setVisibility(View.GONE);
        }
    }
}
