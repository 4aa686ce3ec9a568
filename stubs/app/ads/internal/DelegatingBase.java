package app.ads.internal;

/** Stands in for an ads SDK base class that holds the delegate it forwards to. */
public class DelegatingBase {
    public DelegatingBase(Delegate delegate) {
    }
}
