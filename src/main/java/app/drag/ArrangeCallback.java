package app.drag;

import r0.d0_2;

/**
 * Starts a drag of one row of the arrange grid.
 */
public interface ArrangeCallback {
    void startDrag(d0_2 target);
}
