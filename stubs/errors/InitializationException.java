package errors;

/** Stands in for androidx.startup's StartupException: a component failed to initialise. */
public class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
