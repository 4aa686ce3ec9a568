package connection;

/** Stands in for Play-services' ConnectionCallbacks. */
public interface ConnectedListener {
}
