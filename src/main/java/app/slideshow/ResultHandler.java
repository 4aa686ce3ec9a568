/*
 * Implementers write only finishWithResult. The default openNextScreen forwards to it, so one can
 * be passed straight to AdManager.show.
 */
package app.slideshow;

/**
 * Hands a result back to the screen that asked for it. As a SlideshowCallback it does so once
 * the interstitial shown before it is done.
 */
public interface ResultHandler extends SlideshowCallback {
    void finishWithResult();

    @Override
    default void openNextScreen() {
        finishWithResult();
    }
}
