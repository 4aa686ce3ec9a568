/*
 * Stand-in for the ads SDK's ad-request builder (AdRequest.Builder) with its test devices.
 */
package app.ads.request;

import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
