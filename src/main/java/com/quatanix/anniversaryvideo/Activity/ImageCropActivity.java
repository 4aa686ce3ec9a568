/*
 * Shows the image file named by the launching Intent's "path" extra in a CropImageView set to
 * fit-image mode, with a horizontal row of aspect-ratio choices below it. onCreate reads the
 * "path", "selectedPos" and "isFromSingle" extras, decodes the file into sourceBitmap, and passes
 * all three values to the choose-ratio button's listener. It fills ratioItems before the ratio
 * adapter is attached. onResume resets the spinner and the overlay each time the screen comes
 * back.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.model.IntPair;

import app.ui.callbacks.ClickActionListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.R;
import com.isseiaoki.simplecropview.CropImageView;

import app.base.AppContext;

import java.io.File;
import java.util.ArrayList;

import crop.CropModeType;

import app.ui.MultiListAdapter;
import app.ui.CropClickListener;

public class ImageCropActivity extends AppContext {
    /**
     * Width and height pairs in display order. The first two entries are both (0,0), followed by
     * fixed ratios such as 1:1, 9:16 and 16:9. The list is filled once in onCreate.
     */
    public final ArrayList ratioItems = new ArrayList();
    public Bitmap sourceBitmap;
    public RecyclerView ratioRecycler;
    public View loadingOverlay;
    public ProgressBar progressBar;
    public CropImageView cropView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_crop);
        cropView = (CropImageView) findViewById(R.id.cropImageView);
        cropView.setCropMode(CropModeType.FIT_IMAGE);
        progressBar = (ProgressBar) findViewById(R.id.pgbar);
        // The spinner starts hidden.
        progressBar.setVisibility(View.GONE);
        ratioRecycler = (RecyclerView) findViewById(R.id.recyler_ratio);
        // selectedPos defaults to 0 and isFromSingle to false when the extras are absent. path has
        // no default, and new File(path) below needs it to be non-null.
        String path = getIntent().getStringExtra("path");
        int selectedPos = getIntent().getIntExtra("selectedPos", 0);
        boolean isFromSingle = getIntent().getBooleanExtra("isFromSingle", false);
        ((ImageView) findViewById(R.id.btn_close)).setOnClickListener(new ClickActionListener(this, 8));
        loadingOverlay = findViewById(R.id.loadingOverlay);
        ((RelativeLayout) findViewById(R.id.btn_choose_ratio)).setOnClickListener(new CropClickListener(this, path, selectedPos, isFromSingle));
        // The file is decoded at full size with default options, and the crop view is given this
        // same Bitmap object.
        this.sourceBitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath(), new BitmapFactory.Options());
        this.cropView.setImageBitmap(this.sourceBitmap);
        // The manager is built vertical and then switched to horizontal without reverse layout, so
        // the ratio row scrolls sideways from left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(false);
        this.ratioRecycler.setLayoutManager(linearLayoutManager);
        this.ratioRecycler.setHasFixedSize(true);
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
        // The adapter is created only after all nine ratio pairs are in ratioItems.
        this.ratioRecycler.setAdapter(new MultiListAdapter(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume hides the spinner and makes the overlay VISIBLE. Nothing in this class
        // hides the overlay again.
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
