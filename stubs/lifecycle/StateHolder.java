package lifecycle;

/** Stands in for a library object whose state is updated from a posted runnable. */
public interface StateHolder {
    void update();
}
