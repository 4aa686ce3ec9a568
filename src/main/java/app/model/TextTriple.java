/*
 * Mutable holder of name, value and type strings, all null by default.
 */
package app.model;

public final class TextTriple {
    public String name;
    public String value;
    public String type;
}
