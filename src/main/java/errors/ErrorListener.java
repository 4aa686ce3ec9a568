package errors;

import requests.RequestErrorListener;

/** The template-pack list's error listener, the same as RequestErrorListener. */
public class ErrorListener extends RequestErrorListener {
    public ErrorListener(int kind) {
    }
}
