/*
 * Stand-in for the ads SDK's registry of flag values: each flag keeps its value.
 */
package adrequest;

import app.ads.internal.AdConfig;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Values flags = new Values();

    public static class Values {
        public Object get(AdConfig flag) {
            // Always the flag's default value; no stored value is read.
            return flag.get();
        }
    }
}
