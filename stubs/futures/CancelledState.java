package futures;

/** Stands in for AbstractFuture.Cancellation: the value a cancelled future holds. */
public final class CancelledState {
}
