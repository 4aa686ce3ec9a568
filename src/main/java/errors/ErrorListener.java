/*
 * Passes only the wait dialog to RequestErrorListener; kind is not kept.
 */
package errors;

import android.app.ProgressDialog;

import requests.RequestErrorListener;

/** The template-pack list's error listener, the same as RequestErrorListener. */
public class ErrorListener extends RequestErrorListener {
    public ErrorListener(ProgressDialog waitDialog, int kind) {
        super(waitDialog);
    }
}
