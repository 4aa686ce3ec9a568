package styleable;

/** Stands in for androidx.core's R.styleable.GradientColor and GradientColorItem under the names the code uses. */
public final class GradientStyleables {
    public static final int[] gradientColor = androidx.core.R.styleable.GradientColor;
    public static final int[] gradientColorItem = androidx.core.R.styleable.GradientColorItem;

    private GradientStyleables() {
    }
}
