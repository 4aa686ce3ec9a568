/*
 * An AsyncTask whose work is chosen by taskType, with target cast to a different class in each
 * case. Type 0 builds a query from a BaseDialogFragment's search params, signs it when a signer is
 * ready, and onPostExecute loads the joined string in the fragment's WebView. Type 1 renumbers
 * every file in .SelectedImage up by one through the temp titles directory, then onPostExecute
 * rebuilds app.selectedImages to match those names and shows an ad. Type 2 saves the activity's
 * thumbnail bitmap to a temp file, with pd shown in onPreExecute and dismissed in onPostExecute.
 * Any other type runs an ffmpeg-style command through EpEditor that merges the temp video with the
 * chosen audio track.
 */
package app.media;

import VideoHandle.EpEditor;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import com.quatanix.anniversaryvideo.Activity.EndTitleActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.cache.MultiModeCallback;

import app.ui.VideoEditorListener;

import app.ads.internal.AdManager;
import ads.AppConfig;
import ads.SigningException;
import ads.UrlSigner;

import app.model.ImageData;

import app.slideshow.ErrorHolder;
import app.slideshow.StorageDirs;

import search.SearchParams;

import logging.Log;

import common.CommandEscaper;

public final class MediaTask extends AsyncTask {
    /**
     * Selects the branch in every callback: 0, 1 and 2 have their own cases, and any other value
     * takes the default video-and-audio merge.
     */
    public final int taskType;
    /**
     * Cast to BaseDialogFragment, EndTitleActivity, SingleImageVideoActivity or
     * VideoEffectActivity to match taskType, so a mismatched pair throws ClassCastException at the
     * cast.
     */
    public final Object target;

