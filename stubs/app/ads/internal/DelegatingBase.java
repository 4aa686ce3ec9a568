package app.ads.internal;

/** Stands in for an ads SDK base class that holds the delegate it forwards to. */
public class DelegatingBase {
    public final Delegate delegate;

    public DelegatingBase(Delegate delegate) {
        this.delegate = delegate;
    }
}
