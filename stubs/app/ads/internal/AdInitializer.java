/*
 * Stand-in for the ads SDK's start-up of its flag store: the key of the background-loading switch.
 */
package app.ads.internal;

import android.content.Context;

public class AdInitializer {
    public static final AdConfig configKey = new AdConfig("gads:native_background_loading", Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
