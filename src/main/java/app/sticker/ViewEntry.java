/*
 * Registry record: the view whose controls a press hides, and the index matched against
 * TagId.tagId.
 */
package app.sticker;

import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

public final class ViewEntry {
    public final SingleFingerView view;
    public final int index;

    public ViewEntry(SingleFingerView view, int index) {
        this.view = view;
        this.index = index;
    }
}
