package app.ui;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;

import java.io.File;

import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;
import app.export.ExportCallback;
import app.slideshow.StorageDirs;

public final class VideoCleanupTask implements Runnable {
   public final int mode;
   public final ExportCallback wrapper;

   public VideoCleanupTask(ExportCallback wrapper, int mode) {
      this.mode = mode;
      this.wrapper = wrapper;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         // Mode 0 only dismisses the dialog. Every other mode runs the cleanup path.
         case 0:
            ((SingleImageVideoActivity) this.wrapper.activity).dialog.dismiss();
            break;
         default:
            ExportCallback parent = this.wrapper;
            // Only when shouldCleanUp is set are files in .lastvideos deleted and an ad shown.
            // Subdirectories are not descended into, and failed deletes and a folder that cannot
            // be listed are ignored.
            if (((SingleImageVideoActivity)parent.activity).shouldCleanUp) {
               File lastDir = new File(StorageDirs.appDir, ".lastvideos");
               if (lastDir.exists()) {
                  File[] files = lastDir.listFiles();

                  for(int idx = 0; files != null && idx < files.length; ++idx) {
                     File filex = files[idx];
                     filex.delete();
                  }
               }

               AdManager.getInstance().showAd((SingleImageVideoActivity)parent.activity, new MultiModeCallback(this, 21));
            }
      }
   }
}
