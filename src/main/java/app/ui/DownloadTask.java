/*
 * Downloads the URL given as the first execute argument into a "titles" folder under
 * PathProvider's base path, saved as fileName, and shows percentage progress on the starting
 * activity. AsyncTask runs onPreExecute first on the UI thread; it shows a dialog and sets
 * activity.titleText and activity.dialog, which onProgressUpdate and onPostExecute then use.
 * doInBackground streams the file and publishes percentages, and onPostExecute closes the dialog
 * and refreshes activity.startTitleAdapter.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.R;

import app.util.PathProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask<String, String, String> {
   public final StartTitleActivity activity;
   public final String fileName;

   public DownloadTask(StartTitleActivity activity, String fileName) {
      super();
      this.activity = activity;
      this.fileName = fileName;
   }

   @Override
   public String doInBackground(String... strings) {
      String opPath = this.fileName;
      int count = 0;

      try {
         URL url = new URL(strings[0]);
         URLConnection connection = url.openConnection();
         connection.connect();
         // Content length is -1 when the server sends none; it is used only to scale progress.
         int lengthOfFile = connection.getContentLength();
         // The body comes from url.openStream(), which opens a new connection; the connection
         // above only supplied the length.
         BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
         File fd = new File(PathProvider.getBasePath(this.activity) + "titles");
         fd.mkdirs();
         fd.toString();
         // FileOutputStream truncates an existing file of the same name, so a repeat download
         // overwrites it.
         FileOutputStream output = new FileOutputStream(fd + File.separator + opPath);
         byte[] data = new byte[1024];
         long total = 0L;

         while ((count = input.read(data)) != -1) {
            total += (long) count;
            // For example, 4096 bytes of 8192 publishes "50". onProgressUpdate caps shown values
            // at 100. A length the server did not report (-1 or 0) publishes nothing.
            if (lengthOfFile > 0) {
               // total is a long and the product is taken in long, so 30,000,000 bytes times 100
               // does not overflow int before dividing.
               this.publishProgress(String.valueOf((int) (total * 100L / (long) lengthOfFile)));
            }
            output.write(data, 0, count);
         }

         output.flush();
         output.close();
         input.close();
         return "Downloaded at: " + fd + opPath;
      } catch (Exception e) {
         e.getMessage();
         // A part written before the error would pass for the downloaded title, so it is removed.
         new File(PathProvider.getBasePath(this.activity) + "titles" + File.separator + opPath).delete();
         return "Something went wrong";
      }
   }

   @Override
   public void onProgressUpdate(String... progress) {
      try {
         int per = Integer.parseInt(progress[0]);
         if (per <= 100) {
            this.activity.titleText.setText(Integer.parseInt(progress[0]) + "%");
         } else {
            this.activity.titleText.setText("100%");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onPostExecute(String result) {
      this.activity.dialog.dismiss();
      this.activity.startTitleAdapter.notifyDataSetChanged();
   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();
      if (this.activity.progressDialog != null && this.activity.progressDialog.isAdded()) {
         this.activity.progressDialog.dismiss();
      }

      Dialog dialog = new Dialog(this.activity);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.activity.getResources().getColor(R.color.color_transparent)));
      dialog.requestWindowFeature(1);
      // Back cannot close it; onPostExecute dismisses it when the download ends.
      dialog.setCancelable(false);
      dialog.setContentView(R.layout.interdownloop);
      // titleText now points into this dialog, which is where onProgressUpdate writes.
      this.activity.titleText = dialog.findViewById(R.id.titletxt);
      dialog.show();
      this.activity.dialog = dialog;
   }
}
