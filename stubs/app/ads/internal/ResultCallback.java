package app.ads.internal;

/** Stands in for Guava's FutureCallback as bundled in the ads SDK. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
