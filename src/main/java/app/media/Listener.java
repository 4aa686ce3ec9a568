/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers.
 */
package app.media;

public interface Listener {
    void onStart();
    void onStop();
}
