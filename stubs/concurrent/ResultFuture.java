package concurrent;

import listenable.ListenableResult;

/** Stands in for the ListenableFuture a worker's startWork returns. */
public interface ResultFuture extends ListenableResult {
}
