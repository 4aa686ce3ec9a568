/*
 * Stand-in for the ads SDK's registry of flag values: each flag keeps its value.
 */
package app.ads.request;

import app.ads.internal.AdConfig;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Values flags = new Values();

    public static class Values {
        public Object get(AdConfig flag) {
            // Always the flag's default value; no stored value is read.
            return flag.get();
        }
    }
}
