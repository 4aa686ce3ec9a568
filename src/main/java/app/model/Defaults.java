/*
 * Abstract holder of the NONE constant, whose value is 0.
 */
package app.model;

import java.util.ArrayList;

public abstract class Defaults {
    public static final int NONE = 0;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
