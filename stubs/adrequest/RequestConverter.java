/*
 * Stand-in for the ads SDK's conversion of an ad request into what its service is sent.
 */
package adrequest;

import android.content.Context;

public class RequestConverter {
    public static Object convert(Context context, AdRequestData request) {
        // Returns the request itself, not a converted form.
        return request;
    }
}
