/*
 * Holder for a filter row with a GPUImage preview, an image, a layout and a square container;
 * every field starts null and must be assigned before binding.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatanix.anniversaryvideo.Utils.SquareRelativeLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterHolder extends RecyclerView.ViewHolder {
    public GPUImageView gpuView;
    public ImageView imageView;
    public LinearLayout layout;
    public SquareRelativeLayout container;

    public FilterHolder(View itemView) {
        super(itemView);
    }
}
