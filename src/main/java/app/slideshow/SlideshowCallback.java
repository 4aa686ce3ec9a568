/*
 * A single no-argument step; AdManager.show calls it at once when no ad is held.
 */
package app.slideshow;

/** What runs once an interstitial is done (or none is shown): the step to the next screen. */
public interface SlideshowCallback {
    void openNextScreen();
}
