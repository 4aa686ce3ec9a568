package app.calls;

import app.network.ResponseParser;

/** Stand-in bridge: Volley's Response.Listener&lt;String&gt; under a second name, the same role as ResponseParser. */
public interface JsonListener extends ResponseParser {
}
