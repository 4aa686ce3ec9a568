package app.slideshow;

import java.util.ArrayList;

/**
 * One static list shared by all users, with no synchronization here.
 */
public abstract class Registry {
    public static final ArrayList registry = new ArrayList();
}
