/*
 * Immutable x and y coordinates of one touch point, set only in the constructor.
 */
package app.geometry;

/**
 * A point of a touch gesture. kind is the constructor's tag and is not read.
 */
public final class TouchPoint {
    public final float x;
    public final float y;

    public TouchPoint(float x, float y, int kind) {
        this.x = x;
        this.y = y;
    }
}
