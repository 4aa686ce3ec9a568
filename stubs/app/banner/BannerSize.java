/*
 * Stand-in for the ads SDK's banner size (AdSize): the standard size and the anchored adaptive
 * size for a width in dp.
 */
package app.banner;

import android.content.Context;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();

    /**
     * Width ignored here, unlike AdSize.
     */
    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize();
    }
}
