/*
 * Stand-in for the ads SDK's wrapper of an ad request handed to a view's loader.
 */
package adview;

public class AdRequestWrapper {
    public Object request;
}
