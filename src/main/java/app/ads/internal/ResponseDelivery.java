/*
 * Two callbacks on one NetworkRequest: postResponse carries the parsed response, and postFinished
 * reports that no usable one came.
 */
package app.ads.internal;

import app.network.NetworkResponse;
import app.ui.NetworkRequest;

/** Stands in for Volley's Request.NetworkRequestCompleteListener: told when a response arrived or was not usable. */
public interface ResponseDelivery {
    void postFinished(NetworkRequest request);

    void postResponse(NetworkRequest request, NetworkResponse response);
}
