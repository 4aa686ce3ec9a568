/*
 * Pairs a fixed string key with an enabled flag that starts false.
 */
package app.model;

public final class FlaggedString {
    public boolean enabled;
    public final String key;

    public FlaggedString(String str) {
        this.key = str;
        this.enabled = false;
    }
}
