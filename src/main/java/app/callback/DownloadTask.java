/*
 * Downloads one file from url to destPath on a background thread, unpacks it into the selected
 * pack's or effect's folder, and finishes the activity with the folder name as its result. Mode 0
 * handles packs listed as TextTriple and any other mode handles effects held as TextTriple2; the
 * transfer itself is the same for both. owner must be a PackListAdapter: its downloading flag is
 * polled between chunks as a stop signal, and its activity, items and selection supply the target.
 * The AsyncTask order holds: onPreExecute shows the dialog, doInBackground copies bytes and
 * publishes percent strings, and onPostExecute judges the result from the file and the flag.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TextTriple;
import app.util.HttpDateUtils;
import app.util.PathProvider;

public final class DownloadTask
  extends AsyncTask
{
  /**
   * 0 selects the pack labels, folders and selection lookup; every other value selects the effect
   * versions.
   */
  public final int mode;

  public final String destPath, url;
  public final TextView progressText;
  public final Dialog progressDialog;
  /**
   * Must be a PackListAdapter; every callback casts it.
   */
  public final RecyclerView.Adapter owner;

    public DownloadTask(RecyclerView.Adapter owner, String url, String destPath, TextView progressText, Dialog progressDialog, int mode){
        super();
        this.mode =mode;
        this.owner = owner;
        this.destPath=destPath;
        this.url = url;
        this.progressText=progressText;
        this.progressDialog=progressDialog;
    }
  @Override
  public Object doInBackground(Object[] paramArrayOfParams)
  {
   if(mode==0){
       try {
           URL downloadUrl = new URL(url);
           URLConnection urlConnection = downloadUrl.openConnection();
           urlConnection.connect();
           // The percent below divides by this length. A length of 0 throws ArithmeticException
           // inside the try, so the catch deletes the file. A length of -1, the unknown case,
           // yields negative percents.
           int contentLength = urlConnection.getContentLength();
           // openStream opens a second connection for the body. The first connection only supplies
           // the length. Both streams are closed on every path.
           try (BufferedInputStream bufferedInputStream = new BufferedInputStream(downloadUrl.openStream(), 8192);
                FileOutputStream fileOutputStream = new FileOutputStream(destPath)) {
               byte[] bArr = new byte[1024];
               long j2 = 0;
               while (true) {
                   int read = bufferedInputStream.read(bArr);
                   if (read == -1) {
                       break;
                   } else if (!((app.callback.PackListAdapter)owner).downloading) {
                       break;
                   } else {
                       j2 += (long) read;
                       StringBuilder sb = new StringBuilder();
                       sb.append("");

                       // Worked example: 512000 of 1024000 bytes gives 100 * 512000 / 1024000 =
                       // 50, published as "50". Because j2 is a long, 100 * j2 does not overflow
                       // int for large files.
                       sb.append((int) ((100 * j2) / ((long) contentLength)));
                       publishProgress(new String[]{sb.toString()});
                       // The percent is published before the chunk is written, so the label can
                       // run one chunk ahead of the file.
                       fileOutputStream.write(bArr, 0, read);
                   }
               }
               fileOutputStream.flush();
           }
       } catch (Exception e) {
           // A failed transfer leaves no file, so onPostExecute reports it instead of unpacking it.
           new File(destPath).delete();
       }
       return null;

   }

      // Every mode other than 0 runs the same transfer; only onPostExecute and the progress labels
      // differ.
      try {
          URL downloadUrl = new URL(url);
          URLConnection urlConnection = downloadUrl.openConnection();
          urlConnection.connect();
          int contentLength = urlConnection.getContentLength();
          try (BufferedInputStream bufferedInputStream = new BufferedInputStream(downloadUrl.openStream(), 8192);
               FileOutputStream fileOutputStream = new FileOutputStream(destPath)) {
              byte[] bArr = new byte[1024];
              long j2 = 0;
              while (true) {
                  int read = bufferedInputStream.read(bArr);
                  if (read == -1) {
                      break;
                  } else if (!((app.callback.PackListAdapter)owner).downloading) {
                      break;
                  } else {
                      j2 += (long) read;
                      StringBuilder sb = new StringBuilder();
                      sb.append("");

                      sb.append((int) ((100 * j2) / ((long) contentLength)));
                      publishProgress(new String[]{sb.toString()});
                      fileOutputStream.write(bArr, 0, read);
                  }
              }
              fileOutputStream.flush();
          }
      } catch (Exception e) {
          new File(destPath).delete();
      }
      return null;
  }

  /**
   * Each mode has three outcomes. The middle one, a file present with the flag false, is a stopped
   * transfer: it removes the partial file without unpacking it.
   */
  public void onPostExecute(Object paramString){
    if(mode==0){
        // Success needs both the file and a still-true flag. If destPath does not exist, the
        // transfer failed: the dialog closes and a toast says so.
        if (new File(destPath).exists() && ((app.callback.PackListAdapter)owner).downloading) {
            try {
                app.callback.PackListAdapter adapter =(app.callback.PackListAdapter)owner;
                StringBuilder sb = new StringBuilder();
                // The target folder is the pack directory plus the selected item's value plus a
                // separator, so selectedIndex must still point at the downloaded row.
                sb.append(PathProvider.getPackDir(adapter.activity));
                sb.append(((TextTriple) adapter.items.get(adapter.selectedIndex)).value);
                sb.append(File.separator);
                HttpDateUtils.extractPack(destPath, sb.toString());
                // The archive is deleted only after extractPack returns; the selected value then
                // goes back to the caller under the "result" extra.
                new File(destPath).delete();
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("result", ((TextTriple) adapter.items.get(adapter.selectedIndex)).value);
                adapter.activity.setResult(Activity.RESULT_OK, intent);
                adapter.activity.finish();
            } catch (Error e) {
                e.toString();

            }
        } else if (new File(destPath).exists()) {
            ((app.callback.PackListAdapter)owner).downloading = true;
            progressText.setText("Downloading Pack...(0%)");
            progressText.setText("0 %");
            new File(destPath).delete();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            Toast.makeText(((app.callback.PackListAdapter)owner).activity, "Try again..", Toast.LENGTH_SHORT).show();
        }
    }else{

        if (new File(destPath).exists() && ((app.callback.PackListAdapter)owner).downloading) {
            try {
                app.callback.PackListAdapter adapter =(app.callback.PackListAdapter)owner;
                StringBuilder sb = new StringBuilder();
                sb.append(PathProvider.getEffectDir(adapter.activity));
                // Effects take their folder name from selectedItem, not from items and
                // selectedIndex as packs do.
                sb.append(((app.model.TextTriple2) adapter.selectedItem).value);
                sb.append(File.separator);
                HttpDateUtils.extractEffect(destPath, sb.toString());
                new File(destPath).delete();
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("result", ((app.model.TextTriple2) adapter.selectedItem).value);
                adapter.activity.setResult(Activity.RESULT_OK, intent);
                adapter.activity.finish();
            } catch (Error e) {
                e.toString();
            }
        } else if (new File(destPath).exists()) {
            ((app.callback.PackListAdapter)owner).downloading = true;
            progressText.setText("Download Effect...(0%)");
            progressText.setText("0 %");
            new File(destPath).delete();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            Toast.makeText(((app.callback.PackListAdapter)owner).activity, "Try again..", Toast.LENGTH_SHORT).show();
        }
    }
  }

  /**
   * Closes the adapter's ads fragment if it is attached, then shows the progress dialog before the
   * transfer starts; both branches do the same.
   */
  @Override
  public void onPreExecute()
  {
    if(mode==0){
        super.onPreExecute();
        app.callback.PackListAdapter adapter =(app.callback.PackListAdapter)owner;
        if (adapter.fragment != null && adapter.fragment.isAdded())
            adapter.fragment.dismiss();

        this.progressDialog.show();
    }else{
        super.onPreExecute();
        app.callback.PackListAdapter adapter =(app.callback.PackListAdapter)owner;
        if (adapter.fragment != null && adapter.fragment.isAdded())
            adapter.fragment.dismiss();

        this.progressDialog.show();
    }
  }

  @Override
  public void onProgressUpdate(Object[] prgrss){
    String[] paramArrayOfParam=(String[])prgrss;
    if(mode==0){
        try {
            // Values above 100 occur when more bytes arrive than the reported length; they are
            // shown as 100%.
            if (Integer.parseInt(paramArrayOfParam[0]) <= 100) {
                progressText.setText("Downloading Pack...(" + Integer.parseInt(paramArrayOfParam[0]) + "%)");
            } else {
                progressText.setText("Downloading Pack...(100%)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer.parseInt(paramArrayOfParam[0]);
    }else{
        try {
            if (Integer.parseInt(paramArrayOfParam[0]) <= 100) {
                progressText.setText("Download Effect...(" + Integer.parseInt(paramArrayOfParam[0]) + "%)");
            } else {
                progressText.setText("Download Effect...(100%)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer.parseInt(paramArrayOfParam[0]);
    }
  }
}
