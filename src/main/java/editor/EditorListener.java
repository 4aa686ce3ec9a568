/*
 * An OnEditorListener whose success, failure and progress callbacks all do nothing, and whose
 * constructor argument is not kept.
 */
package editor;

import VideoHandle.OnEditorListener;

/**
 * Listener of the slideshow's audio join: the encode that follows runs after the blocking call,
 * so nothing is shown here. mode is the constructor's tag.
 */
public final class EditorListener implements OnEditorListener {
    public EditorListener(int mode) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onProgress(float progress) {
    }
}
