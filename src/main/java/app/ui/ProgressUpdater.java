/*
 * Shows an editing job's progress as a whole percentage in a text view of the activity behind the
 * listener. mode picks the listener type to cast to, the activity type, the view and the wording.
 * Values outside 0 to 100 leave the text unchanged.
 */
package app.ui;

import VideoHandle.OnEditorListener;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;

import app.ads.internal.AdManager;
import app.export.ExportCallback;

public final class ProgressUpdater implements Runnable {
   public final int mode;
   public final OnEditorListener listener;
   /**
    * Fraction of the work done, expected between 0 and 1. Each branch multiplies it by 100 and
    * truncates the result to an int.
    */
   public final float progress;

   public ProgressUpdater(OnEditorListener listener, float progress, int mode) {
      this.mode = mode;
      this.listener = listener;
      this.progress = progress;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // For example, 0.456f gives 45 and shows Rendering Video (45%).... A value of 1.2f
            // gives 120, which fails the range test like any negative value, so nothing is shown.
            int percent = (int)(this.progress * 100.0f);
            if (percent >= 0 && percent <= 100) {
               ((SingleImageVideoActivity)((AdManager)this.listener).activity).statusText.setText("Rendering Video (" + percent + "%)...");
            } else {
               String.valueOf(percent);
            }
            break;
         // Modes 1 and 2 reach their activity through an ExportCallback: mode 1 a
         // SingleImageVideoActivity's statusText, mode 2 a VideoEffectActivity's exportText.
         case 1:
            int per = (int)(this.progress * 100.0f);
            if (per >= 0 && per <= 100) {
               ((SingleImageVideoActivity)((ExportCallback)this.listener).activity).statusText.setText("Exporting Video (" + per + "%)...");
            } else {
               String.valueOf(per);
            }
            break;
         case 2:
            int p = (int)(this.progress * 100.0f);
            if (p >= 0 && p <= 100) {
               ((VideoEffectActivity)((ExportCallback)this.listener).activity).exportText.setText("Rendering Video (" + p + "%)...");
            } else {
               String.valueOf(p);
            }
            break;
         // Mode 3 casts the listener to VideoEditorListener and writes to its activity's
         // exportText.
         case 3:
            int progress = (int)(this.progress * 100.0f);
            if (progress >= 0 && progress <= 100) {
               ((VideoEditorListener)this.listener).activity.exportText.setText("Exporting Video (" + progress + "%)...");
            } else {
               String.valueOf(progress);
            }
            break;
         case 4:
            int fixPercent = (int)(this.progress * 100.0f);
            boolean inRange = false;
            if (fixPercent >= 0 && fixPercent <= 100) {
               inRange = true;
            }

            if (inRange) {
               ((VideoEditCallback)this.listener).activity.progressText.setText("Video Fixing...." + fixPercent + "%");
            } else {
               String.valueOf(fixPercent);
            }
            break;
         // Mode 4 and every higher mode show the same Video Fixing text in a VideoEditCallback
         // activity's progressText. Only this default branch catches exceptions, such as a failed
         // cast, and prints them.
         default:
            try {
               int percentValue = (int)(this.progress * 100.0f);
               boolean valid = false;
               if (percentValue >= 0 && percentValue <= 100) {
                  valid = true;
               }

               if (valid) {
                  ((VideoEditCallback)this.listener).activity.progressText.setText("Video Fixing...." + percentValue + "%");
               } else {
                  String.valueOf(percentValue);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
      }
   }
}
