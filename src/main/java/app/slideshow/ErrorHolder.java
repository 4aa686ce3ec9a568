/*
 * Mutable holder for one Throwable, null until something stores one.
 */
package app.slideshow;

public final class ErrorHolder {
    public Throwable error;
}
