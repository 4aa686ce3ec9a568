/*
 * Stand-in: SimpleCropView's CropCallback (the library is not served): receives the cropped bitmap on the main thread.
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
