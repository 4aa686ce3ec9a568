/*
 * Stand-in for the ads SDK's banner size (AdSize) for an anchored adaptive width in dp.
 */
package app.ads.banner;

import android.content.Context;

public class AdSize {
    public final int widthDp;
    public final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize forWidth(Context context, int widthDp) {
        return new AdSize(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
