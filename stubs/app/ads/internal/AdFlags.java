/*
 * Stand-in for the ads SDK's flag set and its initialisation: no flag is switched on.
 */
package app.ads.internal;

import android.content.Context;

public class AdFlags {
    public static final AdConfig flag = new AdConfig("gads:native_loading_enabled", Boolean.FALSE);
    public static final AdConfig backgroundLoad = new AdConfig("gads:native_background_load", Boolean.FALSE);
    public static final AdConfig nativePreloadFlag = new AdConfig("gads:native_preload", Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
