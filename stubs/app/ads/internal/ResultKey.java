package app.ads.internal;

/** Stands in for an ads SDK value type held by PendingResult. */
public class ResultKey {
}
