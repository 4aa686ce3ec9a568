package glutil;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/** Stands in for GPUImage's OpenGlUtils under the name the code uses. */
public final class TextureUtils {
    private TextureUtils() {
    }

    /** Uploads the bitmap into usedTexId, or into a new texture when it is -1; answers the texture id. */
    public static int loadTexture(int usedTexId, Bitmap bitmap) {
        return OpenGlUtils.loadTexture(bitmap, usedTexId, false);
    }
}
