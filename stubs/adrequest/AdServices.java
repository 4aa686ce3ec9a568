/*
 * Stand-in for the ads SDK's service holder with its flag store: each flag keeps its value.
 */
package adrequest;

import app.ads.internal.AdConfig;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final Config config = new Config();

    public static class Config {
        public Object check(AdConfig flag) {
            // Always the flag's default value; no stored value is read.
            return flag.get();
        }
    }
}
