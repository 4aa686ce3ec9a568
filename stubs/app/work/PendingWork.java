package app.work;

/** Stands in for a Play-services client's pending API call. */
public class PendingWork {
}
