/*
 * Stand-in for the ads SDK's banner size (AdSize): a() is the anchored adaptive size for a width in dp.
 */
package O1;

import android.content.Context;

public class e_2 {
    public final int widthDp;
    public final int heightDp;

    public e_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static e_2 a(Context context, int widthDp) {
        return new e_2(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
