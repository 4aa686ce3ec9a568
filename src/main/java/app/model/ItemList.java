/*
 * Mutable holder of a title and an untyped list of items.
 */
package app.model;

import java.util.ArrayList;

public final class ItemList {
    public String title;
    public ArrayList items;
}
