package consumers;

/** Stands in for a library Consumer. */
public interface Receiver {
    void accept(Object value);
}
