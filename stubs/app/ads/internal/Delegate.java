package app.ads.internal;

/** Stands in for an ads SDK object that a DelegatingBase forwards to. */
public interface Delegate {
}
