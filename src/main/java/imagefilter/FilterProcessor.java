/*
 * A GPUImage subclass that records the picture and filter it is given and applies that filter
 * itself on a Canvas. Colour filters become a ColorMatrix, vignette adds a radial shade, and
 * sketch computes edge strength per pixel. render always returns a new bitmap and leaves its input
 * unchanged.
 */
package imagefilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * GPUImage that keeps the picture it was given (image) and renders the filter
 * MyApplication.applyFilter set with plain bitmap work on a Canvas, so no OpenGL is needed.
 */
public class FilterProcessor extends GPUImage {
    public Bitmap image;
    /**
     * The last filter set through setFilter; render branches on its class.
     */
    private GPUImageFilter chosen;

    public FilterProcessor(Context context) {
        super(context);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // The base class still gets the picture; the field only keeps a reference for callers.
        super.setImage(bitmap);
        image = bitmap;
    }

    @Override
    public void setFilter(GPUImageFilter gpuFilter) {
        super.setFilter(gpuFilter);
        chosen = gpuFilter;
    }

    /**
     * Filters not matched below, such as the plain GPUImageFilter, keep the identity matrix, so
     * the result is an unchanged copy.
     */
    public Bitmap render(Bitmap bitmap) {
        if (chosen instanceof GPUImageSketchFilter) {
            return sketch(bitmap);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        ColorMatrix matrix = new ColorMatrix();
        if (chosen instanceof GPUImageSepiaToneFilter) {
            matrix.set(new float[] {0.3588f, 0.7044f, 0.1368f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.2392f, 0.4696f, 0.0912f, 0, 0, 0, 0, 0, 1, 0});
        } else if (chosen instanceof GPUImageGrayscaleFilter) {
            matrix.setSaturation(0);
        } else if (chosen instanceof GPUImageColorInvertFilter) {
            // Each colour channel becomes 255 minus itself, and alpha is kept.
            matrix.set(new float[] {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else if (chosen instanceof GPUImageContrastFilter) {
            float contrast = 1.5f;
            // Stretches values away from the middle grey of 127.5: a pixel value of 200 becomes
            // 1.5 * 200 - 63.75 = 236.25, and the Canvas clamps results to 0 to 255.
            float shift = 127.5f * (1 - contrast);
            matrix.set(new float[] {contrast, 0, 0, 0, shift, 0, contrast, 0, 0, shift, 0, 0, contrast, 0, shift, 0, 0, 0, 1, 0});
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (chosen instanceof GPUImageVignetteFilter) {
            // Built in unit coordinates and then scaled to the bitmap: clear out to 0.4 of the
            // 0.75 radius, then darkening to black at the edge, so a bitmap that is not square
            // gets an oval shade.
            RadialGradient shade = new RadialGradient(0.5f, 0.5f, 0.75f, new int[] {0, 0, 0xff000000}, new float[] {0, 0.4f, 1}, Shader.TileMode.CLAMP);
            Matrix scale = new Matrix();
            scale.setScale(width, height);
            shade.setLocalMatrix(scale);
            Paint dark = new Paint();
            dark.setShader(shade);
            canvas.drawRect(0, 0, width, height, dark);
        }
        return out;
    }

    /** Grey edges of the picture on white: the Sobel strength of the brightness, inverted. */
    private static Bitmap sketch(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] light = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Brightness from 0 to 1 for each pixel; alpha plays no part.
            light[i] = (0.2125f * ((p >> 16) & 0xff) + 0.7154f * ((p >> 8) & 0xff) + 0.0721f * (p & 0xff)) / 255f;
        }
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Neighbours are clamped at the borders, so edge pixels reuse their own row or
                // column.
                int l = Math.max(x - 1, 0);
                int r = Math.min(x + 1, width - 1);
                int t = Math.max(y - 1, 0) * width;
                int b = Math.min(y + 1, height - 1) * width;
                int m = y * width;
                // h and v are the Sobel sums across and down, with the middle row or column
                // counted twice.
                float h = light[t + r] + 2 * light[m + r] + light[b + r] - light[t + l] - 2 * light[m + l] - light[b + l];
                float v = light[b + l] + 2 * light[b + x] + light[b + r] - light[t + l] - 2 * light[t + x] - light[t + r];
                // The edge strength is capped at 1 and inverted; a flat area gives h = v = 0 and
                // so white, 255.
                int grey = Math.round(255 * (1 - Math.min(1f, (float) Math.sqrt(h * h + v * v))));
                // The source alpha is kept; only the colour becomes the grey.
                out[m + x] = (pixels[m + x] & 0xff000000) | (grey << 16) | (grey << 8) | grey;
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
