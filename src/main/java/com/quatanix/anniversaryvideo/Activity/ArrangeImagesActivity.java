/*
 * Shows the selected images in a three-column grid where items can be reordered by dragging, and
 * keeps the numbered image files on disk in step with the shared selection list. onCreate builds
 * the adapter and an ItemTouchHelper around it, and startDrag begins a drag through that helper.
 * State is shared through MyApplication.instance. onCreate sets busy, and when a later onResume
 * finds busy cleared and reorderPending set, it renumbers the files in .SelectedImage, drops the
 * first and last list entries, renumbers the remaining paths and rebuilds the adapter. Ad banner
 * calls follow the activity lifecycle once adView is set.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.model.ImageData;

import drag.DragCallback;
import app.drag.ArrangeCallback;

import app.slideshow.StorageDirs;

import app.banner.AdBannerView;

import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.base.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import recycler.ItemTouchDirections;

import app.ui.ArrangeImagesAdapter;
import app.ui.ArrangeImagesClickListener;
import app.ui.ArrangeImagesRunnable;

public class ArrangeImagesActivity extends AppContext implements ArrangeCallback {
   public static final int DEFAULT_INDEX = 0;
   public ArrangeImagesAdapter imageAdapter;
   public RecyclerView imageRecycler;
   public ItemTouchHelper itemTouchHelper;
   public AdBannerView adView;
   public MyApplication app;
   public View doneButton;
   public ProgressBar progressBar;
   public FrameLayout previewContainer;
   public int selectedIndex = -1;


    /**
     * Uses whatever helper is in itemTouchHelper at call time, which onResume may have replaced.
     * Any exception is printed and the drag is simply not started.
     */
    public final void startDrag(RecyclerView.ViewHolder target) {
       try {
          ItemTouchHelper helper = this.itemTouchHelper;
          RecyclerView recyclerView = this.imageRecycler;
          // movement flags: grids drag in every direction, lists drag vertically and swipe sideways
          int flags = recyclerView.getLayoutManager() instanceof GridLayoutManager ? 983055 : 208947;
          // only start when drag flags are set and the item belongs to this list
          if((ItemTouchDirections.toAbsoluteDirection(flags, ViewCompat.getLayoutDirection(recyclerView)) & 0xff0000) != 0
                  && target.itemView.getParent() == recyclerView) {
             // The helper recycles its velocity tracker, zeroes the drag offsets and selects the item.
             helper.startDrag(target);
          }
       } catch (Exception e) {
          e.printStackTrace();
       }
    }

   /** Called when the activity is first created. */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_arrange_images);

      Glide.get(this)
              .clearMemory();
      (new Thread(new ArrangeImagesRunnable(this, 0))).start();
      ((ImageView)this.findViewById(R.id.back_button)).setOnClickListener(new ArrangeImagesClickListener(this, 0));
      this.doneButton = this.findViewById(R.id.empty_text);
      this.doneButton.setVisibility(View.VISIBLE);
      this.progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
      this.progressBar.setVisibility(View.GONE);
      this.doneButton.setOnClickListener(new ArrangeImagesClickListener(this, 1));
      this.app = MyApplication.instance;
      // Marks the shared application state busy, so onResume skips the file renumbering until
      // another screen clears the flag. EndTitleActivity.onActivityResult is one place that clears
      // it.
      this.app.busy = true;
      this.imageRecycler = (RecyclerView)this.findViewById(R.id.image_recycler);
      this.imageRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
      this.imageRecycler.setItemAnimator(new DefaultItemAnimator());
      this.imageAdapter = new ArrangeImagesAdapter(this, this, this);
      // setHasStableIds has to come before setAdapter, because RecyclerView rejects the change
      // once the adapter has registered observers.
      this.imageAdapter.setHasStableIds(false);
      this.imageRecycler.setAdapter(this.imageAdapter);
      // The callback is built around the adapter the grid shows, and attaching the helper to the
      // grid routes touch drags on its items to that callback.
      DragCallback callback = new DragCallback(this.imageAdapter);
      this.itemTouchHelper = new ItemTouchHelper(callback);
      this.itemTouchHelper.attachToRecyclerView(this.imageRecycler);
      this.previewContainer = (FrameLayout)this.findViewById(R.id.adPreviewContainer);
      // post runs the second runnable on the main thread after the container has been laid out.
      this.previewContainer.post(new ArrangeImagesRunnable(this, 1));
   }

   @Override
   public final void onDestroy() {
      // adView may never be assigned, so each lifecycle forward to the banner is null-guarded.
      if(this.adView != null) {
         this.adView.destroy();
      }

      super.onDestroy();
   }

   @Override
   public final void onPause() {
      if(this.adView != null) {
         this.adView.pause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      if(this.adView != null) {
         this.adView.resume();
      }

      super.onResume();
      // Runs only when both conditions hold. With busy still true from onCreate and nothing
      // clearing it, the files and list are left untouched.
      if(!this.app.busy && this.app.reorderPending) {
         // shift the numbers of the images in .SelectedImage down by one
         File appdir = StorageDirs.appDir;
         File selectedDir = new File(appdir, ".SelectedImage");
         File[] selectedImageFileList = selectedDir.listFiles();
         // Sorted by name, so each file moves onto a number whose file has already moved.
         Arrays.sort(selectedImageFileList);
         // Starts at 1, so img00 is replaced by img01. Every other file is renamed one number
         // lower and always gets a .jpg extension, e.g. img05.png becomes img04.jpg. A name that
         // is not "img" plus digits makes parseInt throw.
         for(int i = 1; i < selectedImageFileList.length; ++i) {

            String name = selectedImageFileList[i].getName();
            int indexNumb = Integer.parseInt(name.replace("img", "").replace(".jpg", "").replace(".png", ""));
            File curImage = selectedImageFileList[i];
            int newIndexNumb = indexNumb - 1;
            String newName = String.format("img%02d.jpg", newIndexNumb);
            curImage.renameTo(new File(selectedDir, newName));
         }
         // remove the last file
         File[] renamedFileList = selectedDir.listFiles();
         // After renaming, the highest number, the file that moved last, is deleted.
         Arrays.sort(renamedFileList);
         // Worked trace: img00.jpg to img03.jpg become img00, img01 and img02 after the renaming
         // loop. The sorted list's last entry, img02, is then deleted, which leaves two files from
         // the original four.
         File rearrangeNullFile = renamedFileList[renamedFileList.length-1];
         if(rearrangeNullFile.exists()){
            rearrangeNullFile.delete();
         }

         for (int i=0; i<this.app.selectedImages.size(); ++i){
            String curPath = ((ImageData) this.app.selectedImages.get(i)).imagePath;
         }

         // rebuild the list of selected images
         ArrayList selectedImages2 = new ArrayList();

         // remove the first and last item from the list only
         this.app.selectedImages.remove(this.app.selectedImages.size()-1);
         this.app.selectedImages.remove(0);


         // renumber the remaining paths
         for(int i = 0; i < this.app.selectedImages.size(); ++i) {
                ImageData imgData = (ImageData) this.app.selectedImages.get(i);
                String path = imgData.imagePath;
                File file = new File(path);
                String filename = file.getName();
                String thisIndexString = filename.replace("img", "").replace(".jpg", "").replace(".png", "");
                int thisIndex = Integer.parseInt(thisIndexString);
                int newIndex = thisIndex - 1;
                String newIndexString2 = String.format("img%02d.jpg", newIndex);
                // Only the file name part of the path is swapped. For example, .../img03.png
                // becomes .../img02.jpg, and the new ImageData carries nothing but that path.
                String newPath = ((ImageData) this.app.selectedImages.get(i)).imagePath.replace(filename, newIndexString2);
                ImageData selectedImage = new ImageData();
                selectedImage.imagePath = newPath;
                selectedImages2.add(selectedImage);

         }
         this.app.selectedImages.clear();
         // The static path list is emptied as well, so GalleryActivity.onResume shows a count of 0
         // until paths are added again.
         MyApplication.selectedImagePaths.clear();
         this.app.selectedImages = selectedImages2;
         // Clearing the flag makes this block run once for each pending reorder.
         this.app.reorderPending = false;



         // A fresh adapter and touch helper are built around the rebuilt list, in the same order
         // as in onCreate.
         this.imageAdapter = new ArrangeImagesAdapter(this, this, this);
         this.imageAdapter.setHasStableIds(false);
         this.imageRecycler.setAdapter(this.imageAdapter);
         DragCallback callback = new DragCallback(this.imageAdapter);
         this.itemTouchHelper = new ItemTouchHelper(callback);
         this.itemTouchHelper.attachToRecyclerView(this.imageRecycler);
      }

      // Runs on every resume, whichever branch was taken, and restores the done button while
      // hiding the progress bar.
      this.doneButton.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.GONE);

      if(this.imageAdapter != null) {
         this.imageAdapter.notifyDataSetChanged();
      }

   }


}
