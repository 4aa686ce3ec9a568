package events;

/** Stands in for a library object refreshed from a posted runnable. */
public interface EventSource {
    void refresh();
}
