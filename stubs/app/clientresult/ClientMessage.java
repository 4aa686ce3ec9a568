package app.clientresult;

/** Stands in for Play-services' ConnectionResult: a status code. */
public class ClientMessage {
    /**
     * Drops the code, unlike ConnectionResult.
     */
    public ClientMessage(int statusCode) {
    }
}
