package tasks;

import java.util.concurrent.Executor;

/** Stands in for Play-services' completion/failure listener holder: a listener and the executor it runs on. */
public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Executor executor, Object listener) {
        // The executor is dropped, unlike Play services.
        this.listener = listener;
    }
}
