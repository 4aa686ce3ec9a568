/*
 * Passes its delegate to DelegatingBase and adds nothing else.
 */
package app.ads.internal;

public final class WrappedSource extends DelegatingBase {
    public WrappedSource(Delegate delegate) {
        super(delegate);
    }

}
