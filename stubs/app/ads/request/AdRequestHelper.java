/*
 * Stand-in for the ads SDK's conversion of an ad request into what its service is sent.
 */
package app.ads.request;

import android.content.Context;

public class AdRequestHelper {
    public static Object toParcel(Context context, AdRequest request) {
        // Returns the request itself, not a converted form.
        return request;
    }
}
