package app.remote;

/** Stands in for Play-services' client that hands out its connected service proxy. */
public interface BinderProvider {
    Object getRemoteService();
}
