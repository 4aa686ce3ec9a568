/*
 * Stand-in for the ads SDK's search-ads settings: the endpoint flag.
 */
package ads;

import app.ads.internal.AdConfig;

public class AppConfig {
    public static final AdConfig endpoint = new AdConfig("gads:afs:endpoint", "localhost/afs/ads");
}
