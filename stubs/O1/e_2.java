/*
 * Stand-in for the ads SDK's banner size (AdSize): a() is the anchored adaptive size for a width in dp.
 */
package O1;

import android.content.Context;

public class e_2 {
    public static e_2 a(Context context, int widthDp) {
        // Ignores context and width, unlike the SDK, which computes the adaptive size.
        return new e_2();
    }
}
