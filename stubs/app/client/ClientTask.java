package app.client;

/** Stands in for a Play-services client's queued API task. */
public class ClientTask {
}
