/*
 * Six presets, each with a display label that toString returns. Every preset reports the same
 * drawable from getImageRes.
 */
package app.model;

import com.quatanix.anniversaryvideo.R;

/** The slideshow's motion presets: how each picture moves into the next. */
public enum MotionPreset {
    NONE("None"),
    ZOOM_IN("ZoomIn"),
    ZOOM_OUT("ZoomOut"),
    SLIDE_LEFT("SlideLeft"),
    SLIDE_RIGHT("SlideRight"),
    FADE("Fade");

    /**
     * toString returns this label rather than the constant's name, so ZOOM_IN prints ZoomIn.
     */
    private final String label;

    MotionPreset(String label) {
        this.label = label;
    }

    public Integer getImageRes() {
        return R.drawable.resource_square;
    }

    @Override
    public String toString() {
        return label;
    }
}
