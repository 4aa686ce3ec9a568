package webbridge;

/** Stands in for the ads SDK's bridge dispatcher. */
public interface Dispatcher {
    void dispatch(Object value, DispatchMode mode);
}
