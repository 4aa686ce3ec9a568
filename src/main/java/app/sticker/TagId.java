/*
 * Int tag on a SingleFingerView, matched against ViewEntry.index when removing registry entries.
 */
package app.sticker;

public final class TagId {
    public final int tagId;

    public TagId(int tagId) {
        this.tagId = tagId;
    }
}
