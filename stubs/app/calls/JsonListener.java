package app.calls;

import app.network.ResponseParser;

/** Volley's Response.Listener&lt;String&gt; under a second name: the same role as ResponseParser. */
public interface JsonListener extends ResponseParser {
}
