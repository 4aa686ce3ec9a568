/*
 * Photo editor for one selected image. onCreate reads the "selectedPos", "imgpath" and
 * "isFromSingle" extras and unpacks the bundled sticker.zip when the "sticker" folder is missing.
 * It lists sticker folders and the "sticker" folder's files, shows MyApplication.currentBitmap in
 * the preview, and wires the filter, sticker, frame and done controls. onActivityResult handles
 * request 444 by reselecting a sticker folder and request 5555 by adding a sticker view built from
 * TextStickerActivity.stickerBitmap to the edit container and Registry. createBitmapFromView
 * captures a view at the output video size, combines it with the filtered source image, writes a
 * PNG, replaces the path at selectedPos in MyApplication.selectedImagePaths and finishes.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.model.FlaggedString;
import app.model.IntPair;

import imagefilter.FilterProcessor;

import app.sticker.ViewEntry;
import app.sticker.TagId;

import app.slideshow.StorageDirs;
import app.slideshow.Registry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Model.ThumbnailItem;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.util.PathProvider;

import app.base.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.util.HttpDateUtils;

import observers.PreDrawListener;

import util.AppUtils;

import app.ui.PhotoEditClickListener;
import app.ui.ThumbnailAdapter;
import app.ui.MultiListAdapter;

import app.callback.PathAdapter;

public class PhotoEditActivity extends AppContext {
    /**
     * Static, so it holds the last folder name passed to loadFolder and is shared by every
     * instance.
     */
    public static String currentFolder;
    public Bitmap originalBitmap;
    public FrameLayout editContainer;
    public RelativeLayout bottomBar;
    /**
     * Holds the scaled source image after the item's data or filter is applied in
     * createBitmapFromView.
     */
    public Bitmap stickerBitmap;
    /**
     * Must be a valid index into MyApplication.thumbnailItems before createBitmapFromView runs.
     */
    public int thumbPos = 0;
    public int selectedIndex;
    /**
     * Absolute paths of the files in currentFolder, skipping any path that contains "thumb".
     * Rebuilt by each loadFolder call.
     */
    public final ArrayList imagePaths = new ArrayList();
    /**
     * One FlaggedString per child of the sticker directory, keyed by "<child>/thumb.png". The
     * enabled flag marks the chosen folder.
     */
    public final ArrayList thumbItems = new ArrayList();
    /**
     * Ratio pairs in display order: two (0,0) entries, then 1:1, 9:16, 16:9, 4:3, 3:4, 3:2 and
     * 2:3.
     */
    public final ArrayList ratioItems = new ArrayList();
    public Bitmap previewBitmap;

    public LinearLayout menuPanel;
    public LinearLayout cropButton;
    public LinearLayout filterButton;
    public LinearLayout frameButton;
    public LinearLayout stickerButton;
    public LinearLayout toolLayout;
    public RelativeLayout topBar;
    public ImageView previewImage;
    public ProgressBar progressBar;
    public MultiListAdapter storeAdapter;
    public boolean isFromSingle;
    public int selectedPos;
    public String imagePath;
    public SingleFingerView activeStickerView;
    public SingleFingerView stickerView;
    public RecyclerView storeRecycler;
    public RecyclerView filterRecycler;
    public RecyclerView ratioRecycler;
    public View loadingOverlay;
    public PathAdapter pathAdapter;

    public void createBitmapFromView(View view) {
        // The bitmap uses the view's measured size, so the view must already be measured.
        // Bitmap.createBitmap throws when the width or height is 0.
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        int outWidth = MyApplication.videoWidth;
        int outHeight = MyApplication.videoHeight;
        // Scale the captured view so it covers the output size, centred
        float max = Math.max(((float) outWidth) / createBitmap.getWidth(), ((float) outHeight) / createBitmap.getHeight());
        float width = createBitmap.getWidth() * max;
        float height = max * createBitmap.getHeight();
        // f and f2 centre the scaled image. Example: a 540x960 capture and a 1080x1080 output give
        // scales 2.0 and 1.125. max 2.0 gives 1080x1920, f = 0 and f2 = -420, so 420 px are cut
        // from the top and bottom.
        float f = (outWidth - width) / 2.0f;
        float f2 = (outHeight - height) / 2.0f;
        RectF rectF = new RectF(f, f2, width + f, height + f2);
        Bitmap createBitmap2 = Bitmap.createBitmap(outWidth, outHeight, createBitmap.getConfig());
        new Canvas(createBitmap2).drawBitmap(createBitmap, null, rectF, null);
        // The source image is decoded again from imagePath, separately from the view capture, and
        // scaled to the output size before any effect is applied.
        Bitmap source = AppUtils.decodeBitmap(new File(this.imagePath).getAbsolutePath());
        Bitmap scaled = AppUtils.scaleBitmap(source, outWidth, outHeight);
        ArrayList arrayList = MyApplication.thumbnailItems;
        // When the selected thumbnail item has state 1, its own data.apply runs on the scaled
        // bitmap. Otherwise the item's label chooses a filter run through a FilterProcessor.
        if (((ThumbnailItem) arrayList.get(this.thumbPos)).state == 1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            this.stickerBitmap = ((ThumbnailItem) arrayList.get(this.thumbPos)).data.apply(scaled);
        } else {
            FilterProcessor filterProcessor = new FilterProcessor(this);
            filterProcessor.setImage(scaled);
            MyApplication.applyFilter(((ThumbnailItem) arrayList.get(this.thumbPos)).label, filterProcessor);
            this.stickerBitmap = filterProcessor.render(filterProcessor.image);
        }
        Bitmap merged = AppUtils.overlayBitmaps(createBitmap2, this.stickerBitmap, outWidth, outHeight);
        // The millisecond timestamp gives each save a new file name inside the ".crop" temp
        // subfolder.
        File tempSubdir = StorageDirs.tempSubdir(".crop");
        Uri fromFile = Uri.fromFile(new File(tempSubdir, "cropped_" + System.currentTimeMillis() + ".png"));
        File file = new File(fromFile.getPath());
        // If the stream cannot be opened, the exception is only printed, and the steps below still
        // run with this file's path.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            merged.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // With isFromSingle, SingleImageVideoActivity also starts with the PNG path as
        // "processedImagePath". The list update and finish below run in both cases.
        if (this.isFromSingle) {
            Intent intent = new Intent(this, SingleImageVideoActivity.class);
            intent.putExtra("processedImagePath", file.getAbsolutePath());
            startActivity(intent);
        }
        ArrayList selectedImages = MyApplication.selectedImagePaths;
        // Removing and then adding at the same index replaces the entry in place. For example, [a,
        // b, c] with selectedPos 1 becomes [a, new, c]. selectedPos must be below the list size,
        // or remove throws.
        selectedImages.remove(this.selectedPos);
        selectedImages.add(this.selectedPos, file.getAbsolutePath());
        finish();
    }

    /**
     * currentFolder is set before the list is cleared. If the folder is missing or not a
     * directory, imagePaths stays empty.
     */
    public final void loadFolder(String str) {
        currentFolder = str;
        ArrayList arrayList = this.imagePaths;
        arrayList.clear();
        File file = new File(PathProvider.stickerDir(this) + "/" + currentFolder);
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                // The test runs on the whole absolute path, not just the file name, so a file such
                // as thumb.png in the folder is skipped.
                if (!file2.getAbsolutePath().contains("thumb")) {
                    arrayList.add(file2.getAbsolutePath());
                }
            }
        }
    }

    public final void loadThumbnails() {
        ArrayList arrayList = this.thumbItems;
        arrayList.clear();
        // Each child of the sticker directory gets an entry, and the thumb.png path is built
        // without checking that the file exists.
        for (File file : new File(PathProvider.stickerDir(this)).listFiles()) {
            arrayList.add(new FlaggedString(file.getAbsolutePath() + "/thumb.png"));
        }
    }

    public final void hidePanels() {
        this.menuPanel.setVisibility(View.GONE);
        this.toolLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            // Request 444: thumbnails are rebuilt, then each entry whose key contains the "result"
            // string clears every flag, enables itself, reloads that folder and refreshes both
            // adapters. The loop does not stop at a match, so with several matches the last one
            // stays enabled.
            if (requestCode == 444) {
                loadThumbnails();
                String stringExtra = intent.getStringExtra("result");
                int i = 0;
                while (true) {
                    ArrayList arrayList = this.thumbItems;
                    if (i >= arrayList.size()) {
                        return;
                    }
                    if (((FlaggedString) arrayList.get(i)).key.contains(stringExtra)) {
                        for (int j = 0; j < arrayList.size(); j++) {
                            ((FlaggedString) arrayList.get(j)).enabled = false;
                        }
                        ((FlaggedString) arrayList.get(i)).enabled = true;
                        loadFolder(stringExtra);
                        this.pathAdapter.notifyDataSetChanged();
                        this.storeAdapter.notifyDataSetChanged();
                    }
                    i++;
                }
            } else if (requestCode == 5555) {
                // The inflated sticker is attached to the edit container, so it is its last child
                ViewGroup group = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.item_editview_sticker, this.editContainer);
                // inflate with a root attaches the new layout and returns that root, which is
                // editContainer itself, so the cast to FrameLayout holds.
                this.stickerView = (SingleFingerView) group.getChildAt(group.getChildCount() - 1);
                ArrayList registry = Registry.registry;
                // The tag and the ViewEntry both take registry.size() before the add. With 2
                // entries already present, the new view is tagged 2 and stored at index 2,
                // matching its position.
                this.stickerView.setTag(new TagId(registry.size()));
                registry.add(new ViewEntry(this.stickerView, registry.size()));
                // The sticker image comes from a static field on TextStickerActivity, so that
                // field must be set before request 5555 returns RESULT_OK.
                this.stickerView.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap));
                this.stickerView.fitToCanvas();
                // Controls are hidden on every registered view, the new one included.
                int i = 0;
                while (true) {
                    ArrayList entries = Registry.registry;
                    if (i >= entries.size()) {
                        break;
                    }
                    ((ViewEntry) entries.get(i)).view.hideControls();
                    i++;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes the menu panel. Only a second back press leaves the
        // screen.
        if (this.menuPanel.getVisibility() == View.VISIBLE) {
            this.menuPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.photoedit);
        // selectedPos defaults to 0 and isFromSingle to false. imgpath has no default and is
        // needed as a file path in createBitmapFromView.
        this.selectedPos = getIntent().getIntExtra("selectedPos", 0);
        this.imagePath = getIntent().getStringExtra("imgpath");
        this.isFromSingle = getIntent().getBooleanExtra("isFromSingle", false);
        // The "sticker" folder's existence decides whether sticker.zip is unpacked. A failed
        // unpack is only printed.
        File file = new File(PathProvider.stickerDir(this) + "/sticker");
        if (!file.exists()) {
            try {
                HttpDateUtils.unzip(getAssets().open("sticker.zip"), PathProvider.stickerDir(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        loadThumbnails();
        loadFolder("sticker");
        ((FlaggedString) this.thumbItems.get(0)).enabled = true;
        this.bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        this.storeRecycler = (RecyclerView) findViewById(R.id.recyler_store_items);
        this.storeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.storeAdapter = new MultiListAdapter(this, 2);
        this.storeRecycler.setAdapter(this.storeAdapter);
        this.bottomBar.setOnClickListener(new PhotoEditClickListener(this, 1));
        this.filterRecycler = (RecyclerView) findViewById(R.id.recylerview);
        this.editContainer = (FrameLayout) findViewById(R.id.editview_container);
        this.topBar = (RelativeLayout) findViewById(R.id.top_bar);
        this.previewImage = (ImageView) findViewById(R.id.previewImage);
        this.progressBar = (ProgressBar) findViewById(R.id.pgbar);
        this.progressBar.setVisibility(View.GONE);
        Uri.fromFile(new File(this.imagePath));
        this.ratioRecycler = (RecyclerView) findViewById(R.id.recycler_aspect);
        // A six-column grid, so the nine ratio pairs would fill one full row and part of a second.
        this.ratioRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        ArrayList arrayList = this.ratioItems;
        arrayList.add(new IntPair(0, 0));
        arrayList.add(new IntPair(0, 0));
        arrayList.add(new IntPair(1, 1));
        arrayList.add(new IntPair(9, 16));
        arrayList.add(new IntPair(16, 9));
        arrayList.add(new IntPair(4, 3));
        arrayList.add(new IntPair(3, 4));
        arrayList.add(new IntPair(3, 2));
        arrayList.add(new IntPair(2, 3));
        this.loadingOverlay = findViewById(R.id.loadingOverlay);
        this.loadingOverlay.setOnClickListener(new PhotoEditClickListener(this, 2));
        this.cropButton = (LinearLayout) findViewById(R.id.len_crop_box);
        this.stickerButton = (LinearLayout) findViewById(R.id.len_sticker_box);
        this.filterButton = (LinearLayout) findViewById(R.id.len_filter_box);
        this.frameButton = (LinearLayout) findViewById(R.id.len_frame_box);
        this.toolLayout = (LinearLayout) findViewById(R.id.linearTool);
        this.menuPanel = (LinearLayout) findViewById(R.id.crop_menu);
        ((ImageView) findViewById(R.id.btn_done)).setOnClickListener(new PhotoEditClickListener(this, 3));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(false);
        // originalBitmap and previewBitmap are given the same Bitmap reference from
        // MyApplication.currentBitmap.
        Bitmap bitmap = MyApplication.currentBitmap;
        this.originalBitmap = bitmap;
        this.previewBitmap = bitmap;
        this.previewImage.setImageBitmap(bitmap);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager2.setReverseLayout(false);
        this.filterRecycler.setLayoutManager(linearLayoutManager2);
        this.filterRecycler.setHasFixedSize(true);
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(this, MyApplication.thumbnailItems);
        this.filterRecycler.setAdapter(thumbnailAdapter);
        thumbnailAdapter.notifyDataSetChanged();
        // hidePanels hides both menuPanel and toolLayout, and toolLayout is then shown again. The
        // screen therefore opens with the menu panel hidden and the crop button and tool row
        // visible.
        hidePanels();
        this.cropButton.setVisibility(View.VISIBLE);
        this.toolLayout.setVisibility(View.VISIBLE);
        this.filterButton.setOnClickListener(new PhotoEditClickListener(this, 4));
        this.stickerButton.setOnClickListener(new PhotoEditClickListener(this, 5));
        this.frameButton.setOnClickListener(new PhotoEditClickListener(this, 6));
        // An OnPreDrawListener registered on the preview's tree observer is called before each
        // draw of that tree until it is removed.
        this.previewImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 3));
        ((ImageView) findViewById(R.id.btn_close)).setOnClickListener(new PhotoEditClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume hides the spinner and shows the clickable loading overlay, but only when
        // both views have been found.
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            View view = this.loadingOverlay;
            if (view != null) {
                progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
