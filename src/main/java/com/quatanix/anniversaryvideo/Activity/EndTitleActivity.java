/*
 * Lets the user pick a sticker folder and place stickers as movable views over a preview, using
 * folders under PathProvider.getStorageRoot. When no sticker folder exists, onCreate unpacks the
 * bundled sticker.zip into that root. loadThumbnails then lists one thumb.png path per root entry,
 * and loadImages fills imagePaths from one folder. Two EndTitleAdapter instances, types 0 and 1,
 * show these lists in horizontal RecyclerViews. onActivityResult either selects the folder
 * returned under request code 444 or adds a SingleFingerView built from
 * TextStickerActivity.stickerBitmap under 5555, registering it in the shared Registry.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.model.FlaggedString;

import app.sticker.ViewEntry;
import app.sticker.TagId;

import app.slideshow.AdsDialogFragment;
import app.slideshow.Registry;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.util.PathProvider;

import app.base.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.util.HttpDateUtils;

import app.ui.EndTitleClickListener;
import app.ui.EndTitleMenuClickListener;
import app.ui.EndTitleAdapter;

import app.callback.PathAdapter;

public class EndTitleActivity extends AppContext {

   /**
    * Static and written by loadImages, so the last folder name is kept across instances of this
    * activity.
    */
   public static String selectedFolder;
   public MyApplication app;
   public LayoutInflater layoutInflater;
   public RecyclerView folderRecycler;
   public EndTitleAdapter folderAdapter;
   public RecyclerView stickerRecycler;
   public View doneButton;
   public SingleFingerView leftSticker;
   public int selectedPosition = 0;
   public EndTitleAdapter thumbAdapter;
   public FrameLayout stickerContainer;
   public SingleFingerView currentSticker;
   public LinearLayout toolbarLayout;
   public ImageView previewImage;
   public int drawableHeight;
   public int drawableWidth;
   public RelativeLayout bottomBar;
   public RelativeLayout titleLayout;
   /**
    * Absolute paths of the files in the selected folder whose path lacks "thumb"; loadImages
    * clears and refills it.
    */
   public final ArrayList imagePaths = new ArrayList();
   /**
    * One FlaggedString per storage-root entry; the enabled flag marks the folder currently chosen.
    */
   public final ArrayList thumbItems = new ArrayList();
   public PathAdapter pathAdapter;
   public ProgressBar progressBar;

   /**
    * Copies source into targetDir under the given name, overwriting any file there, and only then
    * deletes source. If the transfer throws, source is left in place, and the IOException is
    * rethrown unchecked through rethrowUnchecked.
    */
   public static void moveFile(EndTitleActivity activity, File source, File targetDir, String name) {
      try {
         File target = new File(targetDir, name);
         FileChannel input = null;
         FileChannel output = null;
         try {
            output = (new FileOutputStream(target)).getChannel();
            input = (new FileInputStream(source)).getChannel();
            input.transferTo(0L, input.size(), output);
            // Closing before the delete releases the source file. The finally block closes the
            // channel again, which has no effect on an already closed FileChannel.
            input.close();
            source.delete();
         } finally {
            if(input != null) {
               input.close();
            }

            if(output != null) {
               output.close();
            }

         }

      } catch (IOException e) {
         throw rethrowUnchecked(e);
      }

   }

   /**
    * Same copy-then-delete as moveFile, except the target keeps the source's own file name.
    */
   public static void moveFileToDir(EndTitleActivity activity, File source, File targetDir) {
      try {
         File target = new File(targetDir, source.getName());
         FileChannel input = null;
         FileChannel output = null;
         try {
            output = (new FileOutputStream(target)).getChannel();
            input = (new FileInputStream(source)).getChannel();
            input.transferTo(0L, input.size(), output);
            input.close();
            source.delete();
         } finally {
            if(input != null) {
               input.close();
            }

            if(output != null) {
               output.close();
            }

         }

      } catch (IOException e) {
         throw rethrowUnchecked(e);
      }
   }

   public final void loadThumbnails() {
      this.thumbItems.clear();
      // listFiles returns plain files as well as folders, so every entry gets a thumb.png path
      // whether or not it is a directory.
      File[] thumbnailDirs = new File(PathProvider.getStorageRoot(this)).listFiles(); // folders in the storage root

      for(int i = 0; i < thumbnailDirs.length; ++i) {
         File file = thumbnailDirs[i];
         this.thumbItems.add(new FlaggedString(file.getAbsolutePath() + "/thumb.png")); // the thumb.png of each folder
      }

   }

   /**
    * Stores folderType in the static selectedFolder, then collects every file whose absolute path
    * does not contain "thumb". Because the whole path is tested, a folder whose name contains
    * "thumb" yields no files. A folder that does not exist leaves imagePaths empty.
    */
   public final void loadImages(String folderType) {
       selectedFolder = folderType;
       this.imagePaths.clear();
      File folder = new File(PathProvider.getStorageRoot(this) + "/" + selectedFolder); // selected sticker folder
      if (folder.isDirectory()) {
         File[] allFiles = folder.listFiles(); // all items in the selected folder

         for (int i = 0; i < allFiles.length; ++i) {
            File file = allFiles[i];
            if (!file.getAbsolutePath().contains("thumb")) {

               this.imagePaths.add(file.getAbsolutePath());
            }
         }
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Clears the shared busy flag whatever the result, which lets ArrangeImagesActivity.onResume
      // carry out its pending renumbering.
      this.app.busy = false;
      if(resultCode == RESULT_OK) {
         int index;
         if(requestCode == 444) {
            this.loadThumbnails();
            String result = data.getStringExtra("result");

            // Matching is by substring, so every entry whose path contains result is processed.
            // Each match disables all entries and then enables itself, so the last match stays
            // selected. For example, result "love" matches both .../love/thumb.png and
            // .../lovely/thumb.png, and the second ends up enabled.
            for(index = 0; index < this.thumbItems.size(); ++index) {
               if(((FlaggedString) this.thumbItems.get(index)).key.contains(result)) {
                  for(int i = 0; i < this.thumbItems.size(); ++i) {
                     ((FlaggedString) this.thumbItems.get(i)).enabled = false;
                  }

                  ((FlaggedString) this.thumbItems.get(index)).enabled = true;
                  this.loadImages(result);
                  this.pathAdapter.notifyDataSetChanged();
                  this.folderAdapter.notifyDataSetChanged();
               }
            }
         } else if(requestCode == 5555) {
            // Inflating with a root attaches the layout to stickerContainer and returns that
            // container, so the newly added sticker is its last child.
            FrameLayout imageLayout = (FrameLayout)this.layoutInflater.inflate(R.layout.sticker_image, this.stickerContainer);
            this.currentSticker = (SingleFingerView)imageLayout.getChildAt(imageLayout.getChildCount() - 1);
            // The tag is taken from the registry size before the add, so the tag equals the new
            // entry's index. With three stickers already registered, the new one gets 3.
            this.currentSticker.setTag(new TagId(Registry.registry.size()));
            Registry.registry.add(new ViewEntry(this.currentSticker, Registry.registry.size()));
            this.currentSticker.setDrawable(new BitmapDrawable(this.getResources(), TextStickerActivity.stickerBitmap));
            this.currentSticker.fitToCanvas();

            // Hides the controls of every registered sticker, including the one just added.
            for(index = 0; index < Registry.registry.size(); ++index) {
               ((ViewEntry) Registry.registry.get(index)).view.hideControls();
            }
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_white_line);

      this.layoutInflater = LayoutInflater.from(this);
      // The launching intent must carry an extras bundle. Its "Selected" int is the position the
      // first list scrolls to below.
      this.selectedPosition = this.getIntent().getExtras().getInt("Selected");

       new AdsDialogFragment(0).setCancelable(false);
      this.app = MyApplication.instance;
      this.app.busy = true;
      // This local list (ads_folders_list) is a different view from the folderRecycler field
      // assigned later (ads_items_grid). The three menu listeners receive this local one.
      final RecyclerView folderRecycler = (RecyclerView)this.findViewById(R.id.ads_folders_list);

      ((ImageView)this.findViewById(R.id.back_button)).setOnClickListener(new EndTitleClickListener(this, 1));
      this.titleLayout = (RelativeLayout)this.findViewById(R.id.ads_top_layout);
      this.stickerRecycler = (RecyclerView)this.findViewById(R.id.ads_list);
      this.stickerRecycler.setLayoutManager(new GridLayoutManager(this, 6));
      this.stickerContainer = (FrameLayout)this.findViewById(R.id.ads_main_layout);
      this.toolbarLayout = (LinearLayout)this.findViewById(R.id.ll_dialog);
      this.stickerRecycler.setVisibility(View.GONE);
      this.toolbarLayout.setVisibility(View.GONE);

      folderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      // This local doneButton is a different view from the doneButton field, which holds
      // empty_text.
      final LinearLayout doneButton = (LinearLayout)this.findViewById(R.id.done_button);
      final LinearLayout shareButton = (LinearLayout)this.findViewById(R.id.share_button);
      this.previewImage = (ImageView) this.findViewById(R.id.previewImage);
       // The cast requires layout_back to resolve to a BitmapDrawable, otherwise it throws
       // ClassCastException.
       BitmapDrawable viewDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.layout_back);
       drawableHeight = viewDrawable.getBitmap().getHeight();
       drawableWidth = viewDrawable.getBitmap().getWidth();
      this.thumbAdapter = new EndTitleAdapter(this, 0);
      folderRecycler.setAdapter(this.thumbAdapter);
      folderRecycler.scrollToPosition(this.selectedPosition);
      this.doneButton = this.findViewById(R.id.empty_text);
      this.progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
      progressBar.setVisibility(View.GONE);
      this.doneButton.setVisibility(View.VISIBLE);
      ((TextView)this.findViewById(R.id.tv_media)).setText("Select End Title");
      this.doneButton.setOnClickListener(new EndTitleClickListener(this, 2));
      ((LinearLayout)this.findViewById(R.id.resolution)).setOnClickListener(new EndTitleMenuClickListener(this, folderRecycler, 0));
      shareButton.setOnClickListener(new EndTitleMenuClickListener(this, folderRecycler, 1));
      doneButton.setOnClickListener(new EndTitleMenuClickListener(this, folderRecycler, 2));
      // The zip is unpacked only when the sticker folder is absent. This has to happen before
      // loadThumbnails so the storage root has entries to list.
      File dir = new File(PathProvider.getStorageRoot(this) + "/sticker");
      if(!dir.exists()) {


         try {
            HttpDateUtils.extractZip(this.getAssets().open("sticker.zip"), PathProvider.getStorageRoot(this));
         } catch (IOException e) {
            e.printStackTrace();
         }


      }

      this.loadThumbnails();
      this.loadImages("sticker");
      ((FlaggedString) this.thumbItems.get(0)).enabled = true;
      this.bottomBar = (RelativeLayout)this.findViewById(R.id.adBottomBanner);
      this.folderRecycler = (RecyclerView)this.findViewById(R.id.ads_items_grid);
      this.folderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      this.folderAdapter = new EndTitleAdapter(this, 1);
      this.folderRecycler.setAdapter(this.folderAdapter);

      this.bottomBar.setOnClickListener(new EndTitleClickListener(this, 0));

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Both views are assigned in onCreate. The guard skips the reset if either one is missing.
      if(this.progressBar != null && this.doneButton != null) {
         progressBar.setVisibility(View.GONE);
         this.doneButton.setVisibility(View.VISIBLE);
      }

   }

   // lets a checked exception pass through without being declared
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original exception object is thrown as is without
      // a throws clause. The RuntimeException return type lets callers write throw
      // rethrowUnchecked(e).
      throw (T) thrown;
   }
}
