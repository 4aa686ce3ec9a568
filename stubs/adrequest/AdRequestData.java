/*
 * Stand-in for the ads SDK's ad request (AdRequest).
 */
package adrequest;

public class AdRequestData {
    /**
     * The builder is ignored; the SDK's AdRequest copies its settings.
     */
    public AdRequestData(RequestBuilder builder) {
    }
}
