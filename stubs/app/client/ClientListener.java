package app.client;

import app.clientresult.ClientMessage;

/** Stands in for Play-services' connection progress callback. */
public interface ClientListener {
    void onResult(ClientMessage result);
}
