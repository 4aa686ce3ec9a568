/*
 * Runs one of three jobs for the gallery screen, chosen by mode. Mode 0 passes the activity and a
 * MultiModeCallback to AdManager.showAd; mode 1 builds and loads a banner into adContainer when
 * ads are enabled and consent allows it; any other mode copies the files in
 * MyApplication.selectedImagePaths into the hidden .SelectedImage folder as img00.jpg, img01.jpg
 * and so on. It then rebuilds activity.app.selectedImages from the copies and passes every written
 * path to the media scanner. The copy job has two paths: a rebuild that keeps the existing first
 * image and end title around the new picks, and a fresh run that empties the folder first.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;
import app.export.AdRequestBuilder;
import app.export.DispatchRunnable;
import app.filter.FilteredImageRunnable;
import app.model.ImageData;
import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import consent.AdConsent;
import O1.d_2;
import O1.e_2;
import app.banner.AdBannerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Mode 0 = hand the activity to the ad manager with a continuation callback
// Mode 1 = load banner ad
// Mode 2 = copy selected images into place + scan
public final class GalleryTask implements Runnable {

    public final GalleryActivity activity;
    public final int mode;

    public GalleryTask(GalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:

                // The callback wraps this task with mode 11, and whatever runs after showAd is
                // left to it.
                AdManager.getInstance().showAd(
                        activity,
                        new MultiModeCallback(this, 11));

                return;

            case 1:

                if (AdManager.isAdsEnabled()) {

                    // Both checks must pass before a banner is requested; with ads enabled but no
                    // consent the ad frame is hidden, and with ads disabled nothing changes.
                    if (((AdConsent) MultiModeCallback.getInstance(activity)
                            .target).canRequestAds()) {

                        activity.adHelper = new AdBannerView(activity);
                        activity.adHelper.setAdUnitId(AdManager.bannerId);

                        activity.adContainer.removeAllViews();
                        activity.adContainer.addView(activity.adHelper);

                        Display display =
                                activity.getWindowManager().getDefaultDisplay();

                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getMetrics(metrics);

                        float density = metrics.density;

                        // The container width is in pixels and is 0 before layout, so the screen
                        // width stands in.
                        float width =
                                activity.adContainer.getWidth();

                        if (width == 0.0f) {
                            width = metrics.widthPixels;
                        }

                        // The width is converted to dp before it is passed, e.g. 1080 px at
                        // density 2.75 gives 392.
                        e_2 adSize =
                                e_2.a(
                                        activity,
                                        (int) (width / density));

                        activity.adHelper.setAdSize(adSize);

                        activity.adHelper.loadAd(
                                new d_2(
                                        new AdRequestBuilder(14)));

                        activity.adHelper.setAdListener(
                                new AdVisibilityListener(activity, 1));

                    } else {

                        activity.findViewById(R.id.adFrame)
                                .setVisibility(View.GONE);
                    }
                }

                return;

            default:

                // Items are removed from the end so the remaining indexes stay valid, and each
                // removed item's imageCount is decremented.
                for (int i = activity.app.selectedImages.size() - 1; i >= 0; i--) {

                    if (i <= activity.app.selectedImages.size()) {
                        ImageData item =
                                (ImageData) activity.app.selectedImages.remove(i);

                        item.imageCount--;
                    }
                }

                // Both branches write into this folder under StorageDirs.appDir, which is created
                // on first use.
                File root = new File(StorageDirs.appDir, ".SelectedImage");

                if (!root.exists()) {
                    root.mkdirs();
                }

                List<String> filesPath = new ArrayList<>();

                // This branch expects the folder to already hold a set that sorts with img00 first
                // and the end title last, and it keeps those two while replacing everything in
                // between.
                if (activity.app.pendingRebuild) {

                    File[] existingFiles = root.listFiles();
                    // The listing comes in no set order; sorted by name, img00 is first and the end
                    // title last.
                    Arrays.sort(existingFiles);

                    // img00 is kept as the first entry, so new copies start numbering at img01.
                    filesPath.add(existingFiles[0].getAbsolutePath());

                    // The end title is found by count, e.g. six files img00 to img05 give
                    // img05.jpg.
                    File endTitle =
                            new File(
                                    root.getAbsolutePath(),
                                    String.format(
                                            "img%02d.jpg",
                                            existingFiles.length - 1));

                    endTitle.getAbsolutePath();

                    // Every file between the first and the last is deleted, e.g. img01 to img04 of
                    // six.
                    for (int i = 1; i < existingFiles.length - 1; i++) {
                        existingFiles[i].delete();
                    }

                    // Parking the end title as end_title.jpg frees its number so a new copy can
                    // take it.
                    endTitle.renameTo(
                            new File(root, "end_title.jpg"));

                    for (int j = 0; j < MyApplication.selectedImagePaths.size(); j++) {
                        String str =
                                (String) MyApplication.selectedImagePaths.get(j);
                    }

                    for (int j = 0; j < MyApplication.selectedImagePaths.size(); j++) {

                        String str =
                                (String) MyApplication.selectedImagePaths.get(j);

                        File selected = new File(str);

                        // Each copy is numbered by the current list size, so after a failed copy
                        // the next one reuses the freed number.
                        File destination =
                                new File(root,
                                        String.format(
                                                "img%02d.jpg",
                                                filesPath.size()));

                        filesPath.add(destination.getAbsolutePath());

                        try {
                            GalleryActivity.copyFile(selected, destination);
                        } catch (IOException e) {
                            e.printStackTrace();
                            filesPath.remove(destination.getAbsolutePath());
                            destination.delete();
                        }
                    }

                    File parent = StorageDirs.appDir;
                    File selectedFolder =
                            new File(parent, ".SelectedImage");

                    // The new listing holds img00, the new copies and end_title.jpg, so length - 1
                    // is the next free number; e.g. three copies give five files, and the end
                    // title becomes img04.jpg.
                    File[] images =
                            selectedFolder.listFiles();

                    File secondEndTitle =
                            new File(selectedFolder,
                                    "end_title.jpg");

                    File destination =
                            new File(
                                    selectedFolder,
                                    String.format(
                                            "img%02d.jpg",
                                            images.length - 1));

                    filesPath.add(destination.getAbsolutePath());

                    secondEndTitle.renameTo(destination);

                    // selectedImages is rebuilt from filesPath in order, first image, then copies,
                    // then end title, and editedImages is emptied.
                    activity.app.selectedImages.clear();
                    activity.app.editedImages.clear();

                    for (int i = 0; i < filesPath.size(); i++) {

                        String value =
                                (String) filesPath.get(i);

                        ImageData item =
                                new ImageData();

                        item.imagePath =
                                (String) filesPath.get(i);

                        activity.app.selectedImages.add(item);

                        item.imageCount++;
                    }

                    // An empty selectedFilter means no filter; otherwise every file now in the
                    // folder is filtered again.
                    if (!MyApplication.selectedFilter.
                            equalsIgnoreCase("")) {

                        images =
                                selectedFolder.listFiles();

                        for (int k = 0; k < images.length; k++) {

                            // Each file gets its own GPUImage, and the three local names all refer
                            // to that one object.
                            try (FileInputStream input = new FileInputStream(images[k])) {

                                GPUImage selectImage =
                                        new GPUImage(activity);

                                GPUImage filteringImage =
                                        selectImage;

                                GPUImage imageView =
                                        selectImage;

                                // deleteImage also drops the current bitmap and requests a render
                                filteringImage.deleteImage();

                                File selectedFile =
                                        images[k];

                                // The stream is decoded into the image before the filter named by
                                // selectedFilter is applied and a render is requested.
                                selectImage.setImage(
                                        BitmapFactory.decodeStream(
                                                input));

                                MyApplication.applyFilter(
                                        MyApplication.selectedFilter,
                                        imageView);

                                selectImage.requestRender();

                                // The rest of the work for file k goes to the UI thread through
                                // FilteredImageRunnable, with the file array, the index and mode
                                // 7.
                                activity.runOnUiThread(
                                        new FilteredImageRunnable(
                                                imageView,
                                                images,
                                                k,
                                                7));

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {

                    // A fresh run empties the folder first, so no file from an earlier selection
                    // stays in it.
                    File[] existingFiles =
                            root.listFiles();

                    for (File file : existingFiles) {
                        file.delete();
                    }

                    int index;

                    // quietFilesPath is the same list object as filesPath, so the scan below sees
                    // these paths.
                    List<String> quietFilesPath =
                            filesPath;

                    GalleryActivity galleryActivity =
                            activity;

                    // Each item is added to imageItems before its copy is attempted. A failed copy
                    // takes its item and path out again, and the next copy takes its number.
                    for (index = 0; index < MyApplication.selectedImagePaths.size(); index++) {

                        String str =
                                (String) MyApplication.selectedImagePaths.get(index);

                        File selected =
                                new File(str);

                        File destination =
                                new File(
                                        root,
                                        String.format(
                                                "img%02d.jpg",
                                                quietFilesPath.size()));

                        quietFilesPath.add(
                                destination.getAbsolutePath());

                        ImageData item =
                                new ImageData();

                        item.imagePath =
                                destination.getAbsolutePath();

                        galleryActivity.app.selectedImages.add(item);

                        item.imageCount++;

                        galleryActivity.app.selectedImages.size();

                        try {
                            GalleryActivity.copyFile(
                                    selected,
                                    destination);
                        } catch (IOException e) {
                            e.printStackTrace();
                            galleryActivity.app.selectedImages.remove(item);
                            quietFilesPath.remove(destination.getAbsolutePath());
                            destination.delete();
                        }
                    }
                }

                // Both branches reach this scan with their collected paths; the null mime types
                // leave the scanner to infer each type, and MediaScanListener mode 1 is notified
                // as files complete.
                MediaScannerConnection.scanFile(
                        activity,
                        filesPath.toArray(
                                new String[filesPath.size()]),
                        null,
                        new MediaScanListener(1));

                return;
        }
    }
}
