package export;

/** Stands in for play-services-appset's failure to store the app set id in preferences. */
public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }
}
