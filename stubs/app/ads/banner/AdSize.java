/*
 * Stand-in for the ads SDK's banner size (AdSize) for an anchored adaptive width in dp.
 */
package app.ads.banner;

import android.content.Context;

public class AdSize {
    public static AdSize forWidth(Context context, int widthDp) {
        // The width is ignored; the size carries no dimensions.
        return new AdSize();
    }
}
