package app.ads.internal;

/** Stands in for Guava's InternalFutureFailureAccess: a future that tells its failure directly. */
public interface FailureAccess {
    Throwable tryGetFailure();
}
