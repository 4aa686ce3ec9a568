/*
 * Mutable name, value and type strings, all null until assigned.
 */
package app.model;

public final class TextTriple2 {
    public String name;
    public String value;
    public String type;
}
