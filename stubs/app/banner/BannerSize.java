/*
 * Stand-in for the ads SDK's banner size (AdSize): the standard size and the anchored adaptive
 * size for a width in dp.
 */
package app.banner;

import android.content.Context;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public final int widthDp;
    public final int heightDp;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
