/*
 * Stand-in for the FFmpeg wrapper's listener (VideoHandle, not served by any registry).
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
