package tasks;

/** Stands in for Play-services' Continuation: makes the next result from a finished task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
