package app.clientresult;

/** Stands in for Play-services' ConnectionResult: a status code. */
public class ClientMessage {
    public final int statusCode;

    public ClientMessage(int statusCode) {
        this.statusCode = statusCode;
    }
}
