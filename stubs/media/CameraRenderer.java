package media;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import glfilter.ImageFilter;

/** Stands in for GPUImage's GPUImageRenderer: preview texture, filter, image texture and the scaling of the image to the output. */
public class CameraRenderer implements Camera.PreviewCallback {
    public SurfaceTexture surfaceTexture;
    public ImageFilter filter;
    public int textureId = -1;
    public int imageWidth;
    public int imageHeight;
    public int outputWidth;
    public int outputHeight;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /** Fits the image into the output keeping its aspect ratio: scaleX/scaleY are the shares of the output it covers. */
    public void updateScaling() {
        if (imageWidth == 0 || imageHeight == 0 || outputWidth == 0 || outputHeight == 0) {
            return;
        }
        // Only fit-inside scaling is computed; GPUImage also applies rotation, flipping and the
        // center-crop scale type.
        float ratio = Math.min(outputWidth / (float) imageWidth, outputHeight / (float) imageHeight);
        scaleX = Math.round(imageWidth * ratio) / (float) outputWidth;
        scaleY = Math.round(imageHeight * ratio) / (float) outputHeight;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Only the size is tracked; GPUImage also converts the frame into its texture and hands
        // the buffer back through addCallbackBuffer.
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size.width != imageWidth || size.height != imageHeight) {
            imageWidth = size.width;
            imageHeight = size.height;
            updateScaling();
        }
    }
}
