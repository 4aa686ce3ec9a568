package imagefilter;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * GPUImage that keeps the picture it was given (filter) so that picture can be rendered with the
 * filter MyApplication.applyFilter set.
 */
public class FilterProcessor extends GPUImage {
    public Bitmap filter;

    public FilterProcessor(Context context) {
        super(context);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        super.setImage(bitmap);
        filter = bitmap;
    }

    public Bitmap render(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }
}
