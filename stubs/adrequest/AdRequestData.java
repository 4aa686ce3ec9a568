/*
 * Stand-in for the ads SDK's ad request (AdRequest).
 */
package adrequest;

public class AdRequestData {
    public final RequestBuilder builder;

    public AdRequestData(RequestBuilder builder) {
        this.builder = builder;
    }
}
