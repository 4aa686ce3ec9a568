/*
 * Holds two public mutable strings, both null until assigned, with no behavior.
 */
package app.ui;

public final class StringPair {
    public String first, second;
}
