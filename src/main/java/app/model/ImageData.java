/*
 * Mutable description of one image and its folder. Its toString gives a readable summary only when
 * an image path is set.
 */
package app.model;

import android.text.TextUtils;

public final class ImageData {
    public String folderName;
    public String imagePath;
    public int imageCount = 0;
    public int imageIndex;

    @Override
    public final String toString() {
        // A null or empty path falls back to Object.toString; imageIndex never appears in the
        // output.
        if (TextUtils.isEmpty(this.imagePath)) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("ImageData { imagePath=");
        sb.append(this.imagePath);
        sb.append(",folderName=");
        sb.append(this.folderName);
        sb.append(",imageCount=");
        sb.append(this.imageCount);
        sb.append(" }");
        return sb.toString();
    }
}
