/*
 * Stand-in for the ads SDK's ad-request builder (AdRequest.Builder) with its test devices.
 */
package adrequest;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
