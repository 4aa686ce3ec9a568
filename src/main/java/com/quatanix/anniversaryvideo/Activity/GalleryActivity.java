/*
 * Lets the user browse device images grouped by folder while keeping a shared selection. onCreate
 * prepares a Glide placeholder request, banner visibility, the selected-images strip and the count
 * label, then starts loader 0. onCreateLoader queries the external image store newest first, and
 * onLoadFinished groups each row by parent directory into ItemList entries that back the two grid
 * adapters. onBackPressed either leaves the screen, clearing the selection unless opened from the
 * editor, or returns to the image grid. A successful UCrop result is handed to AdManager.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.model.ItemList;
import app.model.ImageData;

import app.gallery.FolderListAdapter;

import app.banner.AdBannerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.base.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;

import app.ui.GalleryGridAdapter;
import app.ui.GalleryClickListener;
import app.ui.GalleryTask;
import app.ui.MultiListAdapter;

import app.ads.internal.AdManager;

public class GalleryActivity extends AppContext implements LoaderManager.LoaderCallbacks {
   public static final int DEFAULT_COLUMNS = 0;
   /**
    * Placeholder request built once in onCreate; it stays null if that setup throws.
    */
   public RequestBuilder<Drawable> glideRequest;
   public RequestOptions requestOptions;
   /**
    * Scratch flag for onLoadFinished, reset for each cursor and for each row's folder search.
    */
   public Boolean folderFound = false;
   public ProgressBar progressBar;
   /**
    * ItemList entries, one per parent directory, replaced with a new list on each load.
    */
   public ArrayList folders = new ArrayList();
   public TextView titleText;
   public ImageView backButton;
   public GridView folderGrid;
   public GridView imageGrid;
   public RecyclerView selectedRecycler;
   public FolderListAdapter imageAdapter;
   public GalleryGridAdapter folderAdapter;
   public MultiListAdapter recyclerAdapter;
   public TextView countText;
      public RelativeLayout bottomBar;
   public LinearLayout bottomLayout;
   public AdBannerView adHelper;
   public TextView emptyText;
   public MyApplication app;
   /**
    * Comes from the "onActivity" intent extra. When true, going back leaves the shared selection
    * intact.
    */
   public boolean fromEditor;
   public final int gridSpacing = 5;
   public int selectedIndex = 0;
    public FrameLayout adContainer;


    @Override
    public final void onActivityResult(int requestCode, int response, Intent data) {
      super.onActivityResult(requestCode, response, data);
      // Only a successful crop that includes an output URI reaches AdManager.
      if(response == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
         Uri resultUri = (Uri)data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
         if(resultUri != null) {
            AdManager adManager = AdManager.getInstance();
            AdManager adsDialog = new AdManager(this, resultUri, 25, false);
            adManager.show(this, adsDialog);
         }
      }

      if(response == UCrop.RESULT_ERROR) {
         Throwable cropError = (Throwable)data.getSerializableExtra(UCrop.EXTRA_ERROR);
         cropError.getMessage();
      }

   }

   @Override
   public final void onBackPressed() {
      // The image grid counts as the top level, so back finishes the activity there. From any
      // other state it shows the grid again and resets the title.
      if(this.imageGrid.getVisibility() == View.VISIBLE) {
         if(!this.fromEditor) {
            MyApplication.selectedImagePaths.clear();
            MyApplication.selectedImagePaths.clear();
            this.app.selectedImages.clear();
            MyApplication.selectedImagePaths.clear();
         }

         super.onBackPressed();
         this.finish();
      } else {
         try {
            this.titleText.setText("Gallery");
            this.imageGrid.setVisibility(View.VISIBLE);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_gallery);
      this.app = MyApplication.instance;

      try {
         // Integer.MIN_VALUE for both sizes is Glide's marker for loading at the source size.
         // DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
         this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
         RequestManager requestManager = Glide.with(this);
         Uri defaultImage = Uri.parse("file:///android_asset/gallery_load.png");
         this.glideRequest = requestManager.asDrawable().load(defaultImage).apply(this.requestOptions);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.fromEditor = this.getIntent().getBooleanExtra("onActivity", false);
      this.bottomLayout = (LinearLayout)this.findViewById(R.id.flBottomBanner);
      this.bottomBar = (RelativeLayout)this.findViewById(R.id.rlBottomBar);
      this.bottomLayout.setVisibility(View.GONE);
      this.bottomBar.setVisibility(View.GONE);
      this.adContainer = (FrameLayout)this.findViewById(R.id.adPreviewContainer);
       this.adContainer.post(new GalleryTask(this, 1));

      if(MyApplication.adFree) {
         this.bottomLayout.setVisibility(View.GONE);
         this.bottomBar.setVisibility(View.GONE);
      } else {
         this.bottomLayout.setVisibility(View.VISIBLE);
         this.bottomBar.setVisibility(View.VISIBLE);
      }

      this.progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
      this.progressBar.setVisibility(View.GONE);
      this.imageGrid = (GridView)this.findViewById(R.id.img_grid_view);
      this.folderGrid = (GridView)this.findViewById(R.id.albums_grid_view);
      this.selectedRecycler = (RecyclerView)this.findViewById(R.id.selected_recycler);
      this.countText = (TextView)this.findViewById(R.id.tv_count);
      this.titleText = (TextView)this.findViewById(R.id.tv_media);
      // While a reorder is pending, the count leaves out two entries, matching the first and last
      // ones ArrangeImagesActivity.onResume drops. countAdjusted makes this happen only once:
      // seven entries show "(5)" the first time and "(7)" on later creations.
      if(this.app.reorderPending && !this.app.countAdjusted) {
            int numSelectedItems = this.app.selectedImages.size()-2;
            this.app.countAdjusted = true;
            this.countText.setText("(" + numSelectedItems + ")");
         } else {
            int selectedCount = this.app.selectedImages.size();
            this.countText.setText("(" + selectedCount + ")");


       }
      this.imageGrid.setHorizontalSpacing(5);
      this.folderGrid.setHorizontalSpacing(5);
      this.imageGrid.setVerticalSpacing(5);
      this.folderGrid.setVerticalSpacing(5);
      this.backButton = (ImageView)this.findViewById(R.id.back_button);
      this.emptyText = (TextView)this.findViewById(R.id.empty_text);
      // Loader 0 calls onCreateLoader and then delivers the cursor to onLoadFinished.
      this.getLoaderManager().initLoader(0, null, this);
      this.selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      this.recyclerAdapter = new MultiListAdapter(this, 0);
      this.selectedRecycler.setAdapter(this.recyclerAdapter);
      this.titleText.setText("Gallery");
      this.backButton.setOnClickListener(new GalleryClickListener(this, 0));
      this.emptyText.setOnClickListener(new GalleryClickListener(this, 1));
   }

   @Override
   public final Loader onCreateLoader(int i, Bundle bundle) {
      // With no projection or filter, every column of every external image row is returned,
      // ordered newest DATE_ADDED first.
      android.content.CursorLoader cursorLoader = new android.content.CursorLoader(
              this, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              null,
              null,
              null,
              android.provider.MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
      return cursorLoader;
   }

   @Override
   public final void onDestroy() {
      if(this.adHelper != null) {
         this.adHelper.destroy();
      }

      super.onDestroy();
   }

   @Override
   public final void onLoadFinished(Loader loader, Object object) {
      Cursor cursor = (Cursor)object;
      this.folders = new ArrayList();
      // Throws IllegalArgumentException before any row is read if the cursor has no _data column.
      int dataColumnIndex = cursor.getColumnIndexOrThrow("_data");
      this.folderFound = false;
      int folderIndex = 0;

      // Worked trace: rows /a/1.jpg, /b/2.jpg, /a/3.jpg produce folders [/a: 1.jpg, 3.jpg] and
      // [/b: 2.jpg]. Folders are ordered by their newest image.
      while(cursor.moveToNext()) {
         try {
            String path = cursor.getString(dataColumnIndex);
            File file = (new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")))).getParentFile();

            int alreadyAdded;
            // Linear search over folders by absolute path. On a match, folderFound ends true and
            // folderIndex is set; otherwise it ends false.
            for(alreadyAdded = 0; alreadyAdded < this.folders.size(); ++alreadyAdded) {
               if(((ItemList) this.folders.get(alreadyAdded)).title.equals(file.getAbsolutePath())) {
                  this.folderFound = true;
                  folderIndex = alreadyAdded;
                  break;
               }

               this.folderFound = false;
            }

            ArrayList items;
            ImageData dataObj;
            // A match replaces the folder's items with a new list holding the old items plus this
            // image, so items keep the cursor's newest-first order.
            if(this.folderFound) {
               items = new ArrayList();
               dataObj = new ImageData();
               dataObj.imagePath = path;
               dataObj.imageIndex = 0;
               items.addAll(((ItemList) this.folders.get(folderIndex)).items);
               items.add(dataObj);
               ((ItemList) this.folders.get(folderIndex)).items = items;
            } else {
               items = new ArrayList();
               dataObj = new ImageData();
               dataObj.imagePath = path;
               dataObj.imageIndex = 0;
               items.add(dataObj);
               ItemList item = new ItemList();
               item.title = file.getAbsolutePath();
               item.items = items;
               this.folders.add(item);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // FolderListAdapter feeds imageGrid, and GalleryGridAdapter feeds folderGrid.
      this.imageAdapter = new FolderListAdapter(this);
      this.imageGrid.setHorizontalSpacing(5);
      this.imageGrid.setVerticalSpacing(5);
      this.titleText.setText("Gallery");
      this.imageGrid.setAdapter(this.imageAdapter);
      this.folderAdapter = new GalleryGridAdapter(this, 0);
      // The first folder is shown when the media store has an image; with none, the empty album list stays.
      if(!this.folders.isEmpty()) {
         File file = new File(((ItemList) this.folders.get(0)).title);
         this.titleText.setText(file.getName());
         this.folderGrid.setAdapter(this.folderAdapter);
         this.folderGrid.setVisibility(View.VISIBLE);
      }
      // completedButton is hidden after every load.
      findViewById(R.id.completedButton).setVisibility(View.GONE);
   }

   @Override
   public final void onLoaderReset(Loader loader) {
   }

   @Override
   public final void onPause() {
      if(this.adHelper != null) {
         this.adHelper.pause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      if(this.adHelper != null) {
         this.adHelper.resume();
      }

      // Resets the progress and empty-text views each time the screen returns, provided onCreate
      // has assigned them.
      if(this.progressBar != null && this.emptyText != null) {
         this.progressBar.setVisibility(View.GONE);
         this.emptyText.setVisibility(View.VISIBLE);
      }

      if(this.folderAdapter != null) {
         this.folderAdapter.notifyDataSetChanged();
      }

      if(this.recyclerAdapter != null) {
         this.recyclerAdapter.notifyDataSetChanged();
      }

      if(this.countText != null) {
         // This count comes from MyApplication.selectedImagePaths, not from app.selectedImages as in
         // onCreate.
         this.countText.setText("(" + MyApplication.selectedImagePaths.size() + ")");
      }

      super.onResume();
   }

   /**
    * Copies in 1 KB chunks and overwrites an existing target. Both streams are always closed.
    */
   public static void copyFile(File source, File target) throws IOException {
      FileInputStream input = new FileInputStream(source);

      try (FileOutputStream output = new FileOutputStream(target)) {
         byte[] buffer = new byte[1024];

         while(true) {
            int read;
            // read returns -1 at end of file, which ends the loop; a positive count writes exactly
            // that many bytes.
            if((read = input.read(buffer)) > 0) {
               output.write(buffer, 0, read);
               continue;
            }

            break;
         }
      } finally {
         input.close();
      }

   }
}
