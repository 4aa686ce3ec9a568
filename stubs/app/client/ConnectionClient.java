package app.client;

import app.clientapi.ConnectionLogger;

/** Stands in for Play-services' API manager client: its connection and the events it handles. */
public class ConnectionClient {
    public final ConnectionLogger connection;
    public int handledEvents;

    public ConnectionClient(ConnectionLogger connection) {
        this.connection = connection;
    }

    public void handleEvent() {
        handledEvents++;
    }
}
