/*
 * A plain ImageView subclass with only the three-argument constructor, which passes context,
 * attributes and default style straight to ImageView.
 */
package app.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view the trim markers are drawn on.
 */
public class MarkerBaseView extends ImageView {

    public MarkerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
