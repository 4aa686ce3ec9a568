/*
 * run does nothing for any kind, and the constructor keeps no state, so every instance behaves the
 * same.
 */
package status;

/**
 * A step of the video editor's export that shows nothing by itself (kind 1 and 4 a failure, 2
 * progress of the music step); the export dialog keeps its text.
 */
public final class UiStatusTask implements Runnable {
    public UiStatusTask(int kind) {
    }

    @Override
    public void run() {
    }
}
