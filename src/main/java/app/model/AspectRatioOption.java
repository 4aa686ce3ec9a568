/*
 * Holds an icon resource, output width and height and a label, all immutable, plus a selected flag
 * that is the only field able to change after construction.
 */
package app.model;

/** A video aspect ratio the editors offer: its icon, output size and label. */
public final class AspectRatioOption {
    public final int iconRes;
    public final int width;
    public final int height;
    public final String label;
    public boolean selected;

    public AspectRatioOption(int iconRes, int width, int height, String label, boolean selected) {
        this.iconRes = iconRes;
        this.width = width;
        this.height = height;
        this.label = label;
        this.selected = selected;
    }
}
