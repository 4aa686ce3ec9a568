package app.client;

/** Stands in for Play-services' client connection handler: reports results to its listener. */
public class ClientHandler {
    public final ClientListener listener;

    public ClientHandler(ClientListener listener) {
        this.listener = listener;
    }
}
