/*
 * Renders the GPUImage with its current filter and overwrites files[index] with the result as a
 * JPEG. It returns nothing and reports no result to its caller.
 */
package app.filter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture with the chosen filter applied over its file. kind is the constructor's tag.
 */
public final class FilteredImageRunnable implements Runnable {
    public final GPUImage image;
    public final File[] files;
    public final int index;

    public FilteredImageRunnable(GPUImage image, File[] files, int index, int kind) {
        this.image = image;
        this.files = files;
        this.index = index;
    }

    @Override
    public void run() {
        Bitmap filtered = image.getBitmapWithFilterApplied();
        // A null bitmap leaves the file untouched.
        if (filtered == null) {
            return;
        }
        // try-with-resources closes the stream even if compress throws. An IOException is only
        // printed, and the file may then be left partly written.
        try (FileOutputStream out = new FileOutputStream(files[index])) {
            // Quality 100 is the highest JPEG setting, and the FileOutputStream truncates the file
            // first.
            filtered.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
