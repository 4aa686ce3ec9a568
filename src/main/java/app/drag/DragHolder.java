package app.drag;

/**
 * Marks a row holder that can be dragged in the arrange grid.
 */
public interface DragHolder {
}
