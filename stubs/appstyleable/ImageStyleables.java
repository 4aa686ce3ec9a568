package appstyleable;

/** Stands in for appcompat's R.styleable.AppCompatImageView (src, srcCompat, tint, tintMode) under the name the code uses. */
public final class ImageStyleables {
    public static final int[] imageView = androidx.appcompat.R.styleable.AppCompatImageView;

    private ImageStyleables() {
    }
}
