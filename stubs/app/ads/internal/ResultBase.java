package app.ads.internal;

/** Stands in for an ads SDK base class of result holders. */
public class ResultBase {
}