    public MediaTask(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Runs off the main thread, and its return goes to onPostExecute: a String for type 0, null
     * for type 1, an ErrorHolder for type 2, and Boolean.TRUE otherwise.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Object target = this.target;
        int i = 0;
        switch (taskType) {
            case 0:
                Void[] searchArgs = (Void[]) params;
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) target;
                try {
                    // Waits at most one second; on interruption, failure or timeout the signer
                    // field keeps its earlier value and only a log call is made.
                    baseDialogFragment.signer = (UrlSigner) baseDialogFragment.signerFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException ignored) {
                    Log.log(5);
                }
                baseDialogFragment.getClass();
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) AppConfig.endpoint.get());
                SearchParams searchParams = baseDialogFragment.params;
                // Fixed parameters go first, then the extras.
                builder.appendQueryParameter("query", (String) searchParams.query);
                builder.appendQueryParameter("pubId", (String) searchParams.pubId);
                builder.appendQueryParameter("mappver", (String) searchParams.mappVersion);
                // Because extras is a TreeMap, its keys are appended in sorted order, so the same
                // params always give the same query order.
                TreeMap treeMap = (TreeMap) searchParams.extras;
                Iterator it = treeMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    builder.appendQueryParameter(key, (String) treeMap.get(key));
                }
                Uri uri = builder.build();
                UrlSigner urlSigner = baseDialogFragment.signer;
                // With no signer the query stays unsigned, and a SigningException also leaves the
                // unsigned uri in place.
                if (urlSigner != null) {
                    try {
                        uri = UrlSigner.sign(uri, urlSigner.keys.getKey(baseDialogFragment.context));
                    } catch (SigningException ignored) {
                        Log.log(5);
                    }
                }
                // Only the encoded query of the built uri is passed on, joined with the fragment's
                // prefix and "#".
                return CommandEscaper.join(baseDialogFragment.getPrefix(), "#", uri.getEncodedQuery());
            case 1:
                Void[] renameArgs = (Void[]) params;
                File[] selectedFiles = new File(StorageDirs.appDir, ".SelectedImage").listFiles();
                // Each file's number goes up by one, so img03.png becomes img04.jpg. Writing into
                // a separate directory keeps img01 from overwriting an img02 that has not moved
                // yet.
                for (int index = selectedFiles.length - 1; index >= 0; index--) {
                    // Only "img", ".jpg" and ".png" are stripped, so any other name throws
                    // NumberFormatException here, outside the try, and the task fails.
                    int nextNumber = Integer.parseInt(selectedFiles[index].getName().replace("img", "").replace(".jpg", "").replace(".png", "")) + 1;
                    System.out.getClass();
                    try {
                        // A failed move is printed and the loop goes on with the next file.
                        EndTitleActivity.moveFile((EndTitleActivity) target, selectedFiles[index], StorageDirs.tempTitlesDir, String.format("img%02d.jpg", Integer.valueOf(nextNumber)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Second pass: every renumbered file goes back into .SelectedImage once all the
                // renames are done.
                for (File file : StorageDirs.tempTitlesDir.listFiles()) {
                    try {
                        EndTitleActivity.moveFileToDir((EndTitleActivity) target, file, new File(StorageDirs.appDir, ".SelectedImage"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            case 2:
                Void[] saveArgs = (Void[]) params;
                ErrorHolder errorHolder = new ErrorHolder();
                try {
                    SingleImageVideoActivity singleImageVideoActivity = (SingleImageVideoActivity) target;
                    Bitmap nativeBitmap = singleImageVideoActivity.thumbBitmap;
                    // Mode 0 is Context.MODE_PRIVATE, so the directory is private to the app.
                    File dir = new ContextWrapper(singleImageVideoActivity).getDir("temp", 0);
                    File imageFile = new File(dir, "tempPic.jpg");
                    String path;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        // PNG data is written under a .jpg name, and PNG compression ignores the
                        // quality value of 100.
                        nativeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();
                        path = imageFile.getPath();
                    } catch (IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable t) {
                        throw null;
                    }
                    // Set only after a successful write; on any Throwable the trace is printed and
                    // tempImagePath keeps its earlier value, which onPostExecute checks.
                    singleImageVideoActivity.tempImagePath = path;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    // The ErrorHolder gets an error only if publishProgress throws, and then
                    // progress 1 is published instead.
                    publishProgress(new Integer[]{100});
                } catch (Exception e) {
                    errorHolder.error = e;
                    publishProgress(new Integer[]{1});
                }
                return errorHolder;
            default:
                Void[] mergeArgs = (Void[]) params;
                File videoDir = new File(StorageDirs.appDir, ".lastvideos");
                if (!videoDir.exists()) {
                    videoDir.mkdirs();
                }
                // The output has a fixed name, so each run replaces the previous merge, together
                // with -y in the command.
                File outputFile = new File(videoDir, "Mp3Tempvideo.mp4");
                VideoEditorListener videoEditorListener = null;
                String absolutePath = outputFile.getAbsolutePath();
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) target;
                videoEffectActivity.outputPath = absolutePath;
                // Integer division truncates, so a getDuration() of 12800 gives 12.
                int duration = VideoEffectActivity.backgroundPlayer.getDuration() / 1000;
                // Arguments are joined with "&" and split again, so a path containing "&" would
                // split into extra arguments. -y overwrites the last output. The audio starts at
                // selectedIndex seconds. Streams are copied without re-encoding, and both
                // inputs are cut to the duration.
                String[] command = ("-y&-ss&0&-t&" + duration + "&-i&" + videoEffectActivity.tempVideoPath + "&-ss&" + videoEffectActivity.selectedIndex + "&-i&" + videoEffectActivity.app.audioTrack.name + "&-map&0:0&-map&1:0&-acodec&copy&-vcodec&copy&-preset&ultrafast&-t&" + duration + "&" + videoEffectActivity.outputPath).split("&");
                if (command.length != 0) {
                    // The listener gets the activity, the output path and i, which is 0 here.
                    videoEditorListener = new VideoEditorListener(videoEffectActivity, videoEffectActivity.outputPath, i);
                    EpEditor.execCmd(command, videoEffectActivity.videoDurationUs, videoEditorListener);
                }
                // TRUE is returned whatever the command's outcome; only the listener hears how it
                // ends.
                return Boolean.TRUE;
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned for the same taskType.
     */
    @Override
    public void onPostExecute(Object result) {
        Object target = this.target;
        int i = 0;
        switch (taskType) {
            case 0:
                String url = (String) result;
                WebView webView = ((BaseDialogFragment) target).webView;
                // Nothing is loaded if the fragment has no WebView or the result is null.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                break;
            case 1:
                Void voidResult = (Void) result;
                super.onPostExecute(voidResult);
                // Listed again after the moves, so its length counts the renumbered files on disk.
                File selectedDir = new File(StorageDirs.appDir, ".SelectedImage");
                File[] selectedFiles = selectedDir.listFiles();
                ArrayList<ImageData> arrayList = new ArrayList<>();
                ImageData imageData = new ImageData();
                // Slot img00.jpg leads the new list, then each existing path moves up one number.
                // A final entry is numbered file count - 1, the end title. With img00.jpg and
                // img01.jpg held and four files on disk, the list becomes img00, img01, img02, img03.
                String absolutePath = new File(selectedDir, String.format("img%02d.jpg", 0)).getAbsolutePath();
                imageData.imagePath = absolutePath;
                arrayList.add(imageData);
                int index = 0;
                while (true) {
                    EndTitleActivity endTitleActivity = (EndTitleActivity) target;
                    // The loop ends once every old entry has been mapped; only then are the last
                    // entry, the list swap and the ad done.
                    if (index >= endTitleActivity.app.selectedImages.size()) {
                        ImageData lastImage = new ImageData();
                        File lastFile = new File(selectedDir, String.format("img%02d.jpg", Integer.valueOf(selectedFiles.length - 1)));
                        lastFile.getAbsolutePath();
                        PrintStream printStream = System.out;
                        lastFile.getAbsolutePath();
                        printStream.getClass();
                        lastImage.imagePath = lastFile.getAbsolutePath();
                        arrayList.add(lastImage);
                        // These clear the old list objects; arrayList is a separate list, so its
                        // entries survive and become the new selectedImages.
                        endTitleActivity.app.selectedImages.clear();
                        endTitleActivity.app.editedImages.clear();
                        MyApplication myApplication = endTitleActivity.app;
                        myApplication.selectedImages = arrayList;
                        // imagesChanged is set only after the new list is in place.
                        myApplication.imagesChanged = true;
                        while (i < endTitleActivity.app.selectedImages.size()) {
                            String path = ((ImageData) endTitleActivity.app.selectedImages.get(i)).imagePath;
                            PrintStream out = System.out;
                            String samePath = ((ImageData) endTitleActivity.app.selectedImages.get(i)).imagePath;
                            out.getClass();
                            i++;
                        }
                        // The ad is shown only after app.selectedImages has been replaced.
                        AdManager.getInstance().show(endTitleActivity, new MultiModeCallback(this, 10));
                        break;
                    } else {
                        String imagePath = ((ImageData) endTitleActivity.app.selectedImages.get(index)).imagePath;
                        // Parses the number of the old path, with the same stripping
                        // doInBackground used, so the mapping matches the renames.
                        int nextNumber = Integer.parseInt(new File(imagePath).getName().replace("img", "").replace(".jpg", "").replace(".png", "")) + 1;
                        // The new name is the one doInBackground moved the file to, also for a .png.
                        String renamedPath = new File(new File(imagePath).getParentFile(), String.format("img%02d.jpg", Integer.valueOf(nextNumber))).getPath();
                        ImageData renamedImage = new ImageData();
                        renamedImage.imagePath = renamedPath;
                        arrayList.add(renamedImage);
                        index++;
                    }
                }
                break;
            case 2:
                ErrorHolder errorHolder = (ErrorHolder) result;
                SingleImageVideoActivity singleImageVideoActivity = (SingleImageVideoActivity) target;
                // Dismissed on every type 2 completion, pairing with the show in onPreExecute.
                singleImageVideoActivity.pd.dismiss();
                // A published error or a missing temp path shows a short toast (duration 0 is
                // Toast.LENGTH_SHORT) and closes the activity.
                if (errorHolder.error != null || singleImageVideoActivity.tempImagePath == null) {
                    Toast.makeText(singleImageVideoActivity, "ERROR: Cannot manipulate the selected photo!", 0).show();
                    singleImageVideoActivity.finish();
                } else {
                    // On success, resultPath takes the temp image path.
                    singleImageVideoActivity.resultPath = singleImageVideoActivity.tempImagePath;
                }
                break;
            default:
                super.onPostExecute(result);
                break;
        }
    }

    /**
     * Only type 2 has work before the background step; it shows pd, which onPostExecute dismisses.
     */
    @Override
    public void onPreExecute() {
        switch (taskType) {
            case 2:
                ((SingleImageVideoActivity) target).pd.show();
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * Gets values from publishProgress; only type 2 publishes here, 100 or else 1 after a failure.
     */
    @Override
    public void onProgressUpdate(Object[] values) {
        switch (taskType) {
            case 2:
                Integer[] progress = (Integer[]) values;
                break;
            default:
                // Other types defer to AsyncTask.
                super.onProgressUpdate(values);
                break;
        }
    }
}
