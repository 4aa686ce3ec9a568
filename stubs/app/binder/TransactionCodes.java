package app.binder;

/** Stands in for Play-services' binder transaction constants. */
public final class TransactionCodes {
    public static final int FLAGS = 0;

    private TransactionCodes() {
    }
}
