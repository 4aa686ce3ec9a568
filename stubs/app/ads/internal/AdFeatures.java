/*
 * Stand-in for the ads SDK's flags of native-ad loading: loading in the background is off.
 */
package app.ads.internal;

public class AdFeatures {
    public static final AdConfig backgroundLoading = new AdConfig("gads:native_background_loading", Boolean.FALSE);
}
