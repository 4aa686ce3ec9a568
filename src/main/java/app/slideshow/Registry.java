/*
 * One list of ViewEntry objects for the whole process, shared by all callers without
 * synchronization.
 */
package app.slideshow;

import app.sticker.ViewEntry;

import java.util.ArrayList;

public abstract class Registry {
    public static final ArrayList<ViewEntry> registry = new ArrayList<>();
}
