/*
 * Holds two public strings; SelectClickListener parses time as a long.
 */
package app.ui.callbacks;

/** One song of the device's music list. */
public class SongItem {
    public String time;
    public String path;
}
