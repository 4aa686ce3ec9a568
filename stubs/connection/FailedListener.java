package connection;

/** Stands in for Play-services' OnConnectionFailedListener. */
public interface FailedListener {
}
