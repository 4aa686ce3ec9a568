package tasks;

/** Stands in for Play-services' canceled-completion listener: ends its task when the source is canceled. */
public class CompletionListener {
    public final Task source;

    public CompletionListener(Task source) {
        this.source = source;
    }
}
